/*
 * Fetches one expert comment from the mobile server by id and turns the response into listener
 * events. The executor drives the BaseController hooks: a start fires onEmpty, and a failed
 * request fires onError with its result. A successful body is parsed into either onArticle or
 * onServerError. setCallback must be called before the request runs, since the start and success
 * hooks throw IllegalStateException without a listener.
 */
package com.mirovel.android.bigpara.news.comment.request;

import com.mirovel.android.bigpara.news.article2.Article;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import javax.inject.Inject;
import javax.inject.Named;

import core.CoreSdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * uzman yorumları iç sayfa
 */

public class ExpertCommentDetailRequest extends BaseController implements CommentDetailRequestContract {

  private CommentDetailRequestListener callback;
  private int id;

  @Inject protected ExpertCommentDetailRequest(@Named("id") int id) {
    this.id = id;
  }

  private void checkCallback() {
    if (callback == null) {
      throw new IllegalStateException("The callback is null. Use setCallback() method.");
    }
  }

  @Override protected void onRequestError(RequestResponse response, String payload) {
    callback.onError(response.getResult());
  }

  @Override protected void onRequestStart(RequestStartEvent event) {
    checkCallback();
    callback.onEmpty();
  }

  /**
   * Expects the shape {"article": {"errorCode", "resultString", "article": {...}}}. Example:
   * errorCode "0" passes the inner article to Article.fromJson, while errorCode "5" reports
   * onServerError(5, resultString) instead.
   */
  @Override protected void onRequestSuccess(RequestResponse response, String body) {
    checkCallback();

    try {
      JSONObject contentJson = new JSONObject(body);
      JSONObject articleJson = contentJson.getJSONObject("article");
      // getString also accepts a numeric JSON value and returns its text, so both 0 and "0" parse.
      int errorCode = Integer.parseInt(articleJson.getString("errorCode"));
      String errorDesc = articleJson.getString("resultString");

      if (errorCode == 0) {
        JSONObject jsonArticleDetail = articleJson.getJSONObject("article");
        callback.onArticle(Article.fromJson(jsonArticleDetail));
      } else {
        callback.onServerError(errorCode, errorDesc);
      }
    } catch (JSONException e) {
      AppLogger.exceptionWithMessage("ExpertCommentDetailRequest", "", e);
      onParseError(body);
    }
  }

  @Override public RequestType getRequestType() {
    return RequestType.MOBILE_SERVER;
  }

  @Override public RequestParameters getParameters() {
    return null;
  }

  /**
   * Example: id 42 appends the part "newsandarticles/1/42" to the configured data URL.
   */
  @Override public RequestURL getRequestUrl() {
    return RequestURL.fromUrlParts(
        getRequestInfo().getDataUrl(),
        "newsandarticles/1/" + id
    );
  }

  @Override public String getTag() {
    return "ExpertCommentDetailRequest";
  }

  @Override public void setCallback(CommentDetailRequestListener callback) {
    this.callback = callback;
  }

  /**
   * CoreSdk's request manager serves as the RequestModule instance, and the id module feeds the
   * injected constructor.
   */
  public static CommentDetailRequestContract create(int id) {
    return DaggerCommentDetailRequestComponent.builder()
        .setAppComponent(CoreSdk.getModule())
        .setRequestDependency(CoreSdk.getRequestManager())
        .setModule(new CommentDetailRequestModule(id))
        .build()
        .get();
  }
}
