/*
 * Reads the forgetPassword object of a reset reply into an error code and a result message; a code
 * of 0 counts as success, and any other value counts as failure.
 */
package com.mirovel.android.bigpara.passwordreset.response;

import org.json.JSONException;
import org.json.JSONObject;

public class PasswordResetResponse {

    private int errorCode;
    private String resultString;

    private PasswordResetResponse(int errorCode, String resultString) {
        this.errorCode = errorCode;
        this.resultString = resultString;
    }

    /**
     * errorCode is required here, unlike the -1 default in the license parser, so a missing code
     * throws JSONException.
     */
    public static PasswordResetResponse fromJson(JSONObject jsonObject) throws JSONException {

        JSONObject forgetPassword = jsonObject.getJSONObject("forgetPassword");
        int errorCode = forgetPassword.getInt("errorCode");
        String resultString = forgetPassword.getString("resultString");

        return new PasswordResetResponse(errorCode, resultString);
    }

    public String getResultString() {
        return resultString;
    }

    public boolean isSuccess() {
        return errorCode == 0;
    }
}
