package com.mirovel.android.bigpara.license.request;

import com.mirovel.android.bigpara.license.purchase.LicensePurchaseEvent;

public final class AddLicensePackageModuleProvidesFactory implements f.a.a {

  /**
   * Proxies {@link AddLicensePackageModule#getParams()}.
   */
  public static LicensePurchaseEvent proxyProvidesParams(AddLicensePackageModule instance) {
    LicensePurchaseEvent params = instance.getParams();
    e.a.a.c(params, "Cannot return null from a non-@Nullable @Provides method");
    return params;
  }
}
