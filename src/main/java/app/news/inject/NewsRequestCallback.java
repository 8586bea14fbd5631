/*
 * Receives detail request events from NewsDetailPresenter: the request start, the response with
 * its body, and errors for failures, empty cookie fetches and repeated forbidden responses.
 */
package app.news.inject;

import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

public interface NewsRequestCallback {

    public void onRequestStart(RequestStartEvent startEvent);

    public void onError(RequestResponse response);

    public void onResponse(RequestResponse response, String body);

}
