package com.mirovel.android.bigpara.license.request2;

import com.mirovel.android.bigpara.license.packages.LicensePackage;
import com.mirovel.android.core.utilities.request.RequestResult;

import java.util.List;

/**
 * Receives license request outcomes: the start, the parsed packages, a refused status with its
 * message, or a request error result.
 */
public interface LicensePackageCallback {

    public void onStart();

    public void onComplete(List<LicensePackage> list);

    public void onFail(String str, String msg);

    public void onError(RequestResult requestError);
}
