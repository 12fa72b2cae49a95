/*
 * Screen slots for presenters; RelatedScreenPresenter sets currentView on open and nulls it on
 * close.
 */
package com.dralaro.peeqr.screenviews;

public class ScreenHolder {
  AnimatedScreenView currentView = null;
  
  AnimatedScreenView backView = null;
}
