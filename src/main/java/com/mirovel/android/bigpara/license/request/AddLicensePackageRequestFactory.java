/*
 * Returns a ready AddLicensePackageRequestImpl; DaggerAddLicensePackageComponent implements it.
 */
package com.mirovel.android.bigpara.license.request;

public interface AddLicensePackageRequestFactory {
  AddLicensePackageRequestImpl get();
}
