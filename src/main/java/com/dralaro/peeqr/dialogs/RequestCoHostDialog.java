/*
 * Asks a viewer to confirm a co-host request for a video. On confirm, the video's co-host status
 * decides the path. Videos that need approval send a request through a CoHostRequest, which
 * onCreate builds from the repository, session and this dialog. Other videos call
 * OnRequestListener directly through confirmDirect. Either way the dialog closes right after, and
 * showAnchor and hideAnchor toggle a view the caller owns.
 */
package com.dralaro.peeqr.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.api.CoHostRequest;
import com.dralaro.peeqr.data.ApiService;
import com.dralaro.peeqr.databinding.RequestCoHostBinding;
import com.dralaro.peeqr.model.CoHost;
import com.dralaro.peeqr.model.Video;
import com.dralaro.peeqr.utils.UserPreferences;

public class RequestCoHostDialog extends Dialog  implements View.OnClickListener {

    public Context context;
    RequestCoHostBinding binding;
    UserPreferences session;
    Video video;
    OnRequestListener listener;
    ApiService repository;
    /**
     * Created in onCreate, so it is null until the dialog is first shown.
     */
    CoHostRequest presenter;
    /**
     * A view supplied by the caller whose visibility this dialog can toggle; it is not part of the
     * dialog's layout.
     */
    View anchorView;

    public RequestCoHostDialog(Context context, UserPreferences session, ApiService repository, View anchorView, Video video, OnRequestListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.repository = repository;
        this.session = session;
        this.video = video;
        this.anchorView = anchorView;
    }

    /**
     * Public, and it changes only the caller's anchor view, not the dialog's own layout.
     */
    public void showAnchor() {
        anchorView.setVisibility(View.VISIBLE);
    }

    public void hideAnchor() {
        anchorView.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, android.R.color.transparent)));

        // The presenter gets this dialog so it can call back into it. It is built before the
        // buttons get their listeners, so it exists before confirm can be clicked.
        presenter = new CoHostRequest(repository, session, this);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.request_co_host_dialog, null, false);
        setContentView(binding.getRoot());

        binding.btnConfirm.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnConfirm:
                //决定是否需要审核
                if (video.getCo_host_status() == CoHost.CO_HOST_STATUS_BY_REQUEST) {
                    //要审核
                    presenter.requestCoHost(video.getId());
                } else {
                    //不需要审核
                    confirmDirect();
                }
                // Dismisses without waiting for the request to finish; the dialog's views never
                // show its outcome.
                dismiss();
                break;

            case R.id.btnCancel:
                dismiss();
                break;
        }
    }

    /**
     * A public entry that fires the listener with no approval step. The confirm path uses it for
     * videos that do not need review.
     */
    public void confirmDirect() {
        listener.onRequest();
    }

    /**
     * Fired when a co-host request goes ahead without review.
     */
    public interface OnRequestListener {
        void onRequest();
    }
}
