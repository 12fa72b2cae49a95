/*
 * Shows the co-host requests for one video in a three-column grid and lets the host accept or
 * decline each one through CoHostApi. setVideoId stores the id and loads the requests. A pull from
 * the top or a call to refresh() loads them again for the stored id. Accepting or declining sends
 * the request and fades the view out at once. showCoHosts, showLoading and hideLoading update the
 * grid and the progress dialog.
 */
package com.dralaro.peeqr.screenviews;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.adapters.CoHostAdapter;
import com.dralaro.peeqr.api.CoHostApi;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.databinding.NewScreenviewCoHostRequestBinding;
import com.dralaro.peeqr.model.CoHost;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.Logger;
import com.dralaro.peeqr.utils.UiUtils;
import com.dralaro.peeqr.utils.UserPreferences;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.List;

public class NewCoHostRequestScreenView extends VideoScreenView implements OnClickListener,
        SwipyRefreshLayout.OnRefreshListener {

    private boolean loading;
    private float collapsedOffset;
    NewScreenviewCoHostRequestBinding binding;
    CoHostAdapter adapter;

    UserPreferences userPreferences;
    ApiService repository;

    /**
     * Built in the constructor, so setVideoId and refresh can use it as soon as construction
     * finishes.
     */
    CoHostApi presenter;
    int currentPage = 1;
    String videoId;

    public NewCoHostRequestScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        PeeqrApp.getAppComponent().inject(this);

        binding = NewScreenviewCoHostRequestBinding.inflate(LayoutInflater.from(context), this, true);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
        collapsedOffset = UiUtils.dpToPx(activity, 70);
        binding.recViewProgressBar.setTranslationY(collapsedOffset);
        setupGrid();


        binding.btnCancel.setOnClickListener(this);

        // The presenter takes repository and userPreferences as they are after PeeqrApp.getAppComponent().inject(this).
        if (presenter == null) {
            presenter = new CoHostApi(this, repository, userPreferences);
        }
        Logger.log("Fetch Annotation000", String.valueOf(currentPage));
        // Loads only once a video id is known; setVideoId loads the list when it sets one.
        if (videoId != null) {
            presenter.loadCoHost(videoId);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                fadeOut();
                break;
        }
    }

    /**
     * Loads at once for the given id, even when it matches the id already stored.
     */
    public void setVideoId(String videoId){
        this.videoId = videoId;
        presenter.loadCoHost(videoId);
    }

    private void setupGrid() {
        final GridLayoutManager layoutManager = new GridLayoutManager(activity, 3);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });

        binding.recyclerView.setLayoutManager(layoutManager);

        // Each action uses the stored videoId and the request's user id. The view fades out
        // without waiting for the result.
        adapter = new CoHostAdapter(activity, new CoHostAdapter.CoHostActionListener() {
            @Override
            public void onAccept(CoHost cohost) {
                presenter.acceptCoHost(videoId, cohost.getUser().getId());
                fadeOut();
            }

            @Override
            public void onRemove(CoHost cohost) {
                presenter.declineCoHost(videoId, cohost.getUser().getId());
                fadeOut();
            }
        });
        binding.recyclerView.setAdapter(adapter);

    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public void showCoHosts(List<CoHost> cohosts){
        adapter.setCoHosts(cohosts);
    }

    public void showLoading(){
        binding.progressDialog.setVisibility(View.VISIBLE);
    }

    public void hideLoading(){
        binding.progressDialog.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        switch (direction) {
            case TOP:
                presenter.loadCoHost(videoId);
                break;
        }
    }

    /**
     * Sends the same request as a pull from the top, for the stored videoId.
     */
    public void refresh(){
        presenter.loadCoHost(videoId);
    }

    /**
     * Left empty because the layout is inflated in the constructor.
     */
    @Override
    protected void initViews(Context context) {

    }

    @Override
    protected void loadVideo(Video video) {

    }

    @Override
    protected void setPresenter(Video video) {

    }
}
