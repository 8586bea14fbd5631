/*
 * Parses a server reply to a user create or update call into a success flag, a message and, on
 * success, a HurpassUser.
 */
package com.mirovel.android.bigpara.hurpass.create;

import com.mirovel.android.bigpara.model.hurpass.model.HurpassUser;

import org.json.JSONException;
import org.json.JSONObject;

public class UserCreateResult {

    private HurpassUser user;
    private String message;
    private boolean success;

    private UserCreateResult(int errorCode, String message, HurpassUser user, boolean success) {
        this.message = message;
        this.user = user;
        this.success = success;
    }


    public static UserCreateResult fromJson(JSONObject json) throws JSONException {
        // Expects the reply to be wrapped in a "create" object. Any missing key or wrong type
        // throws JSONException to the caller.
        JSONObject jCreate = json.getJSONObject("create");
        int errorCode = jCreate.getInt("errorCode");
        // errorCode 0 means success and requires a hurpassUser object. Any other code gives a
        // failed result with a null user; for example, errorCode 5 gives success false and keeps
        // only resultString.
        if (errorCode == 0) {
            String msg = jCreate.getString("resultString");
            HurpassUser user = HurpassUser.parse(jCreate.getJSONObject("hurpassUser"));
            return new UserCreateResult(errorCode, msg, user, true);

        } else {
            String msg = jCreate.getString("resultString");
            return new UserCreateResult(errorCode, msg, null, false);
        }

    }

    public HurpassUser getUser() {
        return user;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
