package com.mirovel.android.core.modulesportal.news3.request;

import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

/**
 * Receives the outcome of a News3DetailRequest: its start, the raw body on success, a 403 through
 * onForbidden and any other error through onFailure.
 */
public interface News3DetailListener {

	void onRequestStart(RequestStartEvent requestStartEvent);

	void onFailure(RequestResponse requestResponse);

	void onResponse(RequestResponse requestResponse, String responseString);

	void onForbidden(RequestResponse requestResponse);
}
