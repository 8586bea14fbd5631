/*
 * Receives the outcome of one news detail load: the loading start, the parsed article, a transport
 * failure or a service error code.
 */
package com.mirovel.android.bigpara.news.article;

import com.mirovel.android.core.utilities.request.RequestResult;

public interface NewsDetailCallback {
    void onSuccess(NewsDetail newsDetail);
    void onFailure(RequestResult result);
    void onServiceError(String code, String message);
    void onLoading();
}
