/*
 * Carries the number a request is made for and creates a new ArticleListParser for each request
 * the factory builds.
 */
package com.mirovel.android.bigpara.expertcomment.request;

import com.mirovel.android.bigpara.expertcomment.parser.ArticleListParser;

public class ExpertCommentRequestModule {

	private int number;

	public ExpertCommentRequestModule(int number) {
		this.number = number;
	}

	public int getNumber() {
		return number;
	}

	public ArticleListParser createParser(){
		return ArticleListParser.create();
	}

}
