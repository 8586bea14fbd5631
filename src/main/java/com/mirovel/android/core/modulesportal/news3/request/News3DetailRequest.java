/*
 * Fetches a news item's full content from the URL stored on its entity, sending the cookie
 * captured when the list was loaded. create() builds it through News3DetailComponent with
 * CoreSdk's modules; setEntity and setListener must be called before the request runs, since the
 * header, the URL and every callback read those fields without null checks.
 */
package com.mirovel.android.core.modulesportal.news3.request;

import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.modulesportal.news3.model.News3Entity;
import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;

import java.util.ArrayList;
import java.util.List;

public class News3DetailRequest extends BaseController {

    public static News3DetailRequest create() {
        News3DetailComponent.DetailComponentBuilder builder = News3DetailComponent.builder();
        builder.setAppModule(CoreSdk.getModule());
        builder.setRequestModule(CoreSdk.getRequestManager());
        return builder.build().provideRequest();
    }


    private News3DetailListener listener;

    private News3Entity entity;

    @Override
    protected void onRequestError(RequestResponse requestResponse, String s) {
        // 403 goes to onForbidden so the caller can tell a refused item from other failures; any
        // other error status goes to onFailure.
        if (requestResponse.getStatusCode() == 403) {
            listener.onForbidden(requestResponse);
        } else {
            listener.onFailure(requestResponse);
        }
    }

    @Override
    protected void onRequestStart(RequestStartEvent requestStartEvent) {
        listener.onRequestStart(requestStartEvent);
    }

    @Override
    protected void onRequestSuccess(RequestResponse requestResponse, String s) {
        // Passes the body string on unparsed.
        listener.onResponse(requestResponse, s);
    }

    public News3DetailRequest setListener(News3DetailListener listener) {
        this.listener = listener;
        return this;
    }

    public News3DetailRequest setEntity(News3Entity entity) {
        this.entity = entity;
        return this;
    }

    @Override
    public String getTag() {
        return "News3DetailRequest";
    }

    @Override
    protected List<NameValue> getHeaders() {
        List<NameValue> headerList = new ArrayList<>();
        // The cookie was built in News3ListRequest from the list response's Set-Cookie headers and
        // saved on the entity by parseEntity.
        headerList.add(NameValue.create("Cookie", entity.getCookie()));
        return headerList;
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.GENERIC_GET;
    }

    @Override
    protected RequestURL getRequestUrl() {
        // contentUrl is the "content" field of the news JSON, set in parseEntity.
        return RequestURL.fromUrl(entity.getContentUrl());
    }

    @Override
    protected RequestParameters getParameters() {
        return null;
    }

}
