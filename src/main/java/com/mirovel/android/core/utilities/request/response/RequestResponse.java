/*
 * Records the outcome of one request: result, message texts, status code, last-modified value, any
 * exception, and five counters from the BaseRequest. Instances come from create, which passes its
 * arguments straight through, or from success, a fixed 200 result. The counters are copied as ints
 * when the response is built. Later changes to the request therefore do not alter an existing
 * response.
 */
package com.mirovel.android.core.utilities.request.response;

import com.mirovel.android.core.utilities.request.BaseRequest;
import com.mirovel.android.core.utilities.request.RequestResult;

public class RequestResponse {

    private RequestResult requestResult;
    private String resultMessage;
    private int statusCode;
    private String headerMessage;
    private int totalCount;
    private int successCount;
    private int errorCount;
    private int successCountSequential;
    private int errorCountSequential;
    private String lastModified;
    private Exception exception;

    protected RequestResponse(RequestResult requestResult, String resultMessage, int responseCode, String headerMessage, String lastModified, BaseRequest request, Exception e) {
        this.requestResult = requestResult;
        this.resultMessage = resultMessage;
        this.statusCode = responseCode;
        this.headerMessage = headerMessage;
        this.lastModified = lastModified;
        this.exception = e;
        // Without a request every counter is set to 1, so toString on success() shows 1 for each
        // count.
        if (request != null) {
            this.totalCount = request.getTotalCount();
            this.successCount = request.getSuccessCount();
            this.errorCount = request.getErrorCount();
            this.successCountSequential = request.getSuccessCountSequential();
            this.errorCountSequential = request.getErrorCountSequential();
        } else {
            this.totalCount = 1;
            this.successCount = 1;
            this.errorCount = 1;
            this.successCountSequential = 1;
            this.errorCountSequential = 1;

        }

    }

    /**
     * responseDate is stored as lastModified and is returned by getLastModified.
     */
    public static RequestResponse create(RequestResult requestResult, String resultMessage, int responseCode, String headerMessage, String responseDate, BaseRequest request, Exception e) {

        return new RequestResponse(requestResult, resultMessage, responseCode, headerMessage, responseDate, request, e);
    }

    public static RequestResponse success() {
        // The messages are empty strings rather than null, while lastModified, request and
        // exception are null.
        return new RequestResponse(RequestResult.SUCCESS, "", 200, "", null, null, null);
    }

    /**
     * @return the errorCountSequential
     */
    public int getErrorCountSequential() {
        return errorCountSequential;
    }


    public String getHeaderMessage() {
        return headerMessage;
    }

    public String getLastModified() {
        return lastModified;
    }

    public RequestResult getResult() {
        return requestResult;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public int getStatusCode() {
        return statusCode;
    }


    /**
     * Within this class, toString is the only place that exposes totalCount, successCount,
     * errorCount, successCountSequential and the exception. Null fields print as the text null.
     */
    @Override
    public String toString() {
        return "ResponseInfo{" +
                "requestResult=" + requestResult +
                ", resultMessage='" + resultMessage + '\'' +
                ", statusCode=" + statusCode +
                ", headerMessage='" + headerMessage + '\'' +
                ", totalCount=" + totalCount +
                ", successCount=" + successCount +
                ", errorCount=" + errorCount +
                ", successCountSequential=" + successCountSequential +
                ", errorCountSequential=" + errorCountSequential +
                ", lastModified='" + lastModified + '\'' +
                ", exception=" + exception +
                '}';
    }

}
