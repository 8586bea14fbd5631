package com.mirovel.android.bigpara.license.request;

import com.mirovel.android.bigpara.license.purchase.LicensePurchaseEvent;

public final class AddLicensePackageRequestImplFactory implements f.a.a {

  /**
   * Proxies {@link AddLicensePackageRequestImpl#AddLicensePackageRequestImpl(LicensePurchaseEvent)}.
   */
  public static AddLicensePackageRequestImpl newAddLicensePackageRequestImpl(
      LicensePurchaseEvent params) {
    return new AddLicensePackageRequestImpl(params);
  }
}
