/*
 * Holds a city id, a country id and an address text, and turns them into JSON request parameters
 * together with a user id.
 */
package com.mirovel.android.bigpara.address.save;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.utilities.request.RequestParameters;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressRequestParams {

    private int cityId;
    private int countryId;
    private String address;

    /**
     * hurPassId is not stored. The id is passed later to toRequest instead.
     */
    public AddressRequestParams(String hurPassId, int cityId, int countryId, String address) {
        this.cityId = cityId;
        this.countryId = countryId;
        this.address = address;
    }

    public RequestParameters toRequest(String hurPassId) {
        try {
            return RequestParameters.fromJson(new JSONObject()
                    .put("hurPassId", hurPassId)
                    .put("cityId", cityId)
                    .put("countryId", countryId)
                    .put("address", address));
        } catch (JSONException e) {
            // On a JSON error the exception is logged and null is returned in place of parameters.
            AppLogger.throwable(e);
            return null;
        }

    }
}
