/*
 * Static helpers that assign the decoder, client factory, status listener and body parser to a
 * BaseRequest's package-private fields, so that dependencies can be wired without public setters.
 * Each method only assigns the value; BaseRequest reads these fields during run().
 */
package com.mirovel.android.core.utilities.request;

import com.mirovel.android.core.utilities.request.response.BodyParser;
import com.mirovel.android.core.utilities.request.response.ResponseDecoder;

public final class RequestFieldSetter {

    public static void setDecoder(BaseRequest baseRequest, ResponseDecoder responseDecoder) {
        baseRequest.decoder = responseDecoder;
    }

    public static void setClientProvider(BaseRequest baseRequest,
                                          OkHttpClientFactory factory) {
        baseRequest.clientProvider = factory;
    }

    public static void setErrorListener(BaseRequest baseRequest,
                                         RequestStatusListener errorListener) {
        baseRequest.errorListener = errorListener;
    }

    public static void setBodyParser(BaseRequest baseRequest, BodyParser bodyParser) {
        baseRequest.bodyParser = bodyParser;
    }

}
