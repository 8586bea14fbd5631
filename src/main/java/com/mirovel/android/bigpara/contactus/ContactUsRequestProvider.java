/*
 * Returns ContactUsRequest instances; ContactUsRequestComponent makes and injects a new one per
 * call.
 */
package com.mirovel.android.bigpara.contactus;

public interface ContactUsRequestProvider {
	ContactUsRequest get();
}
