/*
 * Supplies the request layer's collaborators to the static provider classes: a status listener, a
 * ResponseDecoder, a BodyParser and an SslFactory. getLogger never returns null, because both
 * constructors leave a no-op listener in place when none is given. Each create method builds a new
 * object on every call, and subclasses can override any of them.
 */
package com.mirovel.android.core.utilities.request;

import com.mirovel.android.core.utilities.request.response.BodyParser;
import com.mirovel.android.core.utilities.request.response.ResponseDecoder;

public class RequestModule {

  private RequestStatusListener logger =
      new RequestStatusListener() {
        @Override
        public void onRequestStatus(Class clazz, int statusMessageCode, String statusMessage) {}
      };

  /** Creates the payload decoder; subclasses may override it. */
  public ResponseDecoder createPayloadDecoder() {
    return new ResponseDecoder();
  }

  public RequestStatusListener getLogger() {
    return logger;
  }

  public SslFactory createSslFactory() {
    return SslFactory.create();
  }

  public BodyParser createMultipartSplitter() {
    return new BodyParser();
  }

  public RequestModule(RequestStatusListener requestStatusListener) {
    this.logger =
        requestStatusListener != null
            ? requestStatusListener
            : new RequestStatusListener() {
              @Override
              public void onRequestStatus(Class clazz, int statusMessageCode, String statusMessage) {

              }
            };
  }

  public RequestModule() {}
}
