/*
 * Shows a web page in a WebView inside a floating window, with the layout's header hidden. The URL
 * arrives through newInstance as the "arg_url" argument. onSaveInstanceState saves it again so
 * that a recreated fragment reloads it.
 */
package com.dralaro.peeqr.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dralaro.peeqr.databinding.FragmentBannerInfoBinding;

public class WebPageFragment extends FloatingWindowFragment {

    public static final String TAG = "hg";

    String url;

    public static Fragment newInstance(String url) {
        WebPageFragment fragment = new WebPageFragment();
        Bundle args = new Bundle();
        args.putString("arg_url", url);
        fragment.setArguments(args);
        return fragment;
    }

    FragmentBannerInfoBinding binding;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putString("arg_url", url);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        binding = FragmentBannerInfoBinding.inflate(inflater, container, false);

        binding.header.setVisibility(View.GONE);

        if(savedInstanceState != null){
            // A saved URL wins over the argument. The argument is used only as the fallback when
            // the saved bundle lacks the key.
            url = savedInstanceState.getString("arg_url", getArguments().getString("arg_url"));
        }
        else {
            url = getArguments().getString("arg_url");
        }

        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.setWebViewClient(new WebViewClient() {
            // Every link opens in this same WebView, and returning true keeps the system from
            // handing it elsewhere. The url field is not updated here, so a saved state still
            // holds the first URL.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        binding.webview.loadUrl(url);



        return binding.getRoot();
    }

}
