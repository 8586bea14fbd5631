/*
 * Describes a request task that reports its events to a NewsDetailListener set before the request
 * is run.
 */
package com.mirovel.android.bigpara.newsdetail.request;

import com.mirovel.android.core.utilities.request.RequestTask;

public interface NewsDetailRequestContract extends RequestTask{
    void setListener(NewsDetailListener listener);
}
