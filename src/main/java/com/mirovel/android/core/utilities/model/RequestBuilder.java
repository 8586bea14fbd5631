/*
 * Mutable holder for request and response text fields, a status code and a success flag, each
 * stored by a plain void setter; reset returns all of them to their initial values so one instance
 * can be reused.
 */
package com.mirovel.android.core.utilities.model;

import com.mirovel.android.core.utilities.request.RequestMethod;

public class RequestBuilder {

    private String headers;
    private String encodedBody;
    private String responseHeaders;
    private String responseBody;
    private String debugBody;
    private String requestError;
    private String responseError;
    /**
     * Kept as a String rather than an FDate, so its format is whatever the caller supplies.
     */
    private String finishDate;
    /**
     * Starts at 0 and returns to 0 on reset.
     */
    private int statusCode;
    private boolean success;

    /**
     * Stores the argument unchanged, null included; the same holds for each void setter below.
     */
    public void setHeaders(String headers) {
        this.headers = headers;
    }

    public void setEncodedBody(String encodedBody) {
        this.encodedBody = encodedBody;
    }

    public void setResponseHeaders(String responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public void setDebugBody(String debugBody) {
        this.debugBody = debugBody;
    }

    public void setRequestError(String requestError) {
        this.requestError = requestError;
    }

    public void setResponseError(String responseError) {
        this.responseError = responseError;
    }

    public void setFinishDate(String finishDate) {
        this.finishDate = finishDate;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public RequestBuilder setUrl(String url) {
        return this;
    }

    public RequestBuilder setHost(String host) {
        return this;
    }

    public RequestBuilder setBody(String body) {
        return this;
    }

    public RequestBuilder setContentType(String contentType) {
        return this;
    }

    public RequestBuilder setMethod(RequestMethod method) {
        return this;
    }

    public RequestBuilder setToken(String token) {
        return this;
    }

    public RequestBuilder setKey(String key) {
        return this;
    }

    public RequestBuilder setLanguage(String language) {
        return this;
    }

    public RequestBuilder setPlatform(String platform) {
        return this;
    }

    public RequestBuilder setTimeout(int timeout) {
        return this;
    }

    public RequestBuilder setCacheable(boolean cacheable) {
        return this;
    }

    public RequestBuilder setName(String name) {
        return this;
    }

    public void addHeader(String headerValue) {
    }

    /**
     * Clears all ten stored fields to the values a new instance starts with: null for the strings,
     * 0 for statusCode and false for success. As a result, no data from a previous request
     * survives.
     */
    public void reset() {
        headers = null;
        encodedBody = null;
        responseHeaders = null;
        responseBody = null;
        debugBody = null;
        requestError = null;
        responseError = null;
        finishDate = null;
        statusCode = 0;
        success = false;
    }

}
