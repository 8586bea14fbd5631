/*
 * Holds the fields of a profile update and serializes them into the JSON body that
 * UpdateUserRequest sends. Device id, user id, full name and email are put unconditionally. Birth
 * date and gender are added only when non-null, and password only when non-empty.
 */
package com.mirovel.android.bigpara.hurpass.update;

import com.mirovel.android.bigpara.model.hurpass.model.Gender;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.request.RequestParameters;

import core.CoreSdk;

import org.json.JSONException;
import org.json.JSONObject;

public class UserUpdateParams {

    private String fullName;
    private String email;
    private String password;
    private FDate birthDate;
    private Gender gender;
    private String userId;

    private UserUpdateParams(String id, String fullName, String email, String password, FDate birthDate, Gender gender) {
        this.fullName = fullName;
        this.email = email;
        this.password = password;
        this.birthDate = birthDate;
        this.gender = gender;
        this.userId = id;
    }

    public static UserUpdateParams create(String id, String fullName, String email, String password, FDate birthDate, Gender gender) {
        return new UserUpdateParams(id, fullName, email, password, birthDate, gender);
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public RequestParameters buildRequestBody() {
        try {
            JSONObject jsonObject = new JSONObject()
                    .put("udid", CoreSdk.getAlertService().getDeviceId())
                    .put("userid", userId)
                    .put("fullname", fullName)
                    .put("email", email);
            // Omitted when null, so an update without a birth date leaves that key out of the
            // body.
            if (birthDate != null) {
                jsonObject.put("birthdate", birthDate.format("YYYY-MM-DD"));
            }

            if (gender != null) {
                jsonObject.put("gender", gender.getKey());
            }
            // An empty password is left out; for example, "" sends no password key while "abc1"
            // sends it. The check needs password to be non-null.
            if (password.length() > 0) {
                jsonObject.put("password", password);
            }

            return RequestParameters.fromJson(jsonObject);
        } catch (JSONException e) {
            AppLogger.throwable(e);
        }

        return null;

    }


}
