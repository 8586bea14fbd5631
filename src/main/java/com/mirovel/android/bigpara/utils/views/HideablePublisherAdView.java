package com.mirovel.android.bigpara.utils.views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.mirovel.android.bigpara.utils.AdManager;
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
        // through AdManager: no ad when the user's licence turns ads off (login showAds)
        AdManager.create(this).loadAd(getContext().getClass().getSimpleName(), currentPage);
    }
}
