package com.mirovel.android.core.utilities.request;

public final class SslFactoryProvider implements f.a.a {

  public static SslFactory provideSslFactory(RequestModule instance) {
    SslFactory sslFactory = instance.createSslFactory();
    e.a.a.c(sslFactory, "Cannot return null from a non-@Nullable @Provides method");
    return sslFactory;
  }
}
