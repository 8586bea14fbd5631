/*
 * Callbacks a converter client implements: request start, a parsed rate, the from and to
 * code-label lists once their labels are refreshed, and errors.
 */
package com.mirovel.android.core.modulesportal.converter;

import com.mirovel.android.core.configuration.model.CodeLabel;
import com.mirovel.android.core.utilities.request.response.RequestResponse;

import java.util.List;

public interface ConverterListener {
    void onStarted();

    void onRateReceived(ConverterRate rate);

    void onConfigsReady(List<CodeLabel> from, List<CodeLabel> to);

    void onError(RequestResponse requestResponse);
}
