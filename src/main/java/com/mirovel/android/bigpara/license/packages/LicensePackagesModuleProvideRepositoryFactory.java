/*
 * Takes the repository from a LicensePackagesModule and throws NullPointerException with the given
 * message when it is null. A presenter built through the component therefore never receives a null
 * repository.
 */
package com.mirovel.android.bigpara.license.packages;

import com.mirovel.android.bigpara.license.request2.LicensePackageRequest;

public final class LicensePackagesModuleProvideRepositoryFactory {

  /**
   * Proxies {@link LicensePackagesModule#getRepository()}.
   */
  public static LicensePackageRequest proxyProvideRepository(LicensePackagesModule instance) {
    LicensePackageRequest repository = instance.getRepository();
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
