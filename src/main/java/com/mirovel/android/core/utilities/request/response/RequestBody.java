package com.mirovel.android.core.utilities.request.response;

import okhttp3.u;
import okhttp3.z;

public class RequestBody {

  private String decodedBody;
  private RequestBody(u mediaType, String hashKey,  String body) {
    this.body = body;
    this.decodedBody = d.a.a.a.y.d.b_2.m(body);

    if (d.a.a.a.y.d.b_2.f(hashKey)) {
      this.hash = d.a.a.a.y.c.a.h(hashKey + this.body);
      this.encrypted = d.a.a.a.y.c.a.d(hashKey, this.body);
      this.requestBody = z.d(mediaType, this.encrypted);
    } else {
      this.requestBody = z.d(mediaType, this.body);
    }
  }

  public static RequestBody create(u mediaType, String hashKey, String body) {
    return new RequestBody(mediaType, hashKey, body);
  }

  public String getHash() {
    return hash;
  }

  public String getBody() {
    return body;
  }

  private String hash;
  private String body;

  public String getEncrypted() {
    return encrypted;
  }

  private String encrypted;

  public z getRequestBody() {
    return requestBody;
  }

  private z requestBody;

  @Override
  public String toString() {
    return decodedBody;
  }
}
