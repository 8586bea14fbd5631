/*
 * Source of injected license requests; the component above implements it.
 */
package com.mirovel.android.bigpara.license.request2;

public interface LicensePackageRequestProvider {
  LicensePackageRequestImpl get();
}
