/*
 * Shows a video's placed annotations above a paged annotation library, and turns taps in either
 * list into player seeks, deletions or selections. initViews injects player and utils, builds a
 * VodAnnotationLoader around this view, wires both RecyclerViews and asks the loader for library
 * page 1. showLibraryAnnotations, showPlacedAnnotations, setLoading, showHeader, hideHeader and
 * finishRefresh are the public entry points that update the screen from outside. The page,
 * libraryQuery and loading fields are shared by the scroll listener, pull-to-refresh and
 * showLibraryAnnotations. The loading flag stops the scroll listener from requesting another page
 * until setLoading clears it.
 */
package com.dralaro.peeqr.screenviews;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.PlaySingleVideoActivity;
import com.dralaro.peeqr.adapters.AnnotationAdapter;
import com.dralaro.peeqr.adapters.DisplayedAnnotationAdapter;
import com.dralaro.peeqr.api.VodAnnotationLoader;
import com.dralaro.peeqr.data.AnnotationService;
import com.dralaro.peeqr.databinding.OwnVideoAnnotationBinding;
import com.dralaro.peeqr.model.Annotation;
import com.dralaro.peeqr.model.DisplayedAnnotationPlayer;
import com.dralaro.peeqr.utils.DateUtils;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.ArrayList;
import java.util.List;

public class AnnotationScreenView extends BaseScreenView implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener {
  AnnotationListener annotationListener;
  
  VodAnnotationLoader presenter;
  
  PlayerListener playerListener;
  
  AnnotationAdapter annotationAdapter;
  
  DisplayedAnnotationAdapter placedAdapter;
  
  OwnVideoAnnotationBinding binding;
  
  /**
   * Number of the last library page shown. The scroll listener asks for page + 1, and
   * showLibraryAnnotations either adds one per appended page or resets it to 1.
   */
  int page = 1;
  
  private String searchQuery;
  
  /**
   * The next value from the last library response. While it is null, the scroll listener never
   * requests another page.
   */
  private String libraryQuery;
  
  /**
   * Set when the scroll listener starts a next-page fetch and cleared only through setLoading, so
   * further scrolling at the list end does not fire duplicate requests.
   */
  private boolean loading;
  
  /**
   * Distance in pixels (70 dp) that the list progress bar is pushed down to hide it. showHeader
   * animates it to 0 and hideHeader animates it back to this value.
   */
  private float offset;
  
  /**
   * Height cap for the placed-annotations list, set in initViews and applied in updateListHeight.
   * For example, a 1920 px screen, a 160 px header and a 100 px count row give (1920 - 160) / 2 -
   * 100 = 780 px.
   */
  int listMaxHeight;
  
  UserPreferences utils;
  
  AnnotationService player;
  
  public AnnotationListener getAnnotationScreenViewListener() {
    return this.annotationListener;
  }
  
  public void setAnnotationScreenViewListener(AnnotationListener listener) {
    this.annotationListener = listener;
  }
  
  public AnnotationScreenView(Context context) {
    super(context);
    initViews(context);
  }
  
  @Override
  protected void initViews(Context context) {
    // Injection must come before the next line, because the loader is built from the injected
    // player and utils.
    PeeqrApp.getAppComponent().inject(this);
    this.presenter = new VodAnnotationLoader(this, this.player, this.utils);
    // The third argument true attaches the inflated layout to this view, so binding fields can be
    // used right away.
    this.binding = OwnVideoAnnotationBinding.inflate(LayoutInflater.from(context), this, true);
    this.binding.layoutSwipeRefresh.setOnRefreshListener(this);
    this.binding.backButtonArea.setOnClickListener(this);
    this.offset = UiUtils.dpToPx(this.activity, 70);
    this.binding.recViewProgressBar.setTranslationY(this.offset);
    setupLibraryList();
    setupPlacedList();
    // Initial load of library page 1. Page 1 results replace the adapter contents in
    // showLibraryAnnotations.
    this.presenter.fetchAnnotations(this.page);
    // Half of the space left below the header, minus the placement count row
    this.listMaxHeight = (UiUtils.getScreenSize(context).y - (this.binding.header.getLayoutParams()).height) / 2 - (this.binding.containerPlacementCount.getLayoutParams()).height;
    this.binding.btnCancel.setOnClickListener(this);
  }
  
