// Stands in for com.google.android.gms.ads.mediation.NetworkExtras of play-services-ads (<= 19.x),
// which no registry serves here.
package com.google.android.gms.ads.mediation;

public interface NetworkExtras {
}
