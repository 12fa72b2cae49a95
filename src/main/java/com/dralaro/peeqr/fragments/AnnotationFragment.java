/*
 * Shows a swipe-refreshable, endlessly scrolling list of annotations. AnnotationApi2 acts as the
 * presenter: it loads and deletes, and is handed this fragment so it can call back into public
 * methods such as showAnnotations, setLoading, stopRefreshing and handleAnnotationCreated. Loads
 * ask for page 1 to reset or for page + 1 to extend, and showAnnotations then moves the page
 * counter, so the counter only advances when results arrive. Mode decides what a row tap does and
 * which delete call the delete button makes. The list's selection state drives the fade in and out
 * of the delete controls.
 */
package com.dralaro.peeqr.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.CreateAnnotationActivity;
import com.dralaro.peeqr.adapters.AnnotationAdapter;
import com.dralaro.peeqr.adapters.DisplayedAnnotationAdapter;
import com.dralaro.peeqr.api.AnnotationApi2;
import com.dralaro.peeqr.data.AnnotationService;
import com.dralaro.peeqr.databinding.FragmentAnnotationBinding;
import com.dralaro.peeqr.model.Annotation;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

import javax.inject.Inject;

public class AnnotationFragment extends BaseFragment implements View.OnClickListener, SwipyRefreshLayout.OnRefreshListener {
    public static final String TAG = "AnnotationFragment";

    FragmentAnnotationBinding binding;

    @Inject
    AnnotationService annotationStore;
    @Inject
    UserPreferences userPrefs;

    /**
     * Created in onCreateView with this fragment, so it exists only after the view is created.
     */
    AnnotationApi2 presenter;
    /**
     * Receives row selections outside HOME mode and creation callbacks. Every call is guarded by a
     * null check.
     */
    AnnotationListener listener;
    AnnotationAdapter annotationAdapter;
    /**
     * Used only by the VOD-mode delete path, for its selected placement ids.
     */
    DisplayedAnnotationAdapter vodAdapter;
    String videoId;
    Mode mode;

    private Handler handler = new Handler();
    /**
     * Blocks a second page request while one is in flight. The scroll listener sets it to true,
     * and it is cleared only through setLoading.
     */
    private boolean loading;
    /**
     * The distance, 70 dp converted to pixels, by which the bottom progress bar is shifted to hide
     * it. showToolbar animates it back to 0.
     */
    private float hiddenTranslationY;
    /**
     * Cursor from the last page shown. Null means there are no more pages, which disables the
     * scroll trigger.
     */
    private String nextCursor;
    /**
     * Number of the last page applied to the list, starting at 1.
     */
    int page = 1;

    public static Fragment newInstance() {
        return new AnnotationFragment();
    }

    public enum Mode {
        HOME,
        STREAM,
        VOD
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection must come before the presenter is built, because the presenter takes the
        // injected annotationStore and userPrefs.
        PeeqrApp.getAppComponent().inject(this);
        binding = FragmentAnnotationBinding.inflate(inflater, container, false);
        presenter = new AnnotationApi2(this, annotationStore, userPrefs);

        binding.btnAddAnnoList.setOnClickListener(this);
        binding.layoutSwipeRefresh.setOnRefreshListener(this);
        binding.backButtonArea.setOnClickListener(this);
        binding.btnAnnotationDelete.setOnClickListener(this);

        // Starts the progress bar pushed off by 70 dp so it stays hidden until a next-page load
        // slides it in.
        hiddenTranslationY = UiUtils.dpToPx(hostActivity, 70);
        binding.recViewProgressBar.setTranslationY(hiddenTranslationY);

        setupRecyclerView();
        // setMode calls annotationAdapter.setMode, so setupRecyclerView must run first or the
        // adapter is null.
        setMode(Mode.HOME);

        page = 1;
        presenter.loadPage(page);

        // Restricted accounts get the block view over the list. The first page is still requested
        // above either way.
        if (userPrefs.isRestricted()) {
            binding.blockView.setVisibility(View.VISIBLE);
        } else {
            binding.blockView.setVisibility(View.GONE);
        }

        return binding.getRoot();
    }

    /**
     * Outside HOME the add button is made invisible. Nothing here makes it visible again when
     * switching back to HOME.
     */
    public void setMode(Mode mode) {
        this.mode = mode;

        if (mode != Mode.HOME) {
            binding.btnAddAnnoList.setVisibility(View.INVISIBLE);
        }

        annotationAdapter.setMode(mode);
    }

    /**
     * Fades the delete button over 400 ms and removes it from layout only after the same delay, so
     * it disappears once the fade has finished.
     */
    public void handleAnnotationCreated(String cursor) {
        if (binding.btnAnnotationDelete.getVisibility() == View.VISIBLE) {
            binding.btnAnnotationDelete.animate().alpha(0).setDuration(400);
            binding.txtAnnoListCount.setVisibility(View.VISIBLE);
            handler.postDelayed(() -> binding.btnAnnotationDelete.setVisibility(View.GONE), 400);
        }

        if (listener != null)
            listener.onAnnotationCreated(cursor);
    }

    private void setupRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(hostActivity);

