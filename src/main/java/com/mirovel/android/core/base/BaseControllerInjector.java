/*
 * Writes settings objects into a BaseController's package-private fields, one static method per
 * field, so controllers can be wired from outside the class. Each call overwrites the field with
 * the given value, null included, and nothing checks that every field was set. BaseController's
 * request hooks need config, query, endpoint and request info set before they run.
 */
package com.mirovel.android.core.base;

import com.mirovel.android.core.utilities.storage.ObjectStore;
import com.mirovel.android.core.utilities.storage.Storage;

import app.settings.AppCache;
import app.settings.AppInfo;
import app.settings.LastModifiedStore;
import app.settings.PortalPropertyStore;
import app.settings.SymbolStore;
import app.settings.TradeDefinitions;
import app.settings.TradeSession;
import app.settings.UrlConfig;
import app.settings.UrlModeConfig;

public final class BaseControllerInjector {

    public static void setConfig(BaseController p, AppInfo config) {
        p.config = config;
    }

    public static void setSession(BaseController p, LastModifiedStore session) {
        p.session = session;
    }

    public static void setDataProvider(BaseController p, UrlModeConfig dataProvider) {
        p.dataProvider = dataProvider;
    }

    public static void setQuery(BaseController p, PortalPropertyStore query) {
        p.query = query;
    }

    public static void setLocalStorage(BaseController p, ObjectStore localStorage) {
        p.localStorage = localStorage;
    }

    public static void setPreferences(BaseController p, Storage preferences) {
        p.preferences = preferences;
    }

    public static void setPaging(BaseController p, SymbolStore paging) {
        p.paging = paging;
    }

    public static void setParser(BaseController p, TradeDefinitions parser) {
        p.parser = parser;
    }

    public static void setPresenter(BaseController p, TradeSession presenter) {
        p.presenter = presenter;
    }

    /**
     * Stores into requestInfo2, the field behind both getRequestInfo and getRequestInfo2.
     */
    public static void setRequestInfo(BaseController p, UrlConfig requestInfo) {
        p.requestInfo2 = requestInfo;
    }

    public static void setEndpoint(BaseController p, AppCache endpoint) {
        p.endpoint = endpoint;
    }
}
