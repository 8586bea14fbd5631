/*
 * Built from a checked flag, a RequestResponse and an error string; the alarm result callbacks
 * receive it.
 */
package com.mirovel.android.core.modulesportal.alarm.fcm.model;

import com.mirovel.android.core.utilities.request.response.RequestResponse;

public class FcmRequestParams {
    public FcmRequestParams(boolean isChecked,
                            RequestResponse requestResponse,
                            String respError) {

    }
}
