/*
 * Parsed address-check reply holding the success flag chosen by the caller and the errorCode
 * string from the JSON. parse throws JSONException when errorCode or resultString is missing, even
 * though only errorCode is kept.
 */
package com.mirovel.android.bigpara.checkaddress.request;

import org.json.JSONException;
import org.json.JSONObject;

public class AddressResponse {
    private String errorCode;
    private Boolean success;

    public AddressResponse(Boolean success, String errorCode, String resultString) {
        this.success = success;
        this.errorCode = errorCode;
    }

    public static AddressResponse parse(JSONObject obj, Boolean success) throws JSONException {
        return new AddressResponse(
                success,
                obj.getString("errorCode"),
                obj.getString("resultString")
        );
    }

    public String getErrorCode() {
        return errorCode;
    }

    public Boolean getSuccess() {
        return success;
    }
}
