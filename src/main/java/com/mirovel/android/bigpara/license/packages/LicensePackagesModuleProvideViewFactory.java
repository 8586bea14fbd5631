/*
 * Takes the view callback from a LicensePackagesModule and throws NullPointerException if the
 * module was created with a null view.
 */
package com.mirovel.android.bigpara.license.packages;

public final class LicensePackagesModuleProvideViewFactory {

  /**
   * Proxies {@link LicensePackagesModule#getView()}.
   */
  public static LicensePackagesCallback proxyProvideView(LicensePackagesModule instance) {
    LicensePackagesCallback view = instance.getView();
    dagger.internal.Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
