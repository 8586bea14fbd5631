/*
 * Receives list load events from NewsListPresenter, each tagged with the request type: request
 * starts, successful lists with the response, items and flag from the listener, and errors for any
 * non-200 response.
 */
package app.news.inject;

import com.mirovel.android.core.modulesportal.news3.model.News3Entity;
import com.mirovel.android.core.modulesportal.news3.request.News3ListRequestType;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import java.util.List;

public interface NewsListCallback {


    public void onRequestStart(RequestStartEvent startEvent, News3ListRequestType type);

    public void onSuccessList(RequestResponse response, News3ListRequestType type, List<News3Entity> items, boolean totalCount);

    public void onError(RequestResponse error, News3ListRequestType type);
}
