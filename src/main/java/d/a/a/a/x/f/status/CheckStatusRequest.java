/*
 * Posts the collected name/value params as a form to checkStatus.jsp under the data URL. On
 * success it writes each optional part of the JSON reply into cached preferences and endpoint
 * objects. create() wires the request through CheckStatusComponent. setListener must be called
 * before the request runs, because the start, error and success callbacks all call the listener
 * without a null check. If parsing or saving throws, the error is logged and handleError is called
 * with FAIL_PARSE, and onTimestamp is skipped.
 */
package d.a.a.a.x.f.status;

import core.CoreSdk;
import d.a.a.a.x.f.settings.ExtraParams;
import app.settings.AdPreferences;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.configuration.model.AppMessage;
import com.mirovel.android.core.configuration.model.LevelSettings;
import com.mirovel.android.core.configuration.model.MarketList;
import com.mirovel.android.core.configuration.model.ModulePermissionMap;
import com.mirovel.android.core.configuration.model.NewsTypeList;
import com.mirovel.android.core.configuration.model.StringList2;
import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;
import com.mirovel.android.core.utilities.storage.Storage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CheckStatusRequest extends BaseController {
    /**
     * This must be set before the request starts, otherwise the first callback throws
     * NullPointerException.
     */
    private CheckStatusListener listener;
    private AdPreferences portalConfig;
    /**
     * Form fields are sent in insertion order, and duplicate names are kept as separate entries.
     */
    private List<NameValue> params;

    protected CheckStatusRequest(AdPreferences adPreferences) {
        this.portalConfig = adPreferences;
        this.params = new ArrayList<>();
    }

    /**
     * Each call builds a new component with the request manager and module from CoreSdk, so each
     * returned request is freshly injected.
     */
    public static CheckStatusRequest create() {
        CheckStatusComponent.Builder builder = CheckStatusComponent.builder();
        builder.requestModule(CoreSdk.getRequestManager());
        builder.appComponent(CoreSdk.getModule());
        return builder.build().get();
    }

    @Override
    protected void onRequestError(RequestResponse requestResponse, String str) {
        AppLogger.info("CheckStatusRequest", "checkStatusRequestNetworkError");
        this.listener.onError(requestResponse);
    }

    @Override
    public void onRequestStart(RequestStartEvent requestStartEvent) {
        AppLogger.info("CheckStatusRequest", "checkStatusRequestStart");
        this.listener.onStart();
    }

    @Override
    protected void onRequestSuccess(RequestResponse requestResponse, String str) {
        try {
            // A body that is not a JSON object throws JSONException here, which lands in the catch
            // block below.
            JSONObject jSONObject = new JSONObject(str);
            if (jSONObject.has("marketlist")) {
                saveMarketList(jSONObject.getJSONArray("marketlist"));
            }
            if (jSONObject.has("newsTypes")) {
                saveNewsTypes(jSONObject.getJSONArray("newsTypes"));
            }
            if (jSONObject.has("infolist")) {
                saveServerInfo(jSONObject.getJSONObject("infolist"));
            }
            if (jSONObject.has("permissions")) {
                savePermissions(jSONObject.getJSONObject("permissions"));
            }
            // Both time values are stored as the raw strings from the reply.
            if (jSONObject.has("imkbTime")) {
                getPreferences().putString2(String.class, "SP_BIST_TIME", jSONObject.getString("imkbTime"));
            }
            if (jSONObject.has("serverTime")) {
                getPreferences().putString2(String.class, "SP_SERVER_TIME", jSONObject.getString("serverTime"));
            }
            if (jSONObject.has("isSecondSession")) {
                boolean z = jSONObject.getBoolean("isSecondSession");
                Storage preferences = getPreferences();
                // Stored as session number: 2 for the second session, otherwise 1
                int i = 1;
                if (z) {
                    i = 2;
                }
                preferences.putNumber(Integer.class, "SP_SESSION", Integer.valueOf(i));
            }
            // The extras object feeds two stores: its keys go into ExtraParams, and its optional
            // portfoyGroups array goes into the portfolio groups list.
            if (jSONObject.has("extras")) {
                JSONObject jSONObject2 = jSONObject.getJSONObject("extras");
                saveExtras(jSONObject2);
                savePortfolioGroups(jSONObject2);
            }
            if (jSONObject.has("messageTemplate")) {
                saveMessageTemplate(jSONObject.getJSONObject("messageTemplate"));
            }
            // A missing key defaults to "1", so the banner stays enabled unless the server sends
            // some other value; for example, "0" turns it off.
            this.portalConfig.setShowBanner("1".equals(jSONObject.optString("isShowMads", "1")));
            this.portalConfig.setShowInterstitial("1".equals(jSONObject.optString("showFSBanner", "1")));
            AppLogger.sendTag("ShowBanner",
                    String.valueOf(jSONObject.optString("showMads", "1").equals("1")));
            AppLogger.sendTag("ShowInterstitial",
                    String.valueOf(jSONObject.optString("showFSBanner", "1").equals("1")));
            // This is reached only if every section above was saved without throwing, and it
            // reports the local time in milliseconds.
            this.listener.onTimestamp(System.currentTimeMillis());
        } catch (Exception e2) {
            AppLogger.exceptionWithMessage("CheckStatusRequest", "", e2);
            // Sections saved before the exception stay stored, because nothing is rolled back.
            handleError(RequestResult.FAIL_PARSE, 0, "", "", requestResponse.getLastModified(), e2);
        }
    }

    public void addParam(NameValue nameValue) {
        this.params.add(nameValue);
    }

    /**
     * Merges every key of extras into the endpoint's existing ExtraParams and then persists it.
     * optString turns each value into a string. Keys absent from this reply keep their earlier
     * values.
     */
    protected void saveExtras(JSONObject jSONObject) {
        Iterator keys = jSONObject.keys();
        ExtraParams extraParams = getEndpoint().getCheckStatusExtra();
        while (keys.hasNext()) {
            String str = "" + keys.next();
            extraParams.putValue(str, jSONObject.optString(str));
        }
        getEndpoint().saveCheckStatusExtra();
    }

    /**
     * The infolist section is applied only if server info is already cached. Otherwise it is
     * dropped.
     */
    protected void saveServerInfo(JSONObject jSONObject) {
        AppMessage serverInfo = getQuery().getServerInfo();
        if (serverInfo != null) {
            serverInfo.updateLicense(jSONObject);
            getPreferences().putCachedObject(AppMessage.class, "SP_SERVER_INFO", serverInfo);
        }
    }

    protected void saveMarketList(JSONArray jSONArray) throws JSONException {
        MarketList marketList = getQuery().getMarketList();
        if (marketList != null) {
            marketList.updateMarkets(jSONArray);
            getPreferences().putCachedObject(MarketList.class, "SP_MARKET_LIST", marketList);
        }
    }

    /**
     * This shares the SP_SERVER_INFO key and object with saveServerInfo. Because onRequestSuccess
     * handles infolist before messageTemplate, the stored object carries both updates.
     */
    protected void saveMessageTemplate(JSONObject jSONObject) {
        AppMessage serverInfo = getQuery().getServerInfo();
        if (serverInfo != null) {
            serverInfo.updateMessage(jSONObject);
            getPreferences().putCachedObject(AppMessage.class, "SP_SERVER_INFO", serverInfo);
        }
    }

    /**
     * As with the market list, news types are applied only to an existing cached list.
     */
    protected void saveNewsTypes(JSONArray jSONArray) throws JSONException {
        NewsTypeList newsTypeList = getQuery().getNewsTypeList();
        if (newsTypeList != null) {
            newsTypeList.updateNewsTypes(jSONArray);
            getPreferences().putCachedObject(NewsTypeList.class, "SP_NEWS_TYPE_LIST", newsTypeList);
        }
    }

    /**
     * Unlike the other savers, this creates a new permission map when none is cached. The optional
     * licenses object follows the same create-or-merge pattern and is saved through the endpoint.
     */
    protected void savePermissions(JSONObject jSONObject) throws JSONException {
        ModulePermissionMap modulePermissionMap = getQuery().getModulePermissionMap();
        if (modulePermissionMap == null) {
            modulePermissionMap = ModulePermissionMap.createFromJSON(jSONObject);
        } else {
            modulePermissionMap.fromJSON(jSONObject);
        }
        getPreferences().putCachedObject(ModulePermissionMap.class, "SP_MODULE_PERMISSON", modulePermissionMap);
        if (jSONObject.has("licenses")) {
            LevelSettings levelSettings = getEndpoint().getUserLicenseList();
            if (levelSettings != null) {
                levelSettings.fromJSON(jSONObject.getJSONObject("licenses"));
            } else {
                levelSettings = LevelSettings.createFromJSON(jSONObject.getJSONObject("licenses"));
            }
            getEndpoint().saveUserLicenseList(levelSettings);
        }
    }

    /**
     * portfoyGroups is optional inside extras, and the stored list is replaced wholesale, not
     * merged.
     */
    protected void savePortfolioGroups(JSONObject jSONObject) throws JSONException {
        if (jSONObject.has("portfoyGroups")) {
            getPreferences().putCachedObject(StringList2.class, "SP_PORTFOLIO_LICENSE_GROUPS", StringList2.fromArray(jSONObject.getJSONArray("portfoyGroups")));
        }
    }

    public void setListener(CheckStatusListener checkStatusListener) {
        this.listener = checkStatusListener;
    }

    @Override
    public RequestParameters getParameters() {
        RequestParameters.FormBuilder newFormBuilder = RequestParameters.newFormBuilder();
        for (int i = 0; i < this.params.size(); i++) {
            newFormBuilder.add(((NameValue) this.params.get(i)).getName(), ((NameValue) this.params.get(i)).getValue());
        }
        return newFormBuilder.build();
    }

    @Override
    public RequestType getRequestType() {
        // Each call also marks the config as ready, so asking for the request type has a side
        // effect.
        getConfig().setReady(true);
        return RequestType.MOBILE_SERVER;
    }

    @Override
    public RequestURL getRequestUrl() {
        // The URL is the data URL from the request info with checkStatus.jsp appended as a path
        // part.
        return RequestURL.fromUrlParts(getRequestInfo2().getDataUrl(), "checkStatus.jsp");
    }

    @Override
    public String getTag() {
        return "CheckStatusRequest";
    }
}
