// Stands in for com.google.android.gms.ads.doubleclick.PublisherInterstitialAd of play-services-ads (<= 19.x),
// which no registry serves here. It shows no ad: every load ends in "no fill" for its AdListener.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public final class PublisherInterstitialAd {

    // AdRequest.ERROR_CODE_NO_FILL of the real SDK
    private static final int ERROR_CODE_NO_FILL = 3;

    private final Context context;
    private AdListener adListener;
    private String adUnitId;

    public PublisherInterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(PublisherAdRequest request) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
        }
    }

    public void show() {
        // nothing was loaded, so there is nothing to show
    }
}
