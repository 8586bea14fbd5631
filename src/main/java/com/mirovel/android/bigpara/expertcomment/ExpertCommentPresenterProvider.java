/*
 * Supplies an ExpertCommentPresenter; ExpertCommentPresenterFactory implements it.
 */
package com.mirovel.android.bigpara.expertcomment;

public interface ExpertCommentPresenterProvider {
	ExpertCommentPresenter get();
}
