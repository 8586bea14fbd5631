/*
 * Creates bare CityListRequest instances through the protected constructor;
 * DaggerCityListRequestComponent injects the dependencies afterwards.
 */
package com.mirovel.android.bigpara.metadata.city;

import javax.inject.Provider;

public final class CityListRequest_Factory implements Provider<CityListRequest> {

    public static CityListRequest newInstance() {
        return new CityListRequest();
    }

    @Override
    public CityListRequest get() {
        return newInstance();
    }
}
