/*
 * Asks an AdjustRequestModule for an AddLicensePackageRequest, and throws through Dagger's
 * Preconditions if the module returns null instead of a request.
 */
package com.mirovel.android.bigpara.adjust;

import com.mirovel.android.bigpara.license.request.AddLicensePackageRequest;

import dagger.internal.Preconditions;

public final class AdjustPresenterFactory {
  public static AddLicensePackageRequest providePresenter(AdjustRequestModule instance) {
    return Preconditions.checkNotNull(instance.providePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
