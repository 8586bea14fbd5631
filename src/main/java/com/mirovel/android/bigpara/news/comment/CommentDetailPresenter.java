/*
 * Loads one expert comment as an Article and reports the outcome to a CommentDetailCallback. The
 * constructor registers an inner listener on the injected request, and load hands that request to
 * the executor. Each listener event is re-posted through runOnExecutor to the matching callback
 * method. create assembles the whole graph through Dagger from an id and a callback.
 */
package com.mirovel.android.bigpara.news.comment;

import com.mirovel.android.bigpara.news.comment.request.CommentDetailRequestContract;
import com.mirovel.android.bigpara.news.comment.request.CommentDetailRequestListener;
import com.mirovel.android.bigpara.news.article2.Article;
import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.RequestResult;

import javax.inject.Inject;

import core.CoreSdk;

public class CommentDetailPresenter extends AsyncBase {

  private RequestExecutor requestManager;
  private CommentDetailRequestContract request;
  private CommentDetailCallback callback;

  /**
   * Each handler checks the callback on the calling thread before posting, so a null callback
   * fails at once rather than inside the posted task.
   */
  private CommentDetailRequestListener requestListener = new CommentDetailRequestListener() {
    @Override public void onError(final RequestResult result) {
      checkCallback();
      runOnExecutor(new Runnable() {
        @Override public void run() {
          callback.onError(result);
        }
      });
    }

    @Override public void onEmpty() {
      checkCallback();
      runOnExecutor(new Runnable() {
        @Override public void run() {
          callback.onEmpty();
        }
      });
    }

    @Override public void onArticle(final Article article) {
      checkCallback();
      runOnExecutor(new Runnable() {
        @Override public void run() {
          callback.onArticle(article);
        }
      });
    }

    // The server error code and description are dropped, and the callback only sees
    // RequestResult.FAIL_SERVER.
    @Override public void onServerError(int errorCode, String errorDesc) {
      checkCallback();
      runOnExecutor(new Runnable() {
        @Override public void run() {
          callback.onError(RequestResult.FAIL_SERVER);
        }
      });
    }
  };

  @Inject protected CommentDetailPresenter(RequestExecutor requestManager, CommentDetailRequestContract request,
      CommentDetailCallback callback) {
    this.requestManager = requestManager;
    this.request = request;
    this.callback = callback;

    // This must happen before load runs, because the request throws IllegalStateException on start
    // or success when its listener is unset.
    request.setCallback(requestListener);
  }

  public void load() {
    checkCallback();
    requestManager.executeSingleRequest(request);
  }

  private void checkCallback() {
    if (callback == null) {
      throw new IllegalStateException("The callback is null.");
    }
  }

  /**
   * Example: create(42, cb) builds a module for id 42, so the injected request fetches comment 42
   * and reports to cb.
   */
  public static CommentDetailPresenter create(int id, CommentDetailCallback callback) {
    return DaggerCommentDetailComponent.builder()
        .setAppComponent(CoreSdk.getModule())
        .setModule(new CommentDetailModule(id, callback))
        .build()
        .get();
  }
}
