package com.mirovel.android.bigpara.hurpass.update;

public final class UpdateRequestFactory implements f.a.a {
  public static UpdateUserRequest builder() {
    return new UpdateUserRequest();
  }
}
