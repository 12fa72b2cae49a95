/*
 * Abstract sliding screen that holds injected utils and session and a
 * pauseStreamingAfterSlidingOut flag; setPresenter is left to subclasses.
 */
package com.dralaro.peeqr.screenviews;

import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.UserPreferences;

public abstract class SlidingScreenView extends AnimatedScreenView {
  public static final String TAG8 = "am";
  
  UserPreferences utils;
  
  ApiService session;
  
  boolean pauseStreamingAfterSlidingOut;
  
  @Override
  public boolean isShown() {
    // Checks only this view's own visibility (0 is VISIBLE), unlike View.isShown, which also
    // checks ancestors.
    return (getVisibility() == 0);
  }
  
  public void setPauseStreamingAfterSlidingOut(boolean pauseStreamingAfterSlidingOut) {
    this.pauseStreamingAfterSlidingOut = pauseStreamingAfterSlidingOut;
  }
  
  protected abstract void setPresenter(Video video);
  
  protected SlidingScreenView() {
    super(null);
  }
}
