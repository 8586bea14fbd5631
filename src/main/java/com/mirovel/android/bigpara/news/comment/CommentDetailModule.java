/*
 * Supplies the presenter's per-screen inputs: the caller's callback as given, and a comment detail
 * request for the stored id.
 */
package com.mirovel.android.bigpara.news.comment;

import com.mirovel.android.bigpara.news.comment.request.CommentDetailRequestContract;
import com.mirovel.android.bigpara.news.comment.request.ExpertCommentDetailRequest;

import dagger.Module;
import dagger.Provides;

@Module public class CommentDetailModule {
  private CommentDetailCallback callback;
  private int id;

  public CommentDetailModule(int id, CommentDetailCallback callback) {
    this.id = id;
    this.callback = callback;
  }

  @Provides public CommentDetailCallback getCallback() {
    return callback;
  }

  /**
   * Each call builds a fresh request through ExpertCommentDetailRequest.create, so separate
   * presenters get separate request objects.
   */
  @Provides public CommentDetailRequestContract getRequest() {
    return ExpertCommentDetailRequest.create(id);
  }
}
