/*
 * Creates bare CountryListRequest instances through the protected constructor;
 * DaggerCountryListRequestComponent injects the dependencies afterwards.
 */
package com.mirovel.android.bigpara.metadata.country;

import javax.inject.Provider;

public final class CountryListRequest_Factory implements Provider<CountryListRequest> {

    public static CountryListRequest newInstance() {
        return new CountryListRequest();
    }

    @Override
    public CountryListRequest get() {
        return newInstance();
    }
}
