/*
 * Shows the crypto-currency news page in a WebView whose address is read from the market service's
 * config value "criptoURL" each time the view is created. Views are bound before the WebView is
 * configured and loaded.
 */
package com.mirovel.android.bigpara.view.news.criptopara;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.SharingBaseFragment;
import com.mirovel.android.bigpara.utils.views.StateLayout;
import com.mirovel.android.core.base.AppLogger;

import core.CoreSdk;

public class CriptoParaNewsFragment extends SharingBaseFragment {

    @BindView(R.id.fragmentCriptoParaNews_webview)
    WebView webView;

    @BindView(R.id.fragmentCriptoParaNews_stateLayout)
    StateLayout stateLayout;

    private String url;

    public CriptoParaNewsFragment() {
    }

    @Override
    public String getScreenName() {
        return "bp_haberler_Kripto Para";
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // ButterKnife.bind has to run right after inflation, because webView stays null until then
        // and the settings calls below would fail.
        View view = inflater.inflate(R.layout.fragment_cripto_para_news, null);
        ButterKnife.bind(this, view);

        url = CoreSdk.getMarketService().getConfigValue("criptoURL");

        // JavaScript, built-in zoom and script-opened windows are enabled for the remote page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // With no-cache mode and the app cache off, every load fetches the page from the network.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAppCacheEnabled(false);
        // Setting any WebViewClient, even this empty one, keeps link clicks loading inside this
        // WebView instead of being handed to another app.
        webView.setWebViewClient(new WebViewClient() {

        });
        AppLogger.error("CriptoParaNewsFragment", "URL: " + url);
        AppLogger.debug("CriptoParaNewsFragment", "URL: " + CoreSdk.getMarketService().toString());
        // Load starts here, at view creation, so the page reloads whenever the fragment's view is
        // recreated.
        webView.loadUrl(url);
        return view;
    }


}
