/*
 * Supplies the presenter's dependencies. It keeps the view callback passed to its constructor, and
 * it obtains the request repository from LicensePackageRequestImpl.createRequest() on every call
 * to getRepository().
 */
package com.mirovel.android.bigpara.license.packages;

import com.mirovel.android.bigpara.license.request2.LicensePackageRequest;
import com.mirovel.android.bigpara.license.request2.LicensePackageRequestImpl;

public class LicensePackagesModule {

    private LicensePackagesCallback view;

    public LicensePackagesModule(LicensePackagesCallback view) {
        this.view = view;
    }

    public LicensePackagesCallback getView() {
        return this.view;
    }

    public LicensePackageRequest getRepository() {
        return LicensePackageRequestImpl.createRequest();
    }
}
