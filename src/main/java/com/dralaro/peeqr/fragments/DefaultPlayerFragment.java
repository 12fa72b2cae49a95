/*
 * Behaves exactly as PlayVideoFragment and adds no members.
 */
package com.dralaro.peeqr.fragments;

public class DefaultPlayerFragment extends PlayVideoFragment {

}
