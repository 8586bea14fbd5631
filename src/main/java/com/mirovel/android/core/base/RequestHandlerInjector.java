/*
 * Writes settings objects into a BaseRequestHandler's package-private fields, one static method
 * per field, so handlers can be wired from outside the class. Values are stored as given, null
 * included. The handler's device id, api code and authorization hooks need endpoint, config and
 * request info set first.
 */
package com.mirovel.android.core.base;

import com.mirovel.android.core.utilities.storage.ObjectStore;
import com.mirovel.android.core.utilities.storage.Storage;

import app.settings.AppCache;
import app.settings.AppInfo;
import app.settings.PortalPropertyStore;
import app.settings.SymbolStore;
import app.settings.TradeSession;
import app.settings.UrlConfig;

public final class RequestHandlerInjector {

    public static void setConfig(BaseRequestHandler p, AppInfo config) {
        p.config = config;
    }

    public static void setQuery(BaseRequestHandler p, PortalPropertyStore query) {
        p.query = query;
    }

    public static void setLocalStorage(BaseRequestHandler p, ObjectStore localStorage) {
        p.localStorage = localStorage;
    }

    public static void setPreferences(BaseRequestHandler p, Storage preferences) {
        p.preferences = preferences;
    }

    public static void setPaging(BaseRequestHandler p, SymbolStore paging) {
        p.paging = paging;
    }

    public static void setPresenter(BaseRequestHandler p, TradeSession presenter) {
        p.presenter = presenter;
    }

    public static void setRequestInfo(BaseRequestHandler p, UrlConfig requestInfo) {
        p.requestInfo = requestInfo;
    }

    public static void setEndpoint(BaseRequestHandler p, AppCache endpoint) {
        p.endpoint = endpoint;
    }
}
