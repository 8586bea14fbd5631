/*
 * Screen-side callbacks for one contact send; invalid-parameter errors also arrive through
 * onFailure.
 */
package com.mirovel.android.bigpara.contactus;

import com.mirovel.android.core.utilities.request.RequestResult;

public interface ContactUsView {

		void onRequestStarted();

		void onSuccess(String message);

		void onFailure(RequestResult result, String message);
}
