/*
 * Receives what the presenter shows: a loading state, an error result, or articles split into two
 * lists.
 */
package com.mirovel.android.bigpara.expertcomment;

import com.mirovel.android.bigpara.news.article2.Article;
import com.mirovel.android.core.utilities.request.RequestResult;

import java.util.List;

public interface ExpertCommentView {

	void showLoading();
	
	void showError(RequestResult result);
	
	void showArticles(List<Article> list, List<Article> list2);
	
}
