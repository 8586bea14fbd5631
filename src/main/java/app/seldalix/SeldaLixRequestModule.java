/*
 * Static provider that asks a SeldaLixModule for its DepthRequest and throws NullPointerException
 * with the quoted message if that request is null.
 */
package app.seldalix;

import seldalix.request.DepthRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SeldaLixRequestModule {
  public static DepthRequest provideDepthRequest(SeldaLixModule instance) {
    DepthRequest provideDepthRequest = instance.provideDepthRequest();
    Preconditions.checkNotNull(provideDepthRequest, "Cannot return null from a non-@Nullable @Provides method");
    return provideDepthRequest;
  }
}
