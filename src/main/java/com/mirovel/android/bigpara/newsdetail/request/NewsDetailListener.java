/*
 * Receives the raw events of a news detail request: loading, success with a parsed article,
 * transport failure or service error.
 */
package com.mirovel.android.bigpara.newsdetail.request;

import com.mirovel.android.bigpara.news.article.NewsDetail;
import com.mirovel.android.core.utilities.request.RequestResult;

public interface NewsDetailListener {
    void onSuccess(NewsDetail newsDetail);
    void onFailure(RequestResult result);
    void onServiceError(String code, String message);
    void onLoading();
}
