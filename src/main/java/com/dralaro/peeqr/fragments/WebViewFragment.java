/*
 * Shows the URL passed as an argument in a WebView. Links followed from that page load in the same
 * view. When a page finishes loading, the progress view is hidden and the page title replaces the
 * header text. Back dismisses the window when the host is a FloatingWindowActivity and otherwise
 * goes back normally.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dralaro.peeqr.R;
import com.dralaro.peeqr.activities.FloatingWindowActivity;
import com.dralaro.peeqr.databinding.FragmentBannerInfoBinding;

public class WebViewFragment extends BaseFragment implements View.OnClickListener {
    public static final String TAG = "q";

    public static Fragment newInstance(String url) {
        Fragment infoFragment;
        infoFragment = new WebViewFragment();
        Bundle arguments = new Bundle();
        arguments.putString("arg_link", url);
        infoFragment.setArguments(arguments);
        return infoFragment;
    }

    FragmentBannerInfoBinding binding;

    private String link;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBannerInfoBinding.inflate(inflater, container, false);
        // The link is read here and loaded in onViewCreated, which runs after onCreateView
        // returns.
        link = getArguments().getString("arg_link");
        binding.backButtonArea.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setLoadWithOverviewMode(true);
        binding.webview.getSettings().setUseWideViewPort(true);
        binding.webview.getSettings().setPluginState(WebSettings.PluginState.ON);
        binding.webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps navigation inside this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                binding.progressDialog.setVisibility(View.GONE);
                // Runs after each page load, so the header always shows the title of the current
                // page.
                binding.backText.setText(view.getTitle());
            }
        });
        binding.webview.loadUrl(link);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButtonArea:
                if (hostActivity instanceof FloatingWindowActivity) {
                    ((FloatingWindowActivity) hostActivity).handleDismiss();
                } else {
                    hostActivity.onBackPressed();
                }
                break;
        }

    }
}
