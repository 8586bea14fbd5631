/*
 * Callbacks a request reports to: a start, the parsed articles, a nonzero server code with its
 * text, or a failed request result.
 */
package com.mirovel.android.bigpara.expertcomment.request;

import com.mirovel.android.bigpara.news.article2.Article;
import com.mirovel.android.core.utilities.request.RequestResult;

import java.util.List;

public interface ExpertCommentRequestListener {

	void onStart();

	void onSuccess(List<Article> list);

	void onServerError(int errorCode, String resultString);

    void onFailure(RequestResult result);

}
