/*
 * A request task that reports its outcomes to a callback, which must be set beforehand.
 */
package com.mirovel.android.bigpara.license.request2;

import com.mirovel.android.core.utilities.request.RequestTask;

public interface LicensePackageRequest extends RequestTask {

    public void setCallback(LicensePackageCallback callback);
}
