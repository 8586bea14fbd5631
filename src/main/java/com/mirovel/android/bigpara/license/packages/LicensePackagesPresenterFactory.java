/*
 * Returns a LicensePackagesPresenter; DaggerLicensePackagesComponent implements it.
 */
package com.mirovel.android.bigpara.license.packages;

public interface LicensePackagesPresenterFactory {
  LicensePackagesPresenter get();
}
