/*
 * The fields of AbstractRequest are package-private, and these public static methods let callers
 * in other packages inject its collaborators. clientFactory must be set before run or cancel,
 * because both build the client from it, while listener may stay null since every use of it is
 * null-checked.
 */
package com.mirovel.android.core.utilities.request.execution;

import com.mirovel.android.core.utilities.request.OkHttpClientFactory;
import com.mirovel.android.core.utilities.request.RequestStatusListener;
import com.mirovel.android.core.utilities.request.SslFactory;
import com.mirovel.android.core.utilities.request.response.BodyParser;
import com.mirovel.android.core.utilities.request.response.ResponseDecoder;

public final class RequestFieldSetters {

    public static void setParser(AbstractRequest request, ResponseDecoder parser) {
        request.parser = parser;
    }

    public static void setClientFactory(AbstractRequest request,
                                        OkHttpClientFactory factory) {
        request.clientFactory = factory;
    }

    public static void setListener(AbstractRequest request, RequestStatusListener listener) {
        request.listener = listener;
    }

    public static void setRequestSettings(AbstractRequest request, SslFactory settings) {
        request.requestSettings = settings;
    }

    public static void setTradeParser(AbstractRequest request, BodyParser parser) {
        request.tradeParser = parser;
    }
}
