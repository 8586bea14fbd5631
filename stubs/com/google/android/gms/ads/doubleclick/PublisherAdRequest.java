// Stands in for com.google.android.gms.ads.doubleclick.PublisherAdRequest of play-services-ads (<= 19.x),
// which no registry serves here.
package com.google.android.gms.ads.doubleclick;

import com.google.android.gms.ads.mediation.NetworkExtras;

import java.util.ArrayList;
import java.util.List;

public final class PublisherAdRequest {

    private final List<NetworkExtras> networkExtras;

    private PublisherAdRequest(Builder builder) {
        this.networkExtras = new ArrayList<>(builder.networkExtras);
    }

    public static final class Builder {

        private final List<NetworkExtras> networkExtras = new ArrayList<>();

        public Builder addNetworkExtras(NetworkExtras extras) {
            networkExtras.add(extras);
            return this;
        }

        public PublisherAdRequest build() {
            return new PublisherAdRequest(this);
        }
    }
}
