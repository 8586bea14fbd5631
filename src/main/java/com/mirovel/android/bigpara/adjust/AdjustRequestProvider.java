/*
 * Returns a ready AdjustEventRequest. AdjustRequestComponent implements it and creates a new
 * request on each call.
 */
package com.mirovel.android.bigpara.adjust;

public interface AdjustRequestProvider {
    AdjustEventRequest get();
}
