/*
 * Gets the SslFactory from RequestModule.createSslFactory and throws NullPointerException through
 * Dagger's checkNotNull when it is null.
 */
package com.mirovel.android.core.utilities.request;

public final class SslFactoryProvider {

  public static SslFactory provideSslFactory(RequestModule instance) {
    SslFactory sslFactory = instance.createSslFactory();
    dagger.internal.Preconditions.checkNotNull(sslFactory, "Cannot return null from a non-@Nullable @Provides method");
    return sslFactory;
  }
}
