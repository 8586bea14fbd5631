/*
 * Supplies an ExpertCommentRequest; ExpertCommentRequestFactory implements it.
 */
package com.mirovel.android.bigpara.expertcomment.request;

public interface ExpertCommentRequestProvider {

	ExpertCommentRequest get();
	
}
