/*
 * Abstract video screen that has its services injected in its constructors and binds a Video in
 * two steps. reloadVideo fades the screen in and then calls bindVideo. bindVideo calls the
 * subclass's setPresenter before loadVideo, so a presenter for the video exists by the time
 * loading starts.
 */
package com.dralaro.peeqr.screenviews;

import android.content.Context;
import android.util.AttributeSet;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.data.AnnotationService;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.UserPreferences;

public abstract class VideoScreenView extends BaseScreenView {
  UserPreferences utils;
  
  ApiService apiService;
  
  AnnotationService annotationService;
  
  public VideoScreenView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injected in both constructors so utils, apiService and annotationService are set before any
    // method runs.
    PeeqrApp.getAppComponent().inject(this);
  }
  
  public VideoScreenView(Context context) {
    super(context);
    PeeqrApp.getAppComponent().inject(this);
  }
  
  @Override
  public void fadeOut() {
    super.fadeOut();
  }
  
  public void reloadVideo(Video video) {
    fadeIn();
    bindVideo(video);
  }
  
  protected abstract void loadVideo(Video video);
  
  public boolean bindVideo(Video video) {
    setPresenter(video);
    loadVideo(video);
    // Returns true on every call.
    return true;
  }
  
  protected abstract void setPresenter(Video video);
}
