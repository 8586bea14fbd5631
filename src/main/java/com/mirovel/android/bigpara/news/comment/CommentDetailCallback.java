/*
 * Receives the outcome of loading one comment detail: an error result, an empty notice, or the
 * parsed article.
 */
package com.mirovel.android.bigpara.news.comment;

import com.mirovel.android.bigpara.news.article2.Article;
import com.mirovel.android.core.utilities.request.RequestResult;

public interface CommentDetailCallback {
  void onError(RequestResult result);

  void onEmpty();

  void onArticle(Article article);
}
