package com.mirovel.android.bigpara.license.request2;

import com.mirovel.android.bigpara.license.packages.LicensePackageList;

import f.a.a;

public final class LicensePackageRequestImplFactory implements a {
  public static LicensePackageRequestImpl provideRequest(LicensePackageList repository) {
    return new LicensePackageRequestImpl(repository);
  }
}
