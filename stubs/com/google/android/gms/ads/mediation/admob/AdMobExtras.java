// Stands in for com.google.android.gms.ads.mediation.admob.AdMobExtras of play-services-ads (<= 19.x),
// which no registry serves here: the extra key-values (targeting) sent with an ad request.
package com.google.android.gms.ads.mediation.admob;

import android.os.Bundle;

import com.google.android.gms.ads.mediation.NetworkExtras;

public final class AdMobExtras implements NetworkExtras {

    private final Bundle extras;

    public AdMobExtras(Bundle extras) {
        this.extras = extras != null ? new Bundle(extras) : null;
    }
}
