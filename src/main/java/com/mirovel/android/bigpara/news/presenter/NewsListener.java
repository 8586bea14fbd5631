/*
 * Callbacks a caller implements to receive news results; NewsPresenter relays each
 * NewsRequestListener event to the matching method here.
 */
package com.mirovel.android.bigpara.news.presenter;

import com.mirovel.android.core.utilities.request.RequestResult;

import java.util.List;

public interface NewsListener {
    void onNewsLoaded(List<News> newsList);

    void onError(RequestResult result);

    void onCancelled();

    void onErrorCode(String errorCode, String errorMessage);
}
