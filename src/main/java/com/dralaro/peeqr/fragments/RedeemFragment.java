/*
 * Shows the details of one redeem request: its number as a heading and a list of PearlRedeemDetail
 * rows loaded through PearlDetailsLoader. newInstance stores the id and number as arguments;
 * onCreateView reads them from saved state when present, otherwise from the arguments, and
 * onSaveInstanceState writes them under the same keys so they survive recreation. load() runs from
 * onCreateView and again from onResume, and setItems replaces the shared list the
 * ExchangeHistoryAdapter renders. A second list of ProfileExchangeModel rows has its own adapter
 * but starts hidden.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dralaro.peeqr.PeeqrApp;
import com.dralaro.peeqr.R;
import com.dralaro.peeqr.adapters.ExchangeHistoryAdapter;
import com.dralaro.peeqr.adapters.ProfileExchangeAdapter;
import com.dralaro.peeqr.api.PearlDetailsLoader;
import com.dralaro.peeqr.data.UserApi;
import com.dralaro.peeqr.databinding.PearlDetailsBinding;
import com.dralaro.peeqr.model.ProfileExchangeModel;
import com.dralaro.peeqr.utils.UserPreferences;
import app.network.model.PearlRedeemDetail;

import java.util.ArrayList;
import java.util.List;

public class RedeemFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "cs";
    UserApi apiService;
    UserPreferences preferences;
    /**
     * Shared by reference with ExchangeHistoryAdapter and changed in place, so the adapter keeps
     * the same list.
     */
    List<PearlRedeemDetail> items = new ArrayList<>();
    /**
     * Given to ProfileExchangeAdapter; nothing in this class adds to it.
     */
    List<ProfileExchangeModel> profiles = new ArrayList<>();
    String redeemId, redeemNumber;
    PearlDetailsBinding binding;
    ExchangeHistoryAdapter adapter;
    ProfileExchangeAdapter profileAdapter;
    PearlDetailsLoader presenter;


    /**
     * The framework recreates fragments through a public no-argument constructor, so the id and
     * number travel in arguments instead.
     */
    public RedeemFragment() {
        //Empty constructor
    }

    /**
     * The keys written here have to match the ones onCreateView and onSaveInstanceState use.
     */
    public static Fragment newInstance(String id, String number) {
        RedeemFragment fragment = new RedeemFragment();
        Bundle args = new Bundle();
        args.putString("redeemID", id);
        args.putString("redeemNumber", number);
        fragment.setArguments(args);
        return fragment;
    }

    public String getRedeemId() {
        return redeemId;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Same keys as newInstance, so onCreateView can read either source the same way.
        outState.putString("redeemID", redeemId);
        outState.putString("redeemNumber", redeemNumber);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PeeqrApp.getAppComponent().inject(this);
        binding = PearlDetailsBinding.inflate(inflater, container, false);
        binding.backButtonArea.setOnClickListener(this);
        presenter = new PearlDetailsLoader(this, apiService, preferences);
        // Saved state wins over the arguments when the fragment is recreated.
        if (savedInstanceState != null) {
            redeemId = savedInstanceState.getString("redeemID");
            redeemNumber = savedInstanceState.getString("redeemNumber");
        } else {
            // Without newInstance there are no arguments, and getArguments() returns null here.
            redeemId = getArguments().getString("redeemID");
            redeemNumber = getArguments().getString("redeemNumber");
        }
        binding.tvRequestCode.setText("#" + redeemNumber);
        // The profile list is hidden from the start and nothing in this class shows it.
        binding.recProfile.setVisibility(View.GONE);
        setupRecyclerViews();
        presenter.load();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the details after super.onResume(). presenter.load() also runs from onCreateView.
        presenter.load();
    }

    private void setupRecyclerViews() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(hostActivity);
        LinearLayoutManager profileManager = new LinearLayoutManager(hostActivity);
        binding.recExchangeRequest.setLayoutManager(linearLayoutManager);
        adapter = new ExchangeHistoryAdapter(getContext(), items);
        binding.recExchangeRequest.setAdapter(adapter);
        binding.recProfile.setLayoutManager(profileManager);
        profileAdapter = new ProfileExchangeAdapter(getContext(), profiles);
        binding.recProfile.setAdapter(profileAdapter);
    }

    /**
     * Clears and refills the shared list, then rebinds everything; a null list throws in addAll.
     */
    public void setItems(List<PearlRedeemDetail> items) {
        this.items.clear();
        this.items.addAll(items);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButtonArea:
                hostActivity.onBackPressed();
                break;
        }
    }

    public void hideProgress() {
        binding.progressDialog.setVisibility(View.GONE);
    }


}
