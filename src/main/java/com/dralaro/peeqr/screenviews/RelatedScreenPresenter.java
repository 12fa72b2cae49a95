package com.dralaro.peeqr.screenviews;

import com.dralaro.peeqr.fragments.PlayVideoFragment;
import com.dralaro.peeqr.utils.UiUtils;

/**
 * Tracks the open screen in ScreenHolder.currentView. It is set when a screen opens and cleared
 * when it closes.
 */
public class RelatedScreenPresenter extends ScreenHolder implements AnimatedScreenView.ScreenListener {
  PlayVideoFragment fragment;
  
  RelatedScreenView view;
  
  /**
   * Starts true, and nothing in this class changes it.
   */
  boolean visible = true;
  
  public RelatedScreenPresenter(PlayVideoFragment paramPlayVideoFragment, RelatedScreenView paramRelatedScreenView) {
    this.fragment = paramPlayVideoFragment;
    this.view = paramRelatedScreenView;
    this.view.setListener(this);
    // The view starts shifted 256 dp down.
    this.view.setTranslationY(UiUtils.dpToPx(paramPlayVideoFragment.getActivity(), 256));
  }
  
  @Override
  public void onScreenOpened(AnimatedScreenView paramAnimatedScreenView) {
    this.currentView = paramAnimatedScreenView;
  }
  
  @Override
  public void onScreenClosed(AnimatedScreenView paramAnimatedScreenView) {
    this.currentView = null;
  }
  
  @Override
  public void onScreenShowing(AnimatedScreenView paramAnimatedScreenView) {}
  
  @Override
  public void onScreenHiding(AnimatedScreenView paramAnimatedScreenView) {}
}
