// Stands in for com.google.android.gms.ads.AdListener of play-services-ads (<= 19.x), which no registry serves here.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
