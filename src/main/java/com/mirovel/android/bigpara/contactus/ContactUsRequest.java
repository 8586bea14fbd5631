/*
 * A BaseController that sends the contact form's parameters to the URL held under the sendMailURL
 * config value and turns the outcome into ContactUsListener calls. setListener and setForm must be
 * called before the request runs: getParameters reads the form, and the success and error paths
 * call the listener without a null check. A JSON body whose error flag is false or absent means
 * success, and error true is reported as invalid parameters. A body that cannot be parsed is
 * logged and passed to onParseError.
 */
package com.mirovel.android.bigpara.contactus;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;

import org.json.JSONException;
import org.json.JSONObject;

public class ContactUsRequest extends BaseController {

	protected ContactUsRequest(){}

	private ContactUsListener listener;

	private ContactUsForm form;

	public static ContactUsRequest create(){
		return ContactUsRequestComponent.builder()
				.setAppComponent(CoreSdk.getModule())
				.setRequestModule(CoreSdk.getRequestManager())
				.build()
				.get();
	}

	@Override
	protected void onRequestSuccess(RequestResponse response, String body) {
		try {
			JSONObject json = new JSONObject(body);
			// Example: {"error":false,"message":"ok"} gives onSuccess("ok"). A body with no error
			// key also counts as success, with an empty message if none is given.
			if (!json.optBoolean("error", false))
				listener.onSuccess(json.optString("message", ""));
			else {
				// When the server reports an error without a message, a fixed fallback text is
				// sent instead.
				String message = json.optString("message", "Bir hata oluştu. Lütfen tekrar deneyiniz.");
				listener.onInvalidParameters(message);
			}
		} catch (JSONException e) {
			AppLogger.exception("ContactUsRequest", e);
			onParseError(body);
		}
	}

	@Override
	protected void onRequestError(RequestResponse response, String body) {
		listener.onFailure(response.getResult(), response.getStatusCode(), response.getResultMessage(), body);
	}

	@Override
	protected void onRequestStart(RequestStartEvent requestEvent) {
		// This is the only callback that checks for a null listener.
		if (listener != null)
			listener.onRequestStarted();
	}

	@Override
	public RequestType getRequestType() {
		return RequestType.GENERIC_GET;
	}

	@Override
	public RequestParameters getParameters() {
		return form.buildParams();
	}

	@Override
	public String getTag() {
		return "ContactUsRequest";
	}

	@Override
	public RequestURL getRequestUrl() {
		// The URL is read from config on every call rather than stored.
		return RequestURL.fromUrl(getRequestInfo2().getConfigValue("sendMailURL"));
	}

	public void setListener(ContactUsListener listener) {
		this.listener = listener;
	}

	public void setForm(ContactUsForm form) {
		this.form = form;
	}
}
