/*
 * Gets the license module's repository and throws with a message if the module returns null, so
 * the request factory never receives a null list.
 */
package com.mirovel.android.bigpara.license.request2;

import com.mirovel.android.bigpara.license.packages.LicensePackageList;

import dagger.internal.Preconditions;

public final class LicensePackageRepositoryProvider {
  public static LicensePackageList provideRepository(LicensePackageModule module) {
    return Preconditions.checkNotNull(module.createRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
