/*
 * Holds the values of a sign-up form and turns them into JSON request parameters. create only
 * wraps the constructor. toRequest always writes the device id from the SDK alert service, full
 * name, email, password and the agree flag, then adds birth date and gender only when they are
 * set. If any put fails, the error is logged and null is returned instead of parameters.
 */
package com.mirovel.android.bigpara.hurpass.register.data;

import com.mirovel.android.bigpara.model.hurpass.model.Gender;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.request.RequestParameters;

import core.CoreSdk;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterBody {

    private String fullName;
    private String email;
    private String password;
    private FDate birthDate;
    private Gender gender;
    private boolean agree;

    private RegisterBody(String fullName, String email, String password, FDate birthDate, Gender gender, boolean agree) {
        this.fullName = fullName;
        this.email = email;
        this.password = password;
        this.birthDate = birthDate;
        this.gender = gender;
        this.agree = agree;
    }

    public static RegisterBody create(String fullName, String email, String password, FDate birthDate, Gender gender, boolean agree) {
        return new RegisterBody(fullName, email, password, birthDate, gender, agree);
    }

    /**
     * The agree flag is sent as the string "1" or "0", not as a JSON boolean. A caller gets null
     * when building the JSON throws.
     */
    public RequestParameters toRequest() {
        try {
            JSONObject bodyJson = new JSONObject()
                    .put("udid", CoreSdk.getAlertService().getDeviceId())
                    .put("fullname", fullName)
                    .put("email", email)
                    .put("password", password)
                    .put("agree", agree ? "1" : "0");

            // Birth date and gender are optional fields
            if (birthDate != null) {
                // The pattern string is passed to FDate.format exactly as written.
                bodyJson.put("birthdate", birthDate.format("YYYY-MM-DD"));
            }

            if (gender != null) {
                bodyJson.put("gender", gender.getKey());
            }

            return RequestParameters.fromJson(bodyJson);
        } catch (JSONException e) {
            AppLogger.throwable(e);
        }
        // Reached only after a JSONException has been logged.
        return null;
    }
}
