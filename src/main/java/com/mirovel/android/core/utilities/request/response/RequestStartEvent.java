/*
 * Event made when a request starts. Its constructor calls the request's five counter getters but
 * stores nothing, and a null request throws NullPointerException.
 */
package com.mirovel.android.core.utilities.request.response;

import com.mirovel.android.core.utilities.request.BaseRequest;

public class RequestStartEvent {

  public RequestStartEvent(BaseRequest request) {
    request.getTotalCount();
    request.getSuccessCount();
    request.getErrorCount();
    request.getSuccessCountSequential();
    request.getErrorCountSequential();
  }

  public static RequestStartEvent create(BaseRequest request) {
    return new RequestStartEvent(request);
  }
}
