/*
 * Carries the integer that CityListRequest appends to its URL path; of is the only way to build
 * one from outside.
 */
package com.mirovel.android.bigpara.metadata.city;

public class CityParams {

    private int cityId;

    private CityParams (String city, int countryId) {
        this.cityId = countryId;
    }

    public static CityParams of(String city, int countryId) {
        return new CityParams(city, countryId);
    }

    public int getCityId() {
        return cityId;
    }
}
