/*
 * Lets the request component hand out its built ExpertCommentDetailRequest.
 */
package com.mirovel.android.bigpara.news.comment.request;

public interface CommentDetailRequestProvider {
  ExpertCommentDetailRequest get();
}
