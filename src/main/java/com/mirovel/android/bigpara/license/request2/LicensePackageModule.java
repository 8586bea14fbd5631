/*
 * Supplies the package list handed to new license requests, and that list starts empty.
 */
package com.mirovel.android.bigpara.license.request2;

import com.mirovel.android.bigpara.license.packages.LicensePackageList;

public class LicensePackageModule {

    public LicensePackageModule() {

    }

    public LicensePackageList createRepository() {
        return LicensePackageList.createEmpty();
    }
}
