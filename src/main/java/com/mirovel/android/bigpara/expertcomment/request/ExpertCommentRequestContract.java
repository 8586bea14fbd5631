/*
 * A request task that also accepts the listener its response callbacks go to.
 */
package com.mirovel.android.bigpara.expertcomment.request;

import com.mirovel.android.core.utilities.request.RequestTask;

public interface ExpertCommentRequestContract extends RequestTask{

	void setListener(ExpertCommentRequestListener listener);
	
}
