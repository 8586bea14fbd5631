/*
 * Loads a list of articles through one request object and passes the outcome to a view. The
 * constructor builds a listener and attaches it to the request. loadArticles only hands that
 * request to the executor, and the results come back through the listener's callbacks. Each
 * callback checks that the view exists, then gives its view call to runOnExecutor. create
 * assembles the presenter through ExpertCommentPresenterFactory, from the CoreSdk app module and a
 * new ExpertCommentModule.
 */
package com.mirovel.android.bigpara.expertcomment;

import com.mirovel.android.bigpara.expertcomment.request.ExpertCommentRequestContract;
import com.mirovel.android.bigpara.expertcomment.request.ExpertCommentRequestListener;
import com.mirovel.android.bigpara.news.article2.Article;
import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.RequestResult;

import core.CoreSdk;

import java.util.ArrayList;
import java.util.List;

public class ExpertCommentPresenter extends AsyncBase {

	private ExpertCommentRequestListener listener;
	private ExpertCommentRequestContract request;
	private RequestExecutor requestManager;
	private ExpertCommentView view;
	private boolean splitColumns;

	/**
	 * The listener is built before the fields are assigned, but it reads view and splitColumns
	 * only when a callback fires after construction, and by then both have been set.
	 */
	protected ExpertCommentPresenter(RequestExecutor requestManager, ExpertCommentRequestContract request, ExpertCommentView callback, boolean splitColumns) {
		this.listener = new ExpertCommentRequestListener() {
			
			@Override
			public void onStart() {
				checkView();
				
				runOnExecutor(new Runnable() {
					@Override
					public void run() {
						view.showLoading();
					}
				});
			}
			
			@Override
			public void onSuccess(final List<Article> list) {
				checkView();
				
				// split mode: first 5 articles go to the first column, the next ones (up to 30) to the second
				final List<Article> column1 = new ArrayList<Article>();
				final List<Article> column2 = new ArrayList<Article>();
				if(splitColumns){
					// Split example: with 12 articles, indices 0 to 4 go to column1 and indices 5
					// to 11 go to column2. With 40 articles, column2 stops at index 29, so it
					// holds 25.
					for (int i = 0; i < list.size() && i < 5; i++) {
						column1.add(list.get(i));
					}

					for (int i = 5; i < list.size() && i < 30; i++) {
						column2.add(list.get(i));
					}
				}else{
					// Without split, column1 stays empty and column2 gets at most the first 30
					// articles.
					for (int i = 0; i < list.size() && i < 30; i++) {
						column2.add(list.get(i));
					}
				}
			    
				runOnExecutor(new Runnable() {
					@Override
					public void run() {
						view.showArticles(column1, column2);
					}
				});
			}
			
			@Override
			public void onServerError(int errorCode, String resultString) {
				checkView();
				
				runOnExecutor(new Runnable() {
					@Override
					public void run() {
						view.showError(RequestResult.FAIL_SERVER);
					}
				});
			}
			
			@Override
			public void onFailure(final RequestResult result) {
				checkView();
				
				runOnExecutor(new Runnable() {
					@Override
					public void run() {
						view.showError(result);
					}
				});
			}
		};

		this.requestManager = requestManager;
		this.request = request;
		this.view = callback;

		this.request.setListener(listener);
		
		this.splitColumns = splitColumns;
	}

	private void checkView() {
		if (view == null) {
			throw new IllegalStateException("The callback is null.");
		}
	}

	public static ExpertCommentPresenter create(ExpertCommentView view, int number, boolean splitColumns) {
		ExpertCommentPresenterFactory.Builder builder = ExpertCommentPresenterFactory.builder();
		builder.setAppModule(CoreSdk.getModule());
		builder.setModule(new ExpertCommentModule(number, view, splitColumns));
		return builder.build().get();
	}

	public void loadArticles(){
		requestManager.executeSingleRequest(request);
	}

}
