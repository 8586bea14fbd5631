/*
 * Holds the result of one call for onResponsesReady: the response text, a RequestResult, the
 * call's payload and a success flag. Instances come only from ofSuccess and ofFailure, and both go
 * through one private constructor.
 */
package com.mirovel.android.core.utilities.request.execution;

import com.mirovel.android.core.utilities.request.RequestResult;

public class RequestOutcome {

    private String responseText;
    private boolean successful;
    private Object data;
    private RequestResult result;


    private RequestOutcome(RequestCall call, int responseCode, String response,
                           String debugData,
                           RequestResult result, String errorMessage) {
        this.responseText = response;
        this.result = result;
        // The data is taken from the call's payload, so each outcome carries whatever its call was
        // created with.
        this.data = call.getPayload();
        // successful becomes true only for code 200, which ofSuccess always passes; for any other
        // code it keeps its default of false.
        if (responseCode == 200) {
            this.successful = true;
        }
    }

    public static RequestOutcome ofFailure(RequestCall call, RequestResult result,
                                           int responseCode, String errorMessage, String response) {
        return new RequestOutcome(call, responseCode, response, "", result, errorMessage);
    }

    public static RequestOutcome ofSuccess(RequestCall call, String response,
                                           String debugResponse) {
        return new RequestOutcome(call, 200,
                response, debugResponse, RequestResult.SUCCESS, "");
    }

    public Object getData() {
        return data;
    }

    public String getResponseText() {
        return responseText;
    }

    public RequestResult getResult() {
        return result;
    }

    public boolean isSuccessful() {
        return successful;
    }
}