        binding.recyclerView.setLayoutManager(layoutManager);
        annotationAdapter = new AnnotationAdapter(hostActivity, new AnnotationAdapter.AnnotationListener() {
            @Override
            public void onSelectionChanged(boolean showDeleteButton) {
                // Making the views visible before animating alpha to 1 lets the fade-in actually
                // show. Hiding instead waits 400 ms for the fade-out before setting GONE.
                if (showDeleteButton) {
                    binding.containerDelete.setVisibility(View.VISIBLE);
                    binding.containerDelete.animate().alpha(1f).setDuration(400);
                    binding.btnAnnotationDelete.setVisibility(View.VISIBLE);
                    binding.btnAnnotationDelete.animate().alpha(1f).setDuration(400);
                } else {
                    binding.containerDelete.animate().alpha(0f).setDuration(400);
                    handler.postDelayed(() -> binding.containerDelete.setVisibility(View.GONE), 400);
                }
            }

            @Override
            public void onAnnotationClick(Annotation annotation) {
                // In HOME mode a tap opens the annotation editor. In the other modes the tapped
                // annotation is handed to the listener instead.
                if (mode == Mode.HOME) {
                    CreateAnnotationActivity.start(AnnotationFragment.this, annotation);
                } else {
                    if (listener != null) {
                        listener.onAnnotationSelected(annotation);
                    }
                }
            }
        });

        binding.recyclerView.setAdapter(annotationAdapter);

        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Once nextCursor is null, scrolling never requests more pages until a reload sets
                // a new cursor.
                if (nextCursor == null)
                    return;

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // Fires when the last item is on screen. For example, 10 visible children with the
                // first at position 40 and 50 items in total gives 50 >= 50, so a load starts. The
                // firstVisibleItemPosition >= 0 test skips the empty-list case, where no position
                // is found.
                if (!loading && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount &&
                        firstVisibleItemPosition >= 0) {
                    Logger.log("onScrolled", "true");
                    loading = true;
                    showToolbar();
                    // page itself is not changed here. showAnnotations increments it when the
                    // later page arrives.
                    presenter.loadPage(page + 1);
                }
            }
        });
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Page 1 replaces the list and any later page is appended with this.page incremented by one;
     * an empty first page shows the not-found view and empties the adapter.
     */
    public void showAnnotations(List<Annotation> annotations, int page, String nextCursor, int annoCount) {
        this.nextCursor = nextCursor;

        // Singular only for exactly one. For example, 1 gives "1 annotation", while 0 and 3 give
        // "0 annotations" and "3 annotations".
        String countLabel = annoCount + " annotation";

        if (annoCount != 1) {
            countLabel += "s";
        }

        binding.txtAnnoListCount.setText(countLabel);

        if (page == 1) {
            if (annotations.size() == 0) {
                binding.layoutNotFound.setVisibility(View.VISIBLE);
                annotationAdapter.replaceAnnotations(annotations);
                this.page = 1;
            } else {
                binding.layoutNotFound.setVisibility(View.GONE);
                annotationAdapter.replaceAnnotations(annotations);
                this.page = 1;
            }
        } else {
            annotationAdapter.addAnnotations(annotations);
            // Increments by one whatever page number came back. This stays in step because loads
            // beyond the first always ask for page + 1.
            this.page++;
        }
    }

    /**
     * Slides the bottom progress bar into view over 200 ms. It is skipped while the swipe-refresh
     * indicator is active.
     */
    public void showToolbar() {
        if (!binding.layoutSwipeRefresh.isRefreshing()) {
            binding.recViewProgressBar.animate().translationY(0).setDuration(200);
        }
    }

    public void hideToolbar() {
        if (!binding.layoutSwipeRefresh.isRefreshing()) {
            binding.recViewProgressBar.animate().translationY(hiddenTranslationY).setDuration(200);
        }
    }

    /**
     * Ends whichever indicator is in use: the swipe-refresh spinner if it is refreshing, otherwise
     * the progress dialog.
     */
    public void stopRefreshing() {
        if (binding.layoutSwipeRefresh.isRefreshing()) {
            binding.layoutSwipeRefresh.setRefreshing(false);
        } else {
            hideLoading();
        }
    }

    @Override
    public void showLoading() {
        binding.progressDialog.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.progressDialog.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only a pull from the top reloads page 1. A pull in any other direction does nothing.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            page = 1;
            presenter.loadPage(page);
        }
    }

    /**
     * Restarts from page 1, and hides the delete container and shows the count again, since the
     * selection is no longer valid after a reload.
     */
    public void reloadAnnotations() {
        page = 1;
        presenter.loadPage(page);

        binding.containerDelete.setVisibility(View.GONE);
        binding.txtAnnoListCount.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.backButtonArea:
                hostActivity.onBackPressed();
                break;
            case R.id.btnAddAnnoList:
                CreateAnnotationActivity.start(this);
                break;
            case R.id.btnAnnotationDelete:
                // The progress dialog shows for every mode. In STREAM mode no delete call is made.
                showLoading();

                if (mode == Mode.HOME) {
                    presenter.deleteAnnotation(annotationAdapter.getSelectedIds());
                } else if (mode == Mode.VOD) {
                    presenter.deleteVodAnnotation(videoId, vodAdapter.getSelectedPlacementIds());
                }

                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result with request code 1 and RESULT_OK reloads the list from page 1.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            reloadAnnotations();
        }
    }

    /**
     * Callbacks to the hosting screen: a row picked outside HOME mode, and the cursor passed to
     * handleAnnotationCreated.
     */
    public interface AnnotationListener {
        void onAnnotationSelected(Annotation annotation);
        void onAnnotationCreated(String cursor);
    }
}
