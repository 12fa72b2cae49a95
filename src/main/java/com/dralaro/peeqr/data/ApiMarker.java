/*
 * Declares an interface with no members, so implementing it adds no methods.
 */
package com.dralaro.peeqr.data;

public interface ApiMarker {
}
