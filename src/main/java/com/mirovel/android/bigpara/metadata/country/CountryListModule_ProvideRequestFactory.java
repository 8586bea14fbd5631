/*
 * Supplies a CountryListRequest from the module as a Provider. Each call, static or through get,
 * runs the module's provideRequest again and throws if it returns null.
 */
package com.mirovel.android.bigpara.metadata.country;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CountryListModule_ProvideRequestFactory implements Provider<CountryListRequest> {

    public static CountryListRequest provideRequest(CountryListModule instance) {
    return Preconditions.checkNotNull(instance.provideRequest(), "Cannot return null from a non-@Nullable @Provides method");
        }

@Override
public CountryListRequest get() {
        return provideRequest(module);
        }

private final CountryListModule module;

public CountryListModule_ProvideRequestFactory(CountryListModule module) {
        this.module = module;
        }
}
