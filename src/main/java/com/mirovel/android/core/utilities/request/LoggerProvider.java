/*
 * Static Dagger-style helper that takes the logger from a RequestModule and throws
 * NullPointerException if it is null.
 */
package com.mirovel.android.core.utilities.request;

public final class LoggerProvider {

  public static RequestStatusListener provideLogger(RequestModule instance) {
    RequestStatusListener logger = instance.getLogger();
    dagger.internal.Preconditions.checkNotNull(logger, "Cannot return null from a non-@Nullable @Provides method");
    return logger;
  }
}
