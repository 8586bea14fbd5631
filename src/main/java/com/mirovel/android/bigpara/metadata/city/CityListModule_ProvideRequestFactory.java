/*
 * Supplies a CityListRequest from the module as a Provider. Each call, static or through get, runs
 * the module's provideRequest again and throws if it returns null.
 */
package com.mirovel.android.bigpara.metadata.city;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CityListModule_ProvideRequestFactory implements Provider<CityListRequest> {

    public static CityListRequest provideRequest(CityListModule instance) {
    return Preconditions.checkNotNull(instance.provideRequest(), "Cannot return null from a non-@Nullable @Provides method");
        }

@Override
public CityListRequest get() {
        return provideRequest(module);
        }

private final CityListModule module;

public CityListModule_ProvideRequestFactory(CityListModule module) {
        this.module = module;
        }
}
