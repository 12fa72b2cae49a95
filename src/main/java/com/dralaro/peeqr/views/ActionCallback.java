/*
 * Callback contract with two parameterless hooks, one for a first action and one for a second.
 */
package com.dralaro.peeqr.views;

public interface ActionCallback {
    void onFirstAction();

    void onSecondAction();
}
