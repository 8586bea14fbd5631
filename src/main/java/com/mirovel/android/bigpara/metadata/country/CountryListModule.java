/*
 * Holds the caller's callback and creates a new CountryListRequest on each provideRequest call,
 * for the generated factories and component.
 */
package com.mirovel.android.bigpara.metadata.country;

public class CountryListModule {
    private final CountryListCallback callback;

    public CountryListModule(CountryListCallback callback) {
        this.callback = callback;
    }

    public CountryListCallback getCallback() { return this.callback; }

    public CountryListRequest provideRequest() {
        return CountryListRequest.create();
    }
}
