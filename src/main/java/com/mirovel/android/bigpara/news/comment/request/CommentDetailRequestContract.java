/*
 * A RequestTask whose results are delivered to a settable CommentDetailRequestListener.
 */
package com.mirovel.android.bigpara.news.comment.request;

import com.mirovel.android.core.utilities.request.RequestTask;

public interface CommentDetailRequestContract extends RequestTask {
  void setCallback(CommentDetailRequestListener callback);
}
