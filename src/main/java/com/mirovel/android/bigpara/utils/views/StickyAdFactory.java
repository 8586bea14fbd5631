/*
 * Builds a banner-sized Google Mobile Ads publisher view for a fixed ad unit and returns it
 * without loading an ad or attaching it anywhere.
 */
package com.mirovel.android.bigpara.utils.views;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class StickyAdFactory {

    public static PublisherAdView createStickyAd(Context context) {
        return createAdView(context, "/00000000/AD_UNIT_ID", AdSize.BANNER);
    }

    /**
     * Accepts any number of sizes, so more ad sizes can be allowed for one placement.
     */
    private static PublisherAdView createAdView(Context context, String stickeyPlacementId, AdSize ... adSize) {

        PublisherAdView adView = new PublisherAdView(context);
        adView.setAdSizes(adSize);
        adView.setAdUnitId(stickeyPlacementId);

        return adView;

    }
}
