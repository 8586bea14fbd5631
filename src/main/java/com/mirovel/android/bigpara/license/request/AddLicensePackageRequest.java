/*
 * A RequestTask that sends its results to an AddLicensePackageCallback, and that callback must be
 * set before the request runs.
 */
package com.mirovel.android.bigpara.license.request;

import com.mirovel.android.core.utilities.request.RequestTask;

public interface AddLicensePackageRequest extends RequestTask {

    void setCallback(AddLicensePackageCallback callback);
}
