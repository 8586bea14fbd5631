/*
 * Connects a caller's NewsListener to one news request. The constructor registers requestListener
 * on the request, and execute() hands that request to the executor. Each callback the request
 * raises is forwarded to the caller's listener through the inherited runOnExecutor. create() is
 * the entry point and builds the executor, request and listener through NewsPresenterFactory.
 */
package com.mirovel.android.bigpara.news.presenter;

import com.mirovel.android.bigpara.news.request.NewsRequestContract;
import com.mirovel.android.bigpara.news.request.NewsRequestListener;
import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.RequestResult;

import java.util.List;

import core.CoreSdk;

public class NewsPresenter extends AsyncBase {

    private NewsRequestContract request;
    private RequestExecutor requestExecutor;
    private NewsListener listener;

    /**
     * Field initializers run before the constructor body, so this adapter already exists when the
     * constructor passes it to setCallback. Each method captures its arguments as finals and posts
     * the listener call through runOnExecutor instead of calling it directly.
     */
    private NewsRequestListener requestListener = new NewsRequestListener() {
        @Override
        public void onCancelled() {
            runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    listener.onCancelled();
                }
            });
        }

        @Override
        public void onError(final RequestResult error) {
            runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    listener.onError(error);
                }
            });
        }

        @Override
        public void onNewsLoaded(final List<News> newsList) {
            runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    listener.onNewsLoaded(newsList);
                }
            });
        }

        @Override
        public void onErrorCode(final String errorCode, final String errorMessage) {
            runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    listener.onErrorCode(errorCode, errorMessage);
                }
            });
        }
    };

    /**
     * Each call submits the same request object again. Results come back through requestListener,
     * not as a return value.
     */
    public void execute() {
        requestExecutor.executeSingleRequest(this.request);
    }

    protected NewsPresenter(RequestExecutor requestExecutor,
                            NewsRequestContract request,
                            NewsListener listener) {
        this.requestExecutor = requestExecutor;
        this.request = request;
        this.listener = listener;
        // Without this registration, NewsRequest's ensureCallback would throw
        // IllegalStateException on its first response callback.
        this.request.setCallback(this.requestListener);
    }

    /**
     * Haber listesini almak için bu method kullanılmalıdır.
     * @param listener sonuçların döneceği haber dinleyicisi.
     * @param number çekilecek haber sayısı. Bilgiler için
     *                  {@link com.mirovel.android.bigpara.news.request.NewsRequest#create(int)} methoduna bakınız.
     */
    public static NewsPresenter create(NewsListener listener, int number) {
        // Every call builds a new presenter with a fresh request for the given number.
        return NewsPresenterFactory.builder()
                .setComponent(CoreSdk.getModule())
                .setArgs(new NewsPresenterArgs(listener, number))
                .build()
                .get();
    }
}
