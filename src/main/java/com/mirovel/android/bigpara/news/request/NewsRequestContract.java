package com.mirovel.android.bigpara.news.request;

import com.mirovel.android.core.utilities.request.RequestTask;

/**
 * A request task whose results go to the NewsRequestListener set through setCallback.
 */
public interface NewsRequestContract extends RequestTask {
    /**
     * Callback'in ayarlandığı method
     * @param listener callback
     */
    void setCallback(NewsRequestListener listener);
}
