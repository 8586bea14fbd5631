package com.mirovel.android.bigpara.license.packages;

public final class LicensePackagesModuleProvideViewFactory implements f.a.a {

  /**
   * Proxies {@link LicensePackagesModule#getView()}.
   */
  public static LicensePackagesCallback proxyProvideView(LicensePackagesModule instance) {
    LicensePackagesCallback view = instance.getView();
    e.a.a.c(view, "Cannot return null from a non-@Nullable @Provides method");
    return view;
  }
}
