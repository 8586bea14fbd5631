/*
 * Creates an empty UpdateUserRequest, whose fields UpdateRequestComponent injects afterwards.
 */
package com.mirovel.android.bigpara.hurpass.update;

public final class UpdateRequestFactory {
  public static UpdateUserRequest builder() {
    return new UpdateUserRequest();
  }
}
