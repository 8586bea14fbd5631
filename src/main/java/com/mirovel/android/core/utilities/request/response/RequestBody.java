/*
 * Prepares an outgoing body for OkHttp. It keeps the plain text and a decoded copy for toString.
 * When a hash key is present it also keeps a checksum and an encrypted form, and the OkHttp body
 * carries the encrypted text. Otherwise the OkHttp body carries the plain text.
 */
package com.mirovel.android.core.utilities.request.response;

import okhttp3.MediaType;

public class RequestBody {

  private String decodedBody;
  private RequestBody(MediaType mediaType, String hashKey,  String body) {
    this.body = body;
    this.decodedBody = d.a.a.a.y.text.StringUtils.urlDecode(body);

    // Without a key, hash and encrypted stay null, so getHash and getEncrypted return null.
    if (d.a.a.a.y.text.StringUtils.isNotEmpty(hashKey)) {
      this.hash = d.a.a.a.y.c.RequestBodyCodec.checksum(hashKey + this.body);
      this.encrypted = d.a.a.a.y.c.RequestBodyCodec.encrypt(hashKey, this.body);
      this.requestBody = okhttp3.RequestBody.create(mediaType, this.encrypted);
    } else {
      this.requestBody = okhttp3.RequestBody.create(mediaType, this.body);
    }
  }

  public static RequestBody create(MediaType mediaType, String hashKey, String body) {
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

  public okhttp3.RequestBody getRequestBody() {
    return requestBody;
  }

  private okhttp3.RequestBody requestBody;

  @Override
  public String toString() {
    return decodedBody;
  }
}
