/*
 * Constructs a license request from a package list; the calling component injects its fields
 * afterwards.
 */
package com.mirovel.android.bigpara.license.request2;

import com.mirovel.android.bigpara.license.packages.LicensePackageList;

public final class LicensePackageRequestImplFactory {
  public static LicensePackageRequestImpl provideRequest(LicensePackageList repository) {
    return new LicensePackageRequestImpl(repository);
  }
}