  public void showPlacedAnnotations(ArrayList<DisplayedAnnotationPlayer> placements) {
    // Count label; for example, 3 placements give "3 placed".
    String str = placements.size() + " placed";
    this.binding.txtAnnoPlacementCount.setText(str);
    this.placedAdapter.replacePlacements(placements);
    // Runs after replacePlacements so the height is sized from the new item count.
    updateListHeight();
  }
  
  public void setupPlacedList() {
    // 0 is View.VISIBLE.
    this.binding.annotationPlacementContainer.setVisibility(0);
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.activity);
    this.binding.recViewAnnoPlacement.setLayoutManager(linearLayoutManager);
    this.placedAdapter = new DisplayedAnnotationAdapter(this.activity, new DisplayedAnnotationAdapter.DisplayedAnnotationListener() {
          @Override
          public void onPlacementClick(DisplayedAnnotationPlayer placement) {
            Logger.log("DisplayedAnnotation", "selected");
            // Seeking happens only when the host is PlaySingleVideoActivity; anywhere else a
            // placement tap just logs.
            if (AnnotationScreenView.this.activity instanceof PlaySingleVideoActivity) {
              Logger.log("DisplayedAnnotation", "selected2");
              // Place is formatted as "minutes:seconds"
              String[] arrayOfString = DateUtils.parseDurationMillis(placement.getPlace()).split(":");
              // Trace: "2:05" splits to ["2", "05"], giving 120000 + 5000 = 125000 ms for seekTo.
              // A string without a colon makes the [1] access throw, and non-digits make parseInt
              // throw.
              long minutesMs = (Integer.parseInt(arrayOfString[0]) * 60000);
              long secondsMs = (Integer.parseInt(arrayOfString[1]) * 1000);
              // Without a player listener no seek happens, but the screen is still hidden below.
              if (AnnotationScreenView.this.playerListener != null)
                AnnotationScreenView.this.playerListener.seekTo(minutesMs + secondsMs); 
              AnnotationScreenView.this.hideImmediately();
            } 
          }
          
          @Override
          public void onPlacementDelete(String placementId) {
            // The deleted placement id goes to deleteAnnotation together with the current
            // searchQuery, the video the placements belong to.
            AnnotationScreenView.this.presenter.deleteAnnotation(placementId, AnnotationScreenView.this.searchQuery);
          }
        });
    this.binding.recViewAnnoPlacement.setAdapter(this.placedAdapter);
  }
  
  public void notifySearch(String videoId) {
    if (this.annotationListener != null)
      this.annotationListener.onSearchTerm(videoId); 
  }
  
  @Override
  public void onClick(View view) {
    // Only the cancel button is acted on here; it fades the screen out.
    if (view.getId() == R.id.btnCancel)
      fadeOut(); 
  }
  
  public void setSearchQuery(String searchQuery) {
    this.searchQuery = searchQuery;
  }
  
  public void updateListHeight() {
    // Estimated content height at 60 dp per row. At 2 px per dp, 5 rows are 600 px and 7 rows are
    // 840 px.
    int i = (int)(this.placedAdapter.getItemCount() * UiUtils.dpToPx(this.activity.getApplicationContext(), 60));
    ViewGroup.LayoutParams layoutParams = this.binding.recViewAnnoPlacement.getLayoutParams();
    // Below the cap the list wraps its content (-2 is WRAP_CONTENT); at or above the cap the
    // height is fixed. With a 780 px cap, 5 rows wrap, while 7 rows scroll inside 780 px.
    if (i < this.listMaxHeight) {
      layoutParams.height = -2;
    } else {
      layoutParams.height = this.listMaxHeight;
    } 
    this.binding.recViewAnnoPlacement.setLayoutParams(layoutParams);
  }
  
  private void setupLibraryList() {
    final LinearLayoutManager layoutManager = new LinearLayoutManager(this.activity);
    this.binding.recyclerView.setLayoutManager(layoutManager);
    this.annotationAdapter = new AnnotationAdapter(this.activity, new AnnotationAdapter.AnnotationListener() {
          // Selection changes are ignored on this screen.
          @Override
          public void onSelectionChanged(boolean isChecked) {}
          
          @Override
          public void onAnnotationClick(Annotation annotation) {
            if (AnnotationScreenView.this.annotationListener != null)
              AnnotationScreenView.this.annotationListener.onAnnotationSelected(annotation); 
          }
        });
    this.binding.recyclerView.setAdapter(this.annotationAdapter);
    this.binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
          @Override
          public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // A null next value means the library has no further page.
            if (AnnotationScreenView.this.libraryQuery != null) {
              int i = layoutManager.getChildCount();
              int j = layoutManager.getItemCount();
              int k = layoutManager.findFirstVisibleItemPosition();
              // Load the next page once the end of the list is reached
              if (!AnnotationScreenView.this.loading && i + k >= j && k >= 0) {
                Logger.log("onScrolled", "true");
                AnnotationScreenView.this.loading = true;
                AnnotationScreenView.this.showHeader();
                // Requests page + 1 without changing page. page only advances when
                // showLibraryAnnotations receives the appended results.
                AnnotationScreenView.this.presenter.fetchAnnotations(AnnotationScreenView.this.page + 1);
              } 
            } 
          }
        });
  }
  
  public void setLoading(boolean loading) {
    this.loading = loading;
  }
  
  /**
   * Page 1 replaces the list and resets page. Any other page appends and adds one to page rather
   * than copying the argument. count fills a label such as "42 in library".
   */
  public void showLibraryAnnotations(List<Annotation> annotations, int page, String next, int count) {
    // Stored first so the scroll listener can tell whether another page exists.
    this.libraryQuery = next;
    String str = count + " in library";
    this.binding.txtAnnoListCount.setText(str);
    if (page == 1) {
      this.annotationAdapter.replaceAnnotations(annotations);
      this.page = 1;
    } else {
      this.annotationAdapter.addAnnotations(annotations);
      this.page++;
    } 
  }
  
  public void showHeader() {
    // Skipped while the pull-to-refresh spinner is showing, so only one loading indicator moves.
    // Otherwise slides the progress bar into view over 200 ms.
    if (!this.binding.layoutSwipeRefresh.isRefreshing())
      this.binding.recViewProgressBar.animate().translationY(0.0F).setDuration(200L); 
  }
  
  public void hideHeader() {
    // Same guard as showHeader; slides the progress bar back down by offset.
    if (!this.binding.layoutSwipeRefresh.isRefreshing())
      this.binding.recViewProgressBar.animate().translationY(this.offset).setDuration(200L); 
  }
  
  public void finishRefresh() {
    // Ends whichever indicator is active: the swipe spinner if it is refreshing, otherwise the
    // full progress overlay.
    if (this.binding.layoutSwipeRefresh.isRefreshing()) {
      this.binding.layoutSwipeRefresh.setRefreshing(false);
    } else {
      hideProgress();
    } 
  }
  
  public void showProgress() {
    // 0 is VISIBLE; the 8 in hideProgress is GONE.
    this.binding.progressDialog.setVisibility(0);
  }
  
  public void hideProgress() {
    this.binding.progressDialog.setVisibility(8);
  }
  
  @Override
  public void onRefresh(SwipyRefreshLayoutDirection direction) {
    // Only a pull from the top reloads. The list restarts at page 1, which showLibraryAnnotations
    // then treats as a replace.
    if (direction == SwipyRefreshLayoutDirection.TOP) {
      this.page = 1;
      this.presenter.fetchAnnotations(this.page);
    } 
  }
  
  public void setListener(PlayerListener listener) {
    this.playerListener = listener;
  }
  
  public static interface PlayerListener {
    /**
     * Position in milliseconds, as computed from a placement's minutes and seconds.
     */
    void seekTo(long position);
  }
  
  public static interface AnnotationListener {
    void onAnnotationSelected(Annotation annotation);
    
    void onSearchTerm(String videoId);
  }
}
