/*
 * Static provider that takes the CloudTraderDefinitionRequest from SeldaLixModule.provideStreamer
 * and rejects a null result, so the presenter's constructor can safely call setListener on it.
 */
package app.seldalix;

import app.request.settings.CloudTraderDefinitionRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SeldaLixStreamerModule {
  public static CloudTraderDefinitionRequest provideStreamer(SeldaLixModule instance) {
    CloudTraderDefinitionRequest provideStreamer = instance.provideStreamer();
    Preconditions.checkNotNull(provideStreamer, "Cannot return null from a non-@Nullable @Provides method");
    return provideStreamer;
  }
}
