/*
 * Declares an empty model class with no fields or behaviour.
 */
package com.dralaro.peeqr.model;

public class LoginTwitterModel {
}
