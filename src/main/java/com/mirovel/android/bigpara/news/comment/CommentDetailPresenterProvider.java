/*
 * Lets a built component hand out its CommentDetailPresenter through get.
 */
package com.mirovel.android.bigpara.news.comment;

public interface CommentDetailPresenterProvider {
  CommentDetailPresenter get();
}
