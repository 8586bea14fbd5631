package com.mirovel.android.core.modulesportal.news3.request;

import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

public interface News3DetailListener {

	void onSuccess(RequestStartEvent requestStartEvent);

	void onFailure(RequestResponse requestResponse);

	void onError(RequestResponse requestResponse, String responseString);

	void onForbidden(RequestResponse requestResponse);
}
