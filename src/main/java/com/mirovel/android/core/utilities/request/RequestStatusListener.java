/*
 * Callback receiving the request class, an HTTP or negative internal status code, and the task
 * tag.
 */
package com.mirovel.android.core.utilities.request;

public interface RequestStatusListener {

    void onRequestStatus(Class request, int statusCode, String tag);
}
