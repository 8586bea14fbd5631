/*
 * Describes one request for expert-comment articles and turns its response into listener
 * callbacks. The form carries the number, and the URL joins the data URL from getRequestInfo2 with
 * "newsandarticles/1". On start, on a transport error, and on a parsed success or server error,
 * each callback first checks that a listener was set. setListener must therefore be called before
 * the request runs.
 */
package com.mirovel.android.bigpara.expertcomment.request;

import com.mirovel.android.bigpara.expertcomment.parser.ArticleListParser;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExpertCommentRequest extends BaseController implements ExpertCommentRequestContract {

	private ExpertCommentRequestListener listener;
	private ArticleListParser parser2;
	private int number;

	protected ExpertCommentRequest(ArticleListParser parser2, int number) {
		this.parser2 = parser2;
		this.number = number;
	}

	private void checkListener() {
		if (listener == null) {
			throw new IllegalStateException("The callback is null. Use setCallback() method.");
		}
	}

	/**
	 * create wires the request through ExpertCommentRequestFactory and passes the request manager
	 * from CoreSdk as the request module, so every call yields a new request with its own parser.
	 */
	public static ExpertCommentRequestContract create(int number) {
		ExpertCommentRequestFactory.Builder builder = ExpertCommentRequestFactory.builder();
		builder.setAppModule(CoreSdk.getModule());
		builder.setRequestModule(CoreSdk.getRequestManager());
		builder.setModule(new ExpertCommentRequestModule(number));
		return builder.build().get();
	}
	
	@Override
	public String getTag() {
		return "ExpertCommentListRequest";
	}
	
	@Override
	protected void onRequestError(RequestResponse response, String responseBody) {
		checkListener();
		listener.onFailure(response.getResult());
	}
	
	@Override
	protected void onRequestStart(RequestStartEvent event) {
		checkListener();
		listener.onStart();
	}
	
	@Override
	protected void onRequestSuccess(RequestResponse response, String responseBody) {
		checkListener();
		
		try {
			// The body must be an object holding an "article" object. That object needs an
			// errorCode whose string form parses as an int, a resultString, and, when errorCode is
			// 0, an articleList. resultString is read even on success, so its absence counts as a
			// parse error.
			JSONObject article = new JSONObject(responseBody).getJSONObject("article");
			int errorCode = Integer.parseInt(article.getString("errorCode"));
			String resultString = article.getString("resultString");
			
	    	if (errorCode == 0) {
	    		JSONArray jsonArray = article.getJSONArray("articleList");
	    		
		    	listener.onSuccess(parser2.parse(jsonArray));
			} else {
				// Any nonzero code reaches onServerError; for example, "3" arrives as 3 along with
				// the server's text.
				listener.onServerError(errorCode, resultString);
			}
	    	
		} catch (JSONException exception) {
			AppLogger.exceptionWithMessage("ExpertCommentListRequest", "", exception);
			onParseError(responseBody);
		}
	}
	
	@Override
	public RequestParameters getParameters() {
		RequestParameters.FormBuilder builder = RequestParameters.newFormBuilder();
		builder.add("number", number);
		return builder.build();
	}
	
	@Override
	public RequestType getRequestType() {
		return RequestType.MOBILE_SERVER;
	}
	
	@Override
	public void setListener(ExpertCommentRequestListener listener) {
		this.listener = listener;
	}
	
	@Override
	public RequestURL getRequestUrl() {
		return RequestURL.fromUrlParts(
			getRequestInfo2().getDataUrl(),
			"newsandarticles/1");
	}


}
