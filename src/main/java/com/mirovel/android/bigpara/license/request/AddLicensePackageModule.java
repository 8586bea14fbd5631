/*
 * Carries the AdjustEvent2 whose token, param, type and value AddLicensePackageRequestImpl uses
 * both for the request body and for tracking.
 */
package com.mirovel.android.bigpara.license.request;

import com.mirovel.android.bigpara.adjust.AdjustEvent2;

public class AddLicensePackageModule {

    private AdjustEvent2 params;

    public AddLicensePackageModule(AdjustEvent2 params) {
        this.params = params;
    }

    public AdjustEvent2 getParams() {
        return this.params;
    }
}
