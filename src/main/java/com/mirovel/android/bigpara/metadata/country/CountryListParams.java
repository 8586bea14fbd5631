/*
 * Has no fields; of accepts a string and returns an instance that holds nothing.
 */
package com.mirovel.android.bigpara.metadata.country;

public class CountryListParams {

    private CountryListParams (String param) {
    }

    public static CountryListParams of(String param) {
        return new CountryListParams(param);
    }
}
