/*
 * Receives login outcomes: a LicenseStatus with the credentials used, a failure with result,
 * status code, header text and body, or onCancel. FacebookLoginRequest passes null credentials.
 */
package com.mirovel.android.bigpara.login.request;

import com.mirovel.android.bigpara.license.LicenseStatus;
import com.mirovel.android.bigpara.model.hurpass.model.LoginCredentials;
import com.mirovel.android.core.utilities.request.RequestResult;

public interface LoginRequestCallback {

    void onSuccess(LicenseStatus licenseStatus, LoginCredentials result);

    void onFail(RequestResult requestResult, int errorType, String logText, String errorMessage);

    void onCancel();
}
