/*
 * Reads the "create" object of a register reply and reduces it to a result message and a success
 * flag. The error code and parsed user are given to the constructor, but only the message and flag
 * are kept.
 */
package com.mirovel.android.bigpara.hurpass.register.data;

import com.mirovel.android.bigpara.model.hurpass.model.HurpassUser;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterResponse {

    private String message;
    private boolean success;

    private RegisterResponse(int errorCode, String resultString, HurpassUser hurpassUser, boolean success) {
        this.message = resultString;
        this.success = success;
    }

    /**
     * Throws JSONException when "create", "errorCode" or "resultString" is missing. On success it
     * also throws if "hurpassUser" is absent or is not an object.
     */
    public static RegisterResponse fromJson(JSONObject json) throws JSONException {
        JSONObject createJson = json.getJSONObject("create");
        int errorCode = createJson.getInt("errorCode");
        String resultString = createJson.getString("resultString");

        // An error code of zero means the user was created
        if (errorCode == 0) {
            return new RegisterResponse(errorCode, resultString,
                    HurpassUser.parse(createJson.getJSONObject("hurpassUser")),
                    true);
        } else {
            // Any nonzero code, for example 3, gives success false with resultString as the
            // message.
            return new RegisterResponse(errorCode, resultString,
                    null,
                    false);
        }
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
