/*
 * Reports a login outcome to its caller: a request failure, server error text, a cancellation, or
 * the resulting license status.
 */
package com.mirovel.android.bigpara.login;

import com.mirovel.android.bigpara.license.LicenseStatus;
import com.mirovel.android.core.utilities.request.RequestResult;

public abstract class LoginCallback {

  public abstract void onRequestError(RequestResult requestResult);

  public abstract void onErrorMessage(String message);

  public abstract void onCancel();

  public abstract void onSuccess(LicenseStatus licenseStatus);
}
