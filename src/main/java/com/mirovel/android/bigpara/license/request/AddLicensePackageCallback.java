/*
 * Receives the stages of an AddLicensePackageRequestImpl call: its start, a RequestResult, a
 * rejected status with its message, or an accepted message.
 */
package com.mirovel.android.bigpara.license.request;

import com.mirovel.android.core.utilities.request.RequestResult;

public interface AddLicensePackageCallback {

    void onStart();

    void onSuccess(RequestResult result);

    void onStatusError(String status, String message);

    void onMessage(String message);

}
