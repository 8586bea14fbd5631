/*
 * Reads the AdjustEvent2 from an AddLicensePackageModule and throws NullPointerException if it is
 * null, so the request is never constructed without params.
 */
package com.mirovel.android.bigpara.license.request;

import com.mirovel.android.bigpara.adjust.AdjustEvent2;

public final class AddLicensePackageModuleProvidesFactory {

  /**
   * Proxies {@link AddLicensePackageModule#getParams()}.
   */
  public static AdjustEvent2 proxyProvidesParams(AddLicensePackageModule instance) {
    AdjustEvent2 params = instance.getParams();
    dagger.internal.Preconditions.checkNotNull(params, "Cannot return null from a non-@Nullable @Provides method");
    return params;
  }
}
