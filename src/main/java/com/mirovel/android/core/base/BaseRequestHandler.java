/*
 * Supplies AbstractRequest's device id, api code and authorization from settings objects that
 * RequestHandlerInjector writes into its package-private fields. Endpoint, config and request info
 * must be injected before these hooks run, or they throw NullPointerException.
 */
package com.mirovel.android.core.base;

import com.mirovel.android.core.utilities.request.execution.AbstractRequest;
import com.mirovel.android.core.utilities.storage.ObjectStore;
import com.mirovel.android.core.utilities.storage.Storage;

import app.settings.AppCache;
import app.settings.AppInfo;
import app.settings.PortalPropertyStore;
import app.settings.SymbolStore;
import app.settings.TradeSession;
import app.settings.UrlConfig;

public abstract class BaseRequestHandler extends AbstractRequest {

    @Override
    protected String getDeviceId() {
        return endpoint.getDeviceId();
    }

    AppInfo config;
    PortalPropertyStore query;
    AppCache endpoint;
    UrlConfig requestInfo;
    TradeSession presenter;
    ObjectStore localStorage;
    Storage preferences;
    SymbolStore paging;

    public UrlConfig getRequestInfo() {
        return requestInfo;
    }

    @Override
    protected String getApiCode() {
        return config.getApiCode();
    }

    @Override
    protected String getAuthorization() {
        return requestInfo.getCloudAuthToken();
    }

    /**
     * Unlike BaseController, both connect and read timeouts are fixed at 15 here instead of coming
     * from settings.
     */
    @Override
    protected long getConnectTimeout() {
        return 15;
    }

    @Override
    protected long getReadTimeout() {
        return 15;
    }
}
