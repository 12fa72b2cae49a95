/*
 * Side navigation menu that sends button taps to playlist screens and slides itself in and out
 * horizontally. ignoreTapsBriefly shows it: it makes the menu visible, notifies the listener,
 * animates translationX to 0 and sets swiping. ignoreClicksBriefly reverses this, setting
 * visibility to GONE only after the 200 ms animation by posting to the handler.
 */
package com.dralaro.peeqr.screenviews;

import android.view.View;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.MyPlaylistsActivity;
import com.dralaro.peeqr.activities.PlaylistsActivity;
import com.dralaro.peeqr.utils.UserPreferences;

public class NavigationMenuView extends AnimatedScreenView implements View.OnClickListener {
  UserPreferences utils;
  
  @Override
  public void onClick(View view) {
    // Four buttons open PlaylistsActivity with a list key, yourVidButton opens
    // MyPlaylistsActivity, and the back area defers to the activity's back handling. Other ids do
    // nothing.
    switch (view.getId()) {
      case R.id.subscribedButton:
        PlaylistsActivity.start(this.activity, "subs");
        break;
      case R.id.historyButton:
        PlaylistsActivity.start(this.activity, "history");
        break;
      case R.id.favouritesButton:
        PlaylistsActivity.start(this.activity, "myfavourites");
        break;
      case R.id.likedButton:
        PlaylistsActivity.start(this.activity, "mylikes");
        break;
      case R.id.yourVidButton:
        MyPlaylistsActivity.start(this.activity);
        break;
      case R.id.backButtonArea:
        this.activity.onBackPressed();
        break;
    } 
  }
  
  @Override
  public void ignoreClicksBriefly() {
    super.ignoreClicksBriefly();
    // Slides left by the full screen width, for example -1080 px on a 1080 px wide screen, which
    // puts the menu just off the left edge.
    animate().translationX(-this.screenSize.x).setDuration(200L);
    if (this.listener != null)
      this.listener.onScreenHiding(this); 
    // Hide the view once the slide-out animation has finished
    this.handler.postDelayed(() -> {
          setVisibility(8);
          this.swiping = false;
        }, 200L);
  }
  
  @Override
  public void ignoreTapsBriefly() {
    super.ignoreTapsBriefly();
    // 8 is GONE; a gone view has to be made visible first or the slide-in would not be seen.
    if (getVisibility() == 8)
      setVisibility(0); 
    if (this.listener != null)
      this.listener.onScreenShowing(this); 
    animate().translationX(0.0F).setDuration(200L);
    this.swiping = true;
  }
  
  protected NavigationMenuView() {
    // Passes a null context to the superclass.
    super(null);
  }
}
