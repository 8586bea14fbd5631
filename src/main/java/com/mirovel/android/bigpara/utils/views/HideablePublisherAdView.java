package com.mirovel.android.bigpara.utils.views;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.mediation.admob.AdMobExtras;
import com.mirovel.android.core.base.AppLogger;

/**
 * Bottom banner that takes no room until an ad has been loaded for the current page
 */
public class HideablePublisherAdView extends PublisherAdView {

    private String currentPage;

    public HideablePublisherAdView(Context context) {
        this(context, null);
    }

    public HideablePublisherAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdSizes(AdSize.BANNER);
        setAdUnitId("/<DFP_NETWORK_CODE>/Bigpara_App_Genel_Banner");
        setVisibility(GONE);
        setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                setVisibility(VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                AppLogger.info("HideablePublisherAdView", "no ad for " + currentPage + ": " + errorCode);
                setVisibility(GONE);
            }
        });
    }

    /**
     * Requests the banner of the given page (its ad category); the view stays hidden until an ad arrives
     */
    public void loadForPage(String page) {
        currentPage = page == null ? "bp_" : page;
        setVisibility(GONE);
        Bundle bundle = new Bundle();
        bundle.putString("Kategori", "bp_androidapp," + currentPage);
        loadAd(new PublisherAdRequest.Builder().addNetworkExtras(new AdMobExtras(bundle)).build());
    }
}
