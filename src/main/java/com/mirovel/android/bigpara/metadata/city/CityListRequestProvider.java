/*
 * Gives the generated request component one method that returns a CityListRequest with its
 * dependencies injected.
 */
package com.mirovel.android.bigpara.metadata.city;

public interface CityListRequestProvider {
    CityListRequest get();
}
