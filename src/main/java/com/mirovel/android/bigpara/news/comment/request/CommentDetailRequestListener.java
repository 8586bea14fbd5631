/*
 * Receives raw request outcomes, and unlike CommentDetailCallback it also gets server error codes
 * with their descriptions.
 */
package com.mirovel.android.bigpara.news.comment.request;

import com.mirovel.android.bigpara.news.article2.Article;
import com.mirovel.android.core.utilities.request.RequestResult;

public interface CommentDetailRequestListener {
  void onError(RequestResult result);

  void onEmpty();

  void onArticle(Article article);

  void onServerError(int error, String errorDes);
}
