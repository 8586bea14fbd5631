/*
 * Loads the news list for a screen and forwards the results to a NewsListCallback. create builds
 * the presenter through DaggerNewsListComponent. The constructor attaches the options, the store
 * and an internal listener to one list request, which loadInitial, loadPrevious and refresh all
 * reuse by cancelling it, setting its type and running it again. Request starts and responses pass
 * through runOnExecutor from AsyncBase before they reach the callback.
 */
package app.news.inject;

import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.modulesportal.news3.model.News3Entity;
import com.mirovel.android.core.modulesportal.news3.model.News3EntityStore;
import com.mirovel.android.core.modulesportal.news3.model.News3Options;
import com.mirovel.android.core.modulesportal.news3.request.News3ListListener;
import com.mirovel.android.core.modulesportal.news3.request.News3ListRequest;
import com.mirovel.android.core.modulesportal.news3.request.News3ListRequestType;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;

import java.util.List;

public class NewsListPresenter extends AsyncBase {
    private androidx.lifecycle.LifecycleOwner lifecycleOwner;
    private News3ListRequest request;
    private News3EntityStore newsModel;
    private News3Options options;
    private RequestExecutor requestModel;
    private NewsListCallback listCallback;

    private News3ListListener callback = new News3ListListener() {

        private void notifySuccessList(RequestResponse response, News3ListRequestType type,
                                       List<News3Entity> items, boolean totalCount) {
            listCallback.onSuccessList(response, type, items, totalCount);
        }

        private void notifyError(RequestResponse response, News3ListRequestType type) {
            listCallback.onError(response, type);
        }

        private void notifyRequestStart(RequestStartEvent startEvent, News3ListRequestType type) {
            listCallback.onRequestStart(startEvent, type);
        }

        @Override
        public void onResponse(RequestResponse rawResponse, News3ListRequestType type,
                               List<News3Entity> items, boolean totalCount) {
            // Only status 200 counts as success; for any other status the items are dropped and
            // only the response and type are forwarded.
            if (rawResponse.getStatusCode() == 200) {
                runOnExecutor(() -> notifySuccessList(rawResponse, type, items, totalCount));
            } else {
                runOnExecutor(() -> notifyError(rawResponse, type));
            }
        }

        @Override
        public void onRequestStart(RequestStartEvent startEvent, News3ListRequestType type) {
            runOnExecutor(() -> notifyRequestStart(startEvent, type));
        }
    };

    /**
     * Connects the request to the options, store and listener once, and every later load reuses
     * that wiring.
     */
    protected NewsListPresenter(RequestExecutor requestModel, NewsListCallback listCallback,
                                androidx.lifecycle.LifecycleOwner lifecycleOwner, News3ListRequest request, News3Options options, News3EntityStore newsModel) {
        this.requestModel = requestModel;
        this.request = request;
        this.options = options;
        this.newsModel = newsModel;
        this.listCallback = listCallback;
        this.lifecycleOwner = lifecycleOwner;
        request.setOptions(options);
        request.setStore(newsModel);
        request.setListener(callback);
    }

    /**
     * Each call builds a new component and a new NewsModule from the given owner and callback.
     */
    public static NewsListPresenter create(androidx.lifecycle.LifecycleOwner lifecycleOwner, NewsListCallback listCallback) {
        DaggerNewsListComponent.Builder builder = DaggerNewsListComponent.create();
        builder.setAppComponent(CoreSdk.getModule());
        builder.setModule(new NewsModule(lifecycleOwner, listCallback));
        return builder.build().createPresenter();
    }

    /**
     * Returns the same instance that the constructor passed to request.setOptions.
     */
    public News3Options getOptions() {
        return options;
    }

    /**
     * Empties the store first so an initial load starts from nothing; loadPrevious and refresh
     * keep the stored items.
     */
    public void loadInitial() {
        newsModel.clear();
        requestModel.cancelRequest(request);
        request.setType(News3ListRequestType.INITIAL);
        requestModel.executeSingleRequest(request);
    }

    public void loadPrevious() {
        requestModel.cancelRequest(request);
        request.setType(News3ListRequestType.PREVIOUS);
        requestModel.executeSingleRequest(request);
    }

    public void refresh() {
        requestModel.cancelRequest(request);
        request.setType(News3ListRequestType.REFRESH);
        requestModel.executeSingleRequest(request);
    }
}
