/*
 * Creates an AddLicensePackageRequestImpl around the given params through its protected
 * constructor; the component sets its dependencies afterwards.
 */
package com.mirovel.android.bigpara.license.request;

import com.mirovel.android.bigpara.adjust.AdjustEvent2;

public final class AddLicensePackageRequestImplFactory {

  /**
   * Proxies {@link AddLicensePackageRequestImpl#AddLicensePackageRequestImpl(AdjustEvent2)}.
   */
  public static AddLicensePackageRequestImpl newAddLicensePackageRequestImpl(
      AdjustEvent2 params) {
    return new AddLicensePackageRequestImpl(params);
  }
}
