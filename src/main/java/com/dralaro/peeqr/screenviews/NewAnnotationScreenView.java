/*
 * Shows a paged list of annotations for the user to pick from, loaded through NewAnnotationApi.
 * Page 1 is requested in the constructor and again on a pull from the top. A later page is
 * requested when scrolling reaches the end of the list, but only while a next-page token exists
 * and no scroll load is pending. showAnnotations applies each loaded page, and a tap on an item
 * goes to the AnnotationSelectListener. Cancel fades the view out. Portrait orientation uses a
 * single-column list, and any other orientation uses a two-column grid.
 */
package com.dralaro.peeqr.screenviews;

import android.content.Context;
import android.content.res.Configuration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.adapters.AnnotationAdapter;
import com.dralaro.peeqr.api.NewAnnotationApi;
import com.dralaro.peeqr.data.AnnotationService;
import com.dralaro.peeqr.databinding.AnnotationScreenBinding;
import com.dralaro.peeqr.model.Annotation;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

public class NewAnnotationScreenView extends VideoScreenView implements OnClickListener,
        SwipyRefreshLayout.OnRefreshListener {

    /**
     * Set to true when a scroll requests the next page, and blocks further scroll loads until
     * setLoading(false) is called.
     */
    private boolean loading;
    /**
     * How far the list progress bar is moved down when collapsed. showHeader moves it to 0, and
     * hideHeader moves it back to this value.
     */
    private float collapsedOffset;
    AnnotationScreenBinding binding;
    AnnotationAdapter adapter;
    /**
     * Last token given to showAnnotations; null stops scroll paging.
     */
    private String nextPageToken;
    UserPreferences userPreferences;
    AnnotationSelectListener selectListener;
    AnnotationService repository;
    NewAnnotationApi presenter;
    /**
     * Last page shown. A scroll load requests currentPage + 1, and showAnnotations moves this
     * forward when the page is appended.
     */
    int currentPage = 1;

    public NewAnnotationScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        PeeqrApp.getAppComponent().inject(this);

        binding = AnnotationScreenBinding.inflate(LayoutInflater.from(context), this, true);
        binding.layoutSwipeRefresh.setOnRefreshListener(this);
        collapsedOffset = UiUtils.dpToPx(activity, 70);
        binding.recViewProgressBar.setTranslationY(collapsedOffset);
        setupList();


        // Restricted users get the block view shown over the list, but the list is still loaded.
        if (userPreferences.isRestricted()) {
            binding.blockView.setVisibility(View.VISIBLE);
        } else {
            binding.blockView.setVisibility(View.GONE);
        }

        binding.btnCancel.setOnClickListener(this);

        // The presenter is built from the injected repository and userPreferences, so injection
        // has to run first.
        if (presenter == null) {
            presenter = new NewAnnotationApi(this, repository, userPreferences);
        }
        Logger.log("Fetch Annotation000", String.valueOf(currentPage));
        presenter.loadPage(currentPage);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                fadeOut();
                break;
        }
    }

    public void setAnnotationScreenViewListener(AnnotationSelectListener listener) {
        this.selectListener = listener;
    }

    /**
     * Both branches set up the same adapter listener and the same scroll paging; only the layout
     * manager differs.
     */
    private void setupList() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            binding.recyclerView.setLayoutManager(layoutManager);

            adapter = new AnnotationAdapter(activity, new AnnotationAdapter.AnnotationListener() {
                @Override
                public void onAnnotationClick(Annotation annotation) {
                    if (selectListener != null) {
                        selectListener.onAnnotationSelected(annotation);
                    }
                }

                @Override
                public void onSelectionChanged(boolean selected) {

                }
            });
            binding.recyclerView.setAdapter(adapter);

            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    if (nextPageToken != null) {
                        // Example: with 5 child views, a first visible position of 15 and 20
                        // items, 5 + 15 >= 20, so page currentPage + 1 is requested. On an empty
                        // list the position is -1, which blocks the load.
                        int firstVisibleItemCount = layoutManager.getChildCount();
                        int totalItemCount = layoutManager.getItemCount();
                        int lastVisibleItemCount = layoutManager.findFirstVisibleItemPosition();

                        // Load the next page once the end of the list is reached
                        if (!loading && (firstVisibleItemCount + lastVisibleItemCount >= totalItemCount && lastVisibleItemCount >= 0)) {
                            Logger.log("onScrolled", "true");
                            loading = true;
                            showHeader();
                            presenter.loadPage(currentPage + 1);
                        }
                    }
                }
            });

        } else {

            final GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
            // Every item spans one of the two columns.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return 1;
                }
            });
            binding.recyclerView.setLayoutManager(layoutManager);

            adapter = new AnnotationAdapter(activity, new AnnotationAdapter.AnnotationListener() {
                @Override
                public void onAnnotationClick(Annotation annotation) {
                    if (selectListener != null) {
                        selectListener.onAnnotationSelected(annotation);
                    }
                }

                @Override
                public void onSelectionChanged(boolean selected) {

                }
            });
            binding.recyclerView.setAdapter(adapter);

            binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    if (nextPageToken != null) {
                        int firstVisibleItemCount = layoutManager.getChildCount();
                        int totalItemCount = layoutManager.getItemCount();
                        int lastVisibleItemCount = layoutManager.findFirstVisibleItemPosition();

                        // Load the next page once the end of the list is reached
                        if (!loading && (firstVisibleItemCount + lastVisibleItemCount >= totalItemCount && lastVisibleItemCount >= 0)) {
                            Logger.log("onScrolled", "true");
                            loading = true;
                            showHeader();
                            presenter.loadPage(currentPage + 1);
                        }
                    }
                }
            });

        }
    }

    public interface AnnotationSelectListener {
        void onAnnotationSelected(Annotation selectedAnnotation);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void showAnnotations(List<Annotation> annotations, int page, String nextPageToken, int total) {
        this.nextPageToken = nextPageToken;
        // The count uses total rather than the size of this page. A total of 1 gives "1
        // annotation", while 0 or 3 gives the plural.
        String text = total + " annotation";
        if (total != 1) {
            text = text + "s";
        }
        binding.txtAnnoListCount.setText(text);
        // Page 1 replaces the list, and later pages append. An empty page 1 shows the not-found
        // layout and empties the adapter.
        if (page == 1) {
            if (annotations.size() == 0) {
                binding.layoutNotFound.setVisibility(VISIBLE);
                adapter.replaceAnnotations(annotations);
                currentPage = 1;
            } else {
                binding.layoutNotFound.setVisibility(GONE);
                adapter.replaceAnnotations(annotations);
                currentPage = 1;
            }
        } else {
            // currentPage grows by one for each appended page, so pages must arrive in order. The
            // list then scrolls by three quarters of the screen height, which is 1440 px on a 1920
            // px high screen.
            adapter.addAnnotations(annotations);
            currentPage += 1;
            binding.recyclerView.smoothScrollBy(0, UiUtils.getScreenSize(activity).y * 3 / 4);
        }
    }

    public void showHeader() {
        // While the swipe spinner is showing, the list progress bar is left where it is, so the
        // two indicators never move together.
        if (!binding.layoutSwipeRefresh.isRefreshing()) {
            binding.recViewProgressBar.animate().translationY(0).setDuration(200);
        }
    }

    public void hideHeader() {
        if (!binding.layoutSwipeRefresh.isRefreshing()) {
            binding.recViewProgressBar.animate().translationY(collapsedOffset).setDuration(200);
        }
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only a pull from the top reloads, starting again from page 1; a pull from the bottom
        // does nothing here.
        switch (direction) {
            case TOP:
                currentPage = 1;
                presenter.loadPage(currentPage);
                break;
        }
    }

    public void stopRefreshing() {
        // Stops the swipe spinner if it is showing; otherwise it hides the full progress dialog
        // instead.
        if (binding.layoutSwipeRefresh.isRefreshing()) {
            binding.layoutSwipeRefresh.setRefreshing(false);
        } else {
            hideEmptyState();
        }
    }
    public void hideEmptyState() {
        binding.progressDialog.setVisibility(GONE);
    }

    /**
     * Left empty because this view inflates its layout in the constructor.
     */
    @Override
    protected void initViews(Context context) {

    }

    /**
     * No video is used by this list, so the video hooks are left empty.
     */
    @Override
    protected void loadVideo(Video video) {

    }

    @Override
    protected void setPresenter(Video video) {

    }
}
