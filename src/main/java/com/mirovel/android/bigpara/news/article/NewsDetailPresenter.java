/*
 * Connects one news detail request to a caller's callback. create builds the presenter through
 * NewsDetailPresenterComponent, which supplies a RequestExecutor, a fresh request and the
 * callback. The constructor registers an internal listener on the request. That listener wraps
 * every request event in a Runnable and passes it to runOnExecutor before the callback sees it.
 * execute then hands the request to the executor.
 */
package com.mirovel.android.bigpara.news.article;

import com.mirovel.android.bigpara.newsdetail.request.NewsDetailListener;
import com.mirovel.android.bigpara.newsdetail.request.NewsDetailRequestContract;
import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.RequestResult;

import core.CoreSdk;

public class NewsDetailPresenter extends AsyncBase {
    private RequestExecutor requestExecutor;
    private NewsDetailCallback callback;
    private NewsDetailRequestContract request;

    protected NewsDetailPresenter(RequestExecutor requestExecutor,
                                  NewsDetailRequestContract request,
                                  NewsDetailCallback callback){
        this.requestExecutor = requestExecutor;
        this.request = request;
        this.callback = callback;
        // The listener field initializer runs before this constructor body, so the listener is
        // already assigned when it is registered here.
        request.setListener(listener);
    }

    // Forwards every request event to the callback through runOnExecutor
    private NewsDetailListener listener = new NewsDetailListener() {
        @Override
        public void onLoading() {
            // Events reach the callback only through runOnExecutor, so the callback runs under
            // AsyncBase's executor rather than inside the request code.
            runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    callback.onLoading();
                }
            });
        }

        @Override
        public void onFailure(final RequestResult result) {
            runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure(result);
                }
            });
        }

        @Override
        public void onSuccess(final NewsDetail newsDetail) {
            runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(newsDetail);
                }
            });

        }

        @Override
        public void onServiceError(final String code, final String message) {
            runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    callback.onServiceError(code, message);
                }
            });

        }
    };

    /**
     * Results arrive only through the listener registered in the constructor; this method returns
     * nothing.
     */
    public void execute(){
        requestExecutor.executeSingleRequest(request);
    }

    /**
     * Each call builds a new component and therefore a new presenter and request bound to this
     * newsId. CoreSdk.getModule() must return a non-null module, because setAppComponent rejects
     * null.
     */
    public static NewsDetailPresenter create(NewsDetailCallback callback, int newsId) {
        NewsDetailPresenterProvider provider = NewsDetailPresenterComponent.builder()
                .setAppComponent(CoreSdk.getModule())
                .setArgs(new NewsDetailPresenterArgs(callback, newsId))
                .build();
        return provider.get();
    }
}
