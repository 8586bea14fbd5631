/*
 * Hosts a WebView inside a navigation-drawer screen and reports the sponsor entry as its drawer
 * item. onCreate inflates the layout, binds the WebView, and then sets up JavaScript, zoom and
 * caching before the view is used.
 */
package com.mirovel.android.bigpara.view.sponsor;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;

public class SponsorActivity extends NavigationDrawerBaseActivity {


    @BindView(R.id.activitySponsor_webView)
    WebView webView;

    @Override
    protected NavigationItemType getNavigationItemType() {
        // Gives the base activity SPONSOR as this screen's navigation item type.
        return NavigationItemType.SPONSOR;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sponsor);
        // Binding has to follow setContentView, because the required view lookup searches the
        // inflated layout and fails if the id is not there yet.
        ButterKnife.bind(this);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // No-cache mode, together with the app cache being turned off, makes pages load from the
        // network rather than from stored copies.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setAppCacheEnabled(false);


    }
    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected String getAdCategory() {
        return null;
    }
}
