package com.mirovel.android.bigpara.license.request;

import com.mirovel.android.bigpara.license.purchase.LicensePurchaseEvent;

public class AddLicensePackageModule {

    private LicensePurchaseEvent params;

    public AddLicensePackageModule(LicensePurchaseEvent params) {
        this.params = params;
    }

    public LicensePurchaseEvent getParams() {
        return this.params;
    }
}
