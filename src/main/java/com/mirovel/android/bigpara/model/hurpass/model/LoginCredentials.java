/*
 * Pairs an email and password and converts them to and from a JSON object for storage; missing
 * keys read back as empty strings, matching the no-argument constructor.
 */
package com.mirovel.android.bigpara.model.hurpass.model;

import com.mirovel.android.core.utilities.storage.json.JsonObjectStorable;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginCredentials extends JsonObjectStorable {

	public LoginCredentials() {
		email = "";
		password = "";
	}

	protected LoginCredentials(String email, String password) {
		this.email = email;
		this.password = password;
	}

	protected String email;

	/**
	 * Public factory, since the two-argument constructor is protected.
	 */
	public static LoginCredentials of(String email, String password) {
		return new LoginCredentials(email, password);
	}

	public String getEmail() {
		return email;
	}

	public String getPassword() {
		return password;
	}

	protected String password;

	@Override
	public void fromJSON(JSONObject jsonObject) {
		email = jsonObject.optString("email", "");
		password = jsonObject.optString("password", "");
	}

	@Override
	public JSONObject toJSON() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("email", email).put("password", password);
		return jsonObject;
	}
}
