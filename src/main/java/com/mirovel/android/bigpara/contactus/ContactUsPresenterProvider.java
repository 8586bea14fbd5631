/*
 * Lets callers obtain a ContactUsPresenter; ContactUsComponent builds a new one per call.
 */
package com.mirovel.android.bigpara.contactus;

public interface ContactUsPresenterProvider {

	ContactUsPresenter get();
}
