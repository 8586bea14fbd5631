package com.mirovel.android.bigpara.view.others;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.SharingBaseFragment;
import com.mirovel.android.core.base.AppLogger;

public class SingleWebViewFragment extends SharingBaseFragment {

    @BindView(R.id.fragmentSingleWebView_webView)
    WebView webView;

    private NavigationListener navigationListener;
    private boolean openDeepLinksInBrowser;

    public SingleWebViewFragment() {
    }

    @Override
    public String getScreenName() {
        String title = getArguments() != null ? getArguments().getString("EXTRAS_TITLE") : null;
        return title != null ? "bp_" + title : "bp_";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof NavigationListener) {
            navigationListener = (NavigationListener) context;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_singlewebview, container, false);
        ButterKnife.bind(this, view);

        Bundle arguments = getArguments() != null ? getArguments() : new Bundle();
        String url = arguments.getString("EXTRAS_URL");
        openDeepLinksInBrowser = arguments.getBoolean("EXTRAS_OPEN_DEEP_LINKS_IN_BROWSER", true);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String link) {
                // Web pages stay here unless asked otherwise; other schemes (mailto:, tel:, app links) go out.
                boolean webLink = link.startsWith("http://") || link.startsWith("https://");
                if (webLink && !openDeepLinksInBrowser) {
                    return false;
                }
                openOutside(link);
                return true;
            }
        });
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                    return false;
                }
                if (webView.canGoBack()) {
                    webView.goBack();
                } else if (navigationListener != null) {
                    navigationListener.onBackRequested();
                }
                return true;
            }
        });

        AppLogger.debug("SingleWebViewFragment", "URL: " + url);
        if (url != null) {
            webView.loadUrl(url);
        }
        return view;
    }

    private void openOutside(String link) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (Exception e) {
            AppLogger.exception("SingleWebViewFragment", e);
        }
    }

    public interface NavigationListener {
        void onBackRequested();
    }
}
