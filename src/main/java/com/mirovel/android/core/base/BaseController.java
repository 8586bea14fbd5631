/*
 * Supplies the request values BaseRequest asks for, such as api code, authorization token, device
 * id, client version and timeouts, by reading them from settings objects held in package-private
 * fields. Those fields are filled from outside by BaseControllerInjector; nothing here sets them.
 * Each one must be injected before the request hook that reads it runs, or that hook throws
 * NullPointerException. The typed getters hand the same objects back to subclasses, cast to
 * whatever subtype the caller expects.
 */
package com.mirovel.android.core.base;

import com.mirovel.android.core.utilities.request.BaseRequest;
import com.mirovel.android.core.utilities.request.RequestResult;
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

public abstract class BaseController extends BaseRequest {

    TradeSession presenter;
    AppCache endpoint;
    UrlConfig requestInfo2;
    SymbolStore paging;
    TradeDefinitions parser;
    PortalPropertyStore query;
    Storage preferences;
    ObjectStore localStorage;
    UrlModeConfig dataProvider;
    LastModifiedStore session;
    AppInfo config;

    @Override
    protected String getApiCode() {
        return config.getApiCode();
    }

    @Override
    protected String getTradeServerBody() {
        return getConfig().getBrandName();
    }

    /**
     * The cast is unchecked, so a wrong target type fails with ClassCastException only where the
     * caller uses the result, not here.
     */
    @SuppressWarnings("unchecked")
    public <T extends AppInfo> T getConfig() {
        return (T) config;
    }

    @SuppressWarnings("unchecked")
    public <T extends LastModifiedStore> T getSession() {
        return (T) session;
    }

    @SuppressWarnings("unchecked")
    public <T extends PortalPropertyStore> T getQuery() {
        return (T) query;
    }

    public Storage getPreferences() {
        return preferences;
    }

    @Override
    protected String getClientVersion() {
        return config.getVersionName();
    }

    @SuppressWarnings("unchecked")
    public <T extends SymbolStore> T getPaging() {
        return (T) paging;
    }

    @Override
    protected String getAuthorization() {
        return requestInfo2.getCloudAuthToken();
    }

    @SuppressWarnings("unchecked")
    public <T extends TradeDefinitions> T getParser() {
        return (T) parser;
    }

    @SuppressWarnings("unchecked")
    public <T extends TradeSession> T getPresenter() {
        return (T) presenter;
    }

    @SuppressWarnings("unchecked")
    public <T extends UrlConfig> T getRequestInfo2() {
        return (T) requestInfo2;
    }

    /**
     * Returns the same object as getRequestInfo2, typed as plain UrlConfig.
     */
    public UrlConfig getRequestInfo() {
        return requestInfo2;
    }

    /**
     * Both timeouts come from the query store: connect uses its major version value and read uses
     * its minor one.
     */
    @Override
    protected long getConnectTimeout() {
        return getQuery().getVersionMajor();
    }

    @SuppressWarnings("unchecked")
    public <T extends AppCache> T getEndpoint() {
        return (T) endpoint;
    }

    @Override
    protected String getUdid() {
        return endpoint.getDeviceId();
    }

    @Override
    protected String getDeviceInfo() {
        return config.getPlatformName();
    }

    @Override
    protected long getReadTimeout() {
        return getQuery().getVersionMinor();
    }

    /**
     * Looks up the result's label key in the query store's label list to get the header message
     * text.
     */
    @Override
    protected String getHeaderMessage(RequestResult requestResult) {
        return getQuery().getLabelList().getLabel(requestResult.getLabelKey());
    }
}
