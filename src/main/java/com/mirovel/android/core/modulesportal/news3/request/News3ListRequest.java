/*
 * Loads a page of news for the sources, stocks and categories in News3Options and merges it into a
 * shared News3EntityStore. setOptions, setStore and setType must be called before the request
 * runs, and the store should stay the same across calls, since its newest and oldest dates bound
 * REFRESH and PREVIOUS queries. On success or error the listener receives the store's whole list
 * and hasMore, never only the new page.
 */
package com.mirovel.android.core.modulesportal.news3.request;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.modulesportal.news3.model.News3EntityStore;
import com.mirovel.android.core.modulesportal.news3.model.News3Options;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;

import org.json.JSONArray;

public class News3ListRequest extends BaseController {

    public static News3ListRequest create() {
        News3ListComponent.ListComponentBuilder builder = News3ListComponent.builder();
        builder.setAppModule(CoreSdk.getModule());
        builder.setRequestModule(CoreSdk.getRequestManager());
        return builder.build().provideRequest();
    }

    private News3Options options;

    private News3EntityStore store;

    private News3ListRequestType type;

    private News3ListListener listener;

    @Override
    protected RequestParameters getParameters() {
        // An empty source list aborts with IllegalArgumentException before any field is added.
        if (options.getSources().isEmpty()) {
            throw new IllegalArgumentException("Kaynak listesi boş olamaz");
        }
        RequestParameters.FormBuilder builder = RequestParameters.newFormBuilder();
        builder.add("locale", options.getLanguage());
        builder.add("last", options.getCount());
        builder.add("tagOp", options.getTagOperator());

        // REFRESH asks for items after the newest held date and PREVIOUS for items before the
        // oldest; INITIAL, or an empty store whose dates are 0, sends neither bound.
        if (type == News3ListRequestType.REFRESH && store.getNewestDate() > 0) {
            builder.add("gt", options.getFirstDate(store.getNewestDate()));
        }

        if (type == News3ListRequestType.PREVIOUS && store.getOldestDate() > 0) {
            builder.add("lt", options.getLastDate(store.getOldestDate()));
        }

        if (options.getSources().size() > 0) {
            for (int i = 0; i < options.getSources().size(); i++) {
                builder.add("source", options.getSources().get(i));
            }
        }

        if (options.getRelatedStocks().size() > 0) {
            for (int i = 0; i < options.getRelatedStocks().size(); i++) {
                // Only the first 30 related stocks are sent: with 45 stocks, indexes 0 to 29
                // become "tag" fields and the rest are dropped.
                if (i < 30) builder.add("tag", options.getRelatedStocks().get(i));
            }
        }
        // Categories share the "tag" name with stocks but are not capped.
        if (options.getCategories().size() > 0) {
            for (int i = 0; i < options.getCategories().size(); i++) {
                builder.add("tag", options.getCategories().get(i));
            }
        }

        return builder.build();
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.MOBILE_SERVER_VERTX;
    }

    @Override
    protected RequestURL getRequestUrl() {
        return RequestURL.fromUrl(getRequestInfo().getVertxUrl() + "news");
    }

    @Override
    public String getTag() {
        return "News3ListRequest";
    }

    @Override
    protected void onRequestError(RequestResponse requestResponse, String s) {
        // Errors come back through onResponse with the unchanged store contents, so the listener
        // sees the previous list rather than a failure call.
        if (listener != null) {
            listener.onResponse(requestResponse, type, store.getEntities().getList(), store.hasMore());
        }
    }

    @Override
    protected void onRequestStart(RequestStartEvent requestStartEvent) {
        if (listener != null) listener.onRequestStart(requestStartEvent, type);
    }

    @Override
    protected void onRequestSuccess(RequestResponse requestResponse, String s) {
        try {
            String cookies = "";
            // Joins every Set-Cookie value with a trailing semicolon, e.g. "a=1" and "b=2" give
            // "a=1;b=2;", which parseList stores on each parsed entity.
            if (getResponseHeaders() != null && getResponseHeaders().values("Set-Cookie") != null) {
                for (String e : getResponseHeaders().values("Set-Cookie")) {
                    cookies += e + ";";
                }
            }
            // The divisor equals the source count, so with 2 sources parseList keeps the first
            // half of the page's new entities.
            store.setDivisor(options.getSources().size());
            store.parseList(new JSONArray(s), cookies, type);
        } catch (Exception e) {
            AppLogger.throwable(e);
        }
        if (listener != null) {
            listener.onResponse(requestResponse, type, store.getEntities().getList(), store.hasMore());
        }
    }

    public void setListener(News3ListListener listener) {
        this.listener = listener;
    }

    public void setOptions(News3Options options) {
        this.options = options;
    }

    public void setStore(News3EntityStore store) {
        this.store = store;
    }

    public void setType(News3ListRequestType type) {
        this.type = type;
    }
}
