/*
 * Holds the number, view and split flag that one expert-comment screen is built with, and hands
 * them to the presenter factory; createRequest builds a new request for that number on each call.
 */
package com.mirovel.android.bigpara.expertcomment;

import com.mirovel.android.bigpara.expertcomment.request.ExpertCommentRequest;
import com.mirovel.android.bigpara.expertcomment.request.ExpertCommentRequestContract;

public class ExpertCommentModule {

	private int number;
	private boolean split;
	private ExpertCommentView view;

	public ExpertCommentModule(int number, ExpertCommentView view, boolean splitColumns) {
		this.number = number;
		this.view = view;
		this.split = splitColumns;
	}

	public boolean isSplit(){
		return split;
	}
	
	public ExpertCommentView getView() {
		return view;
	}

	public ExpertCommentRequestContract createRequest() {
		return ExpertCommentRequest.create(number);
	}

}
