/*
 * Receives the stages of a license package load: its start, an error as a RequestResult, the
 * loaded packages, or a failure with a status and a message.
 */
package com.mirovel.android.bigpara.license.packages;

import com.mirovel.android.core.utilities.request.RequestResult;

import java.util.List;

public interface LicensePackagesCallback {

    void onStart();

    void onError(RequestResult result);

    void onPackagesLoaded(List<LicensePackage> packages);

    void onFailure(String status, String message);

}
