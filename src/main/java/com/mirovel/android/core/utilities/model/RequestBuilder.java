package com.mirovel.android.core.utilities.model;

import com.mirovel.android.core.utilities.request.RequestMethod;

public class RequestBuilder {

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

    public void reset() {
    }

}
