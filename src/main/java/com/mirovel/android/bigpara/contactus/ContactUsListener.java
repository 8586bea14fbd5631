/*
 * Callbacks a ContactUsRequest raises during one send: its start, then a transport failure, a
 * server-reported error or success.
 */
package com.mirovel.android.bigpara.contactus;

import com.mirovel.android.core.utilities.request.RequestResult;

public interface ContactUsListener {

		void onRequestStarted();

		void onFailure(RequestResult result, int errorCode, String errorMessage, String errorBody);

		void onInvalidParameters(String message);

		void onSuccess(String message);
}
