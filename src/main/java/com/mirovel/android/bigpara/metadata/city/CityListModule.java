/*
 * Holds the caller's callback and creates a new CityListRequest on each provideRequest call, for
 * the generated factories and component.
 */
package com.mirovel.android.bigpara.metadata.city;

public class CityListModule {
    private final CityListCallback callback;

    public CityListModule(CityListCallback callback) {
        this.callback = callback;
    }

    public CityListCallback getCallback() { return this.callback; }

    public CityListRequest provideRequest() {
        return CityListRequest.create();
    }
}
