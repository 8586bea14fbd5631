/*
 * Gates and requests ads. Two static flags decide whether any ad loads. Each instance wraps one
 * banner view and passes its lifecycle calls through, and a static method shows an interstitial.
 * Every request carries a category and a keyword built from the page name and the current user's
 * first subscription key. All state except the view is static, so the flags and the interstitial
 * toggle are shared across instances.
 */
package com.mirovel.android.bigpara.utils;

import android.content.Context;
import android.os.Bundle;

import com.mirovel.android.bigpara.core.CoreHolder;
import com.mirovel.android.bigpara.model.hurpass.model.UserSubscription;
import com.mirovel.android.core.base.AppLogger;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import core.CoreSdk;

public class AdManager {
    /**
     * Ads load only while adsEnabled and adsAllowed are both true. adsAllowed starts true and
     * adsEnabled starts false, so nothing loads until setAdsEnabled(true).
     */
    private static boolean adsAllowed = true;
    private static boolean adsEnabled;
    private static boolean interstitialShown;
    private PublisherAdView adView;

    public static AdManager create(PublisherAdView adView) {
        return new AdManager(adView);
    }

    /**
     * A user who is missing or has no subscriptions gets the fixed none key; otherwise only the
     * first subscription's key is used. Example: page Home with key K gives the keyword "Keyword:
     * Home - K".
     */
    private static PublisherAdRequest buildAdRequest(String page, String kategori) {
        String dfpKey;
        Bundle bundle = new Bundle();
        bundle.putString("Kategori", "bp_androidapp," + kategori);

        if (CoreHolder.get().getUserManager(CoreSdk.getFileStorage()).getUser() == null ||
                CoreHolder.get().getUserManager(CoreSdk.getFileStorage()).getUser().getSubscriptions().size() <= 0) {
            dfpKey = "bp_lisansnone";
        } else {
            dfpKey = ((UserSubscription) CoreHolder.get().getUserManager(CoreSdk.getFileStorage()).getUser().getSubscriptions().get(0)).getDfpKey();
        }
        AppLogger.error("AdManager", "dfpKey: " + page + " - " + dfpKey);
        bundle.putString("keyword", "Keyword: " + page + " - " + dfpKey);
        return createAdRequest(bundle);
    }

    private static boolean isAdsActive() {
        return adsEnabled && adsAllowed;
    }

    private static PublisherAdRequest createAdRequest(Bundle bundle) {
        AppLogger.info("Information", "requesting ad with bundle " + bundle);
        PublisherAdRequest.Builder adRequestBuilder = new PublisherAdRequest.Builder();

        adRequestBuilder.addNetworkExtras(new com.google.android.gms.ads.mediation.admob.AdMobExtras(bundle));

        return adRequestBuilder.build();
    }

    private AdManager(PublisherAdView adView) {
        this.adView = adView;
    }

    /**
     * The value is stored inverted in adsAllowed, so setAdsDisabled(false) allows ads again but
     * still needs adsEnabled.
     */
    public static void setAdsDisabled(boolean disabled) {
        adsAllowed = !disabled;
    }

    public static void setAdsEnabled(boolean enabled) {
        adsEnabled = enabled;
    }

    public static void showInterstitialAd(Context context, String kategori) {
        AppLogger.info("AdManager", "showInterstitialAd: " + context.getClass().getSimpleName());
        // The first call only marks the interstitial as due; later calls show it
        if (!interstitialShown) {
            interstitialShown = true;
        } else if (isAdsActive() && kategori != null) {
            final PublisherInterstitialAd interstitialAd = new PublisherInterstitialAd(context);
            interstitialAd.setAdUnitId("/<DFP_NETWORK_CODE>/Bigpara_App_Genel_Interstitial");
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    AppLogger.error("AdManager", "Interstitial failed: " + errorCode);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // The ad is shown as soon as it loads, without checking the flags again at
                    // that moment.
                    interstitialAd.show();
                }
            });
            interstitialAd.loadAd(buildAdRequest(context.getClass().getSimpleName() + " Interstital", kategori));
        }
    }

    public void destroyAd() {
        if (this.adView != null) {
            this.adView.destroy();
        }
    }

    public void loadAd(String page, String kategori) {
        // Does nothing for a missing view, inactive ads or a null kategori.
        if (this.adView != null && isAdsActive() && kategori != null) {
            AppLogger.error("AdManager", "loadAd: " + page + " - " + kategori);
            this.adView.loadAd(buildAdRequest(page, kategori));
        }
    }

    public void pauseAd() {
        if (this.adView != null) {
            this.adView.pause();
        }
    }

    public void resumeAd() {
        if (this.adView != null) {
            this.adView.resume();
        }
    }
}
