/*
 * Presenter that listens to a RelatedScreenView's screen events and records which screen is open.
 * The constructor registers itself as the view's listener and starts the view 256 dp below its
 * place. onScreenOpened stores the screen in the inherited currentView and onScreenClosed clears
 * it, while showing and hiding events are ignored.
 */
package com.dralaro.peeqr.screenviews;

import com.dralaro.peeqr.fragments.PlayVideoFragment;
import com.dralaro.peeqr.utils.UiUtils;

public class RelatedScreenPresenter extends ScreenHolder implements AnimatedScreenView.ScreenListener {
  PlayVideoFragment fragment;
  
  RelatedScreenView view;
  
  boolean visible = true;
  
  public RelatedScreenPresenter(PlayVideoFragment fragment, RelatedScreenView view) {
    this.fragment = fragment;
    this.view = view;
    this.view.setListener(this);
    this.view.setTranslationY(UiUtils.dpToPx(fragment.getActivity(), 256));
  }
  
  @Override
  public void onScreenOpened(AnimatedScreenView screen) {
    this.currentView = screen;
  }
  
  @Override
  public void onScreenClosed(AnimatedScreenView screen) {
    this.currentView = null;
  }
  
  @Override
  public void onScreenShowing(AnimatedScreenView screen) {}
  
  @Override
  public void onScreenHiding(AnimatedScreenView screen) {}
}
