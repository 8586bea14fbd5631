/*
 * Downloads the app's server settings, splits the JSON reply into typed setting objects and caches
 * each in preferences under its own key. It then clears the in-memory query, paging and presenter
 * caches and passes the server info and force-update notice to applyLoadedSettings. On success,
 * control runs onRequestSuccess → handleSettings → the save methods → clearCaches →
 * applyLoadedSettings, and then the session's settings Last-Modified is updated. A failed request
 * with an earlier Last-Modified on record takes the same clear-and-apply path, using the server
 * info and force-update info the query already holds. setCallback must be called before any
 * response arrives, because each of the three response handlers checks the callback first.
 */
package app.request.settings;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.configuration.model.AppMessage;
import com.mirovel.android.core.configuration.model.AppUpdateNotice;
import com.mirovel.android.core.configuration.model.CodeLabelList;
import com.mirovel.android.core.configuration.model.ColumnSet;
import com.mirovel.android.core.configuration.model.ColumnSetList;
import com.mirovel.android.core.configuration.model.MarketGroups;
import com.mirovel.android.core.configuration.model.MarketList;
import com.mirovel.android.core.configuration.model.NewsDisplaySettings;
import com.mirovel.android.core.configuration.model.NewsTypeList;
import com.mirovel.android.core.configuration.model.StringList2;
import com.mirovel.android.core.configuration.model.RecordSchemaList;
import com.mirovel.android.core.configuration.model.StringList;
import com.mirovel.android.core.configuration.model.StringProperties;
import com.mirovel.android.core.configuration.model.StringSettings;
import com.mirovel.android.core.configuration.model.SymbolConfiguration;
import com.mirovel.android.core.configuration.model.SymbolList;
import com.mirovel.android.core.configuration.model.ViopSegments;
import com.mirovel.android.core.configuration.trademodel.PortfolioColumns;
import com.mirovel.android.core.configuration.trademodel.TraderDefinition;
import com.mirovel.android.core.configuration.trademodel.TraderDefinitionList;
import com.mirovel.android.core.configuration.trademodel.TraderViewDefinitionList;
import com.mirovel.android.core.configuration.trademodel.feature.StockOrderTypeSetting;
import com.mirovel.android.core.configuration.trademodel.feature.StockValidityTypeSetting;
import com.mirovel.android.core.configuration.trademodel.feature.ViopConditionTypeSetting;
import com.mirovel.android.core.configuration.trademodel.feature.ViopOrderTypeSetting;
import com.mirovel.android.core.configuration.trademodel.feature.ViopPriceTypeSetting;
import com.mirovel.android.core.configuration.trademodel.feature.ViopValidityTypeSetting;
import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.request.RequestParameters;
import com.mirovel.android.core.utilities.request.RequestType;
import com.mirovel.android.core.utilities.request.RequestURL;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;
import d.a.a.a.y.json.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every section method is protected, so a subclass can replace how one section is parsed or stored
 * without changing the order that handleSettings sets.
 */
public class SettingsRequest extends BaseController {

    /**
     * Receives the request outcome. It is null until setCallback is called, and each response
     * handler throws IllegalStateException while it stays null.
     */
    private SettingsCallback callback;

    /**
     * Protected, so instances come from subclasses or code in this package.
     */
    protected SettingsRequest() {

    }

    private void ensureCallback() {
        if (callback == null) throw new IllegalStateException("Callback is null. Use setCallback method");
    }

    public void setCallback(SettingsCallback callback) {
        this.callback = callback;
    }

    /**
     * When settings were loaded before (the session holds a Last-Modified), a failed request falls
     * back to what is already stored. Caches are cleared and the query's existing server info and
     * force-update info are applied, and the callback's onError is not called. Only a load with no
     * Last-Modified on record reports the error to the callback.
     */
    @Override
    protected void onRequestError(RequestResponse response, String body) {
        ensureCallback();
        if (getSession().hasSettingsLastModified()) {
            clearCaches();
            applyLoadedSettings(getQuery().getServerInfo(), getQuery().getForceUpdateInfo());
        } else {
            callback.onError(response);
        }
    }

    @Override
    public void onRequestStart(RequestStartEvent event) {
        ensureCallback();
        callback.onFailure();
    }

    /**
     * Any exception from parsing or saving is logged and routed to onParseError, including the
     * JSONException for a missing infolist. The Last-Modified is stored only after handleSettings
     * returns normally, so a reply that fails partway leaves the session's settings Last-Modified
     * unchanged.
     */
    @Override
    protected void onRequestSuccess(RequestResponse response, String body) {
        ensureCallback();
        try {
            JSONObject jsonObject = new JSONObject(body);
            handleSettings(response, jsonObject);
            getSession().setSettingsLastModified(response.getLastModified());
        } catch (Exception pe) {
            AppLogger.exceptionWithMessage("SettingsRequest", "", pe);
            onParseError(body);
        }
    }

    /**
     * Each top-level key is optional and handled only when present, except infolist, whose absence
     * makes getJSONObject throw. brokerList is the one key whose absence clears state: the
     * presenter's brokers are cleared. The channel merge runs first, so channel-specific keys are
     * already in place for every has() check below.
     */
    protected void handleSettings(RequestResponse response, JSONObject jsonObject) throws JSONException {
        mergeOptionalObject(jsonObject);
        if (jsonObject.has("warnList")) {
            saveWarningMap(jsonObject.getJSONObject("warnList"));
        }
        if (jsonObject.has("connectionurls")) {
            saveConnectionUrls(jsonObject.getJSONObject("connectionurls"));
        }
        if (jsonObject.has("newsTypes")) {
            saveNewsTypeList(jsonObject.getJSONArray("newsTypes"));
        }
        if (jsonObject.has("mypage")) {
            saveMyPageColumns(jsonObject.getJSONArray("mypage"));
        }
        if (jsonObject.has("mypageDefaults")) {
            saveMyPageDefaults(jsonObject.getJSONArray("mypageDefaults"));
        }
        if (jsonObject.has("columnlist")) {
            saveColumnDefinitions(jsonObject.getJSONArray("columnlist"));
        }
        if (jsonObject.has("detaillist")) {
            saveDetailList(jsonObject.getJSONArray("detaillist"));
        }
        if (jsonObject.has("marketlist")) {
            saveMarketList(jsonObject.getJSONArray("marketlist"));
        }
        if (jsonObject.has("grouplist")) {
            saveGroupList(jsonObject.getJSONArray("grouplist"));
        }
        if (jsonObject.has("stockPortfolioColumns")) {
            saveStockPortfolioColumns(jsonObject.getJSONObject("stockPortfolioColumns"));
        }
        if (jsonObject.has("viopPortfolioColumns")) {
            saveViopPortfolioColumns(jsonObject.getJSONObject("viopPortfolioColumns"));
        }
        if (jsonObject.has("stockDailyOrders")) {
            saveStockDailyOrders(jsonObject.getJSONArray("stockDailyOrders"));
        }
        if (jsonObject.has("viopDailyOrders")) {
            saveViopDailyOrders(jsonObject.getJSONArray("viopDailyOrders"));
        }
        if (jsonObject.has("stockOrderTypes")) {
            saveStockOrderTypes(jsonObject.getJSONObject("stockOrderTypes"));
        }
        if (jsonObject.has("stockValidityTypes")) {
            saveStockValidityTypes(jsonObject.getJSONObject("stockValidityTypes"));
        }
        if (jsonObject.has("viopOrderTypes")) {
            saveViopOrderTypes(jsonObject.getJSONObject("viopOrderTypes"));
        }
        if (jsonObject.has("viopValidityTypes")) {
            saveViopValidityTypes(jsonObject.getJSONObject("viopValidityTypes"));
        }
        if (jsonObject.has("viopPriceTypes")) {
            saveViopPriceTypes(jsonObject.getJSONObject("viopPriceTypes"));
        }
        if (jsonObject.has("viopConditionTypes")) {
            saveViopConditionTypes(jsonObject.getJSONObject("viopConditionTypes"));
        }
        // A reply without brokerList empties the presenter's brokers instead of keeping the old
        // ones.
        if (jsonObject.has("brokerList")) {
            saveBrokerList(jsonObject.getJSONArray("brokerList"));
        } else {
            getPresenter().clearBrokers();
        }
        if (jsonObject.has("viopBoards")) {
            saveViopBoards(jsonObject.getJSONObject("viopBoards"));
        }
        if (jsonObject.has("converter")) {
            saveConverter(jsonObject.getJSONObject("converter"));
        }
        // extras feeds two savers. saveExtras may apply a second converter section after the
        // top-level one handled above, and savePortfolioLicenseGroups reads portfoyGroups from the
        // same object.
        if (jsonObject.has("extras")) {
            saveExtras(jsonObject.getJSONObject("extras"));
            savePortfolioLicenseGroups(jsonObject.getJSONObject("extras"));
        }
        // infolist is required. forceUpdate is read with optJSONObject, so a missing section gives
        // null and resolveForceUpdate falls back to an empty notice.
        AppMessage serverInfo = saveServerInfo(jsonObject.getJSONObject("infolist"));
        AppUpdateNotice forceUpdate = resolveForceUpdate(jsonObject.optJSONObject("forceUpdate"));
        // Hook for subclasses. It runs after every section is saved and before the caches are
        // cleared.
        onExtrasParsed(jsonObject);
        // Clearing runs after all sections are stored and just before applying, so the query,
        // paging and presenter entries emptied in clearCaches do not carry into
        // applyLoadedSettings.
        clearCaches();
        applyLoadedSettings(serverInfo, forceUpdate);
    }

    protected void applyLoadedSettings(AppMessage serverInfo, AppUpdateNotice forceUpdate) {
        throw null;
    }


    /**
     * Stores the my-page default symbols under SP_MY_PAGE_DEFAULTS for later reads from the
     * preferences cache.
     */
    protected void saveMyPageDefaults(JSONArray jsonArray) throws JSONException {
        SymbolList defaults = SymbolList.create(jsonArray);
        getPreferences().putCachedObject(SymbolList.class, "SP_MY_PAGE_DEFAULTS", defaults);
    }

    /**
     * Empty by default. It receives the whole merged reply, so overrides can read keys that
     * handleSettings ignores, and a JSONException thrown here reaches onRequestSuccess's catch.
     */
    protected void onExtrasParsed(JSONObject jsonObject) throws JSONException {

    }

    //region SAVE SETTINGS

    protected AppUpdateNotice resolveForceUpdate(JSONObject forceUpdate) throws JSONException {
        // Picks the device-specific block: ANDROID reads Android-Smartphone, and TABLET reads
        // Android-Tablet. Any other device info, or no forceUpdate section, gives
        // AppUpdateNotice.create(). If the section exists but lacks the matching key,
        // getJSONObject throws and the whole reply goes to onParseError. The chosen notice is
        // written to SP_FORCE_UPDATE_INFO in every case that returns.
        AppUpdateNotice forceUpdateInfo;
        if (forceUpdate != null && getDeviceInfo().equals("ANDROID")) {
            forceUpdateInfo = AppUpdateNotice.parse(forceUpdate.getJSONObject("Android-Smartphone"));
        } else if (forceUpdate != null && getDeviceInfo().equals("TABLET")) {
            forceUpdateInfo = AppUpdateNotice.parse(forceUpdate.getJSONObject("Android-Tablet"));
        } else {
            forceUpdateInfo = AppUpdateNotice.create();
        }
        getPreferences().putCachedObject(AppUpdateNotice.class, "SP_FORCE_UPDATE_INFO", forceUpdateInfo);
        return forceUpdateInfo;
    }

    /**
     * Besides caching the parsed info, this records the config's version code with these settings
     * and the server's settings version from getCsv. Both ad flags default to "1": an absent
     * showMads stores true, "0" stores false, and any value other than "1" also stores false. The
     * same results are sent as tags, as the strings "true" or "false".
     */
    protected AppMessage saveServerInfo(JSONObject jsonObject) throws JSONException {
        AppMessage serverInfo = AppMessage.create(jsonObject);
        getPreferences().putCachedObject(AppMessage.class, "SP_SERVER_INFO", serverInfo);
        getPreferences().putNumber(Integer.class, "SP_SETTINGS_VERSION_CODE", getConfig().getVersionCode());
        getPreferences().putNumber(Integer.class, "SP_SETTINGS_VERSION", serverInfo.getCsv());
        getPreferences().putBoolean2(Boolean.class, "SP_SHOW_BANNER", "1".equals(jsonObject.optString("showMads", "1")));
        getPreferences().putBoolean2(Boolean.class, "SP_SHOW_INTERSTITIAL", "1".equals(jsonObject.optString("showFSBanner", "1")));
        AppLogger.sendTag("ShowBanner", String.valueOf(jsonObject.optString("showMads", "1").equals("1")));
        AppLogger.sendTag("ShowInterstitial", String.valueOf(jsonObject.optString("showFSBanner", "1").equals("1")));
        return serverInfo;
    }

    /**
     * Writes only when extras holds portfoyGroups; otherwise nothing is cached by this call.
     */
    protected void savePortfolioLicenseGroups(JSONObject extras) throws JSONException {
        if (extras.has("portfoyGroups")) {
            StringList2 portfolioLicenseGroups = StringList2.fromArray(extras.getJSONArray("portfoyGroups"));
            getPreferences().putCachedObject(StringList2.class, "SP_PORTFOLIO_LICENSE_GROUPS", portfolioLicenseGroups);
        }
    }

    /**
     * The raw extras text is stored as a string first, whatever keys it has. Known sub-sections
     * then go to the query, to the preferences cache, or to saveConverter and
     * saveMyPageAlternativeColumns.
     */
    protected void saveExtras(JSONObject extras) throws JSONException {
        getPreferences().putString2(String.class, "SP_SERVER_EXTRAS", extras.toString());
        if (extras.has("mainSummary")) {
            getQuery().setMainSummary(SymbolConfiguration.create(extras.getJSONObject("mainSummary")));
        }
        if (extras.has("newsDetailFixes")) {
            getQuery().setNewsDetailFixes(NewsDisplaySettings.parse(extras.getJSONObject("newsDetailFixes")));
        }
        if (extras.has("converter")) {
            saveConverter(extras.getJSONObject("converter"));
        }
        if (extras.has("viopTradeExceptionBoards")) {
            StringList viopExceptionBoardList = StringList.parse(extras.getJSONArray("viopTradeExceptionBoards"));
            getPreferences().putCachedObject(StringList.class, "SP_VIOP_EXCEPTION_BOARD_LIST", viopExceptionBoardList);
        }
        if (extras.has("mypageOther")) {
            saveMyPageAlternativeColumns(extras.getJSONArray("mypageOther"));
        }
    }

    /**
     * symbolList takes priority over currencies: when both are arrays, only symbolList is read,
     * and for a converter holding only currencies that array is used. Both converter definition
     * lists are parsed from the one chosen array. If the keys exist but neither value is an array,
     * optJSONArray gives null and neither list is set.
     */
    protected void saveConverter(JSONObject converter) throws JSONException {
        if (converter.has("symbolList") || converter.has("currencies")) {
            JSONArray is = converter.optJSONArray("symbolList");
            if (is == null) {
                is = converter.optJSONArray("currencies");
            }
            if (is != null) {
                CodeLabelList symbolList = CodeLabelList.parse(is);
                getQuery().setConverterDefinitionList1(symbolList);
                CodeLabelList currencies = CodeLabelList.parse(is);
                getQuery().setConverterDefinitionList2(currencies);
            }
        }
    }

    /**
     * Caches the full list once, then each entry separately under SP_TRADER_DEFINITION_SINGLE plus
     * its id; for example, id 7 gives SP_TRADER_DEFINITION_SINGLE7. Only the first element is
     * parsed with the flag true (x == 0). Entries sharing an id map to one key, with the later one
     * written last. A non-object element makes getJSONObject throw mid-loop, after the basic list
     * and earlier entries are already cached.
     */
    protected void saveBrokerList(JSONArray jsonArray) throws JSONException {
        TraderDefinitionList basic = TraderDefinitionList.parse(jsonArray);
        getPreferences().putCachedObject(TraderDefinitionList.class, "SP_TRADER_DEFINITION_LIST_BASIC", basic);
        for (int x = 0; x < jsonArray.length(); x++) {
            TraderDefinition single = TraderDefinition.parse(jsonArray.getJSONObject(x), x == 0);
            single.update(getParser());
            getPreferences().putCachedObject(TraderDefinition.class, "SP_TRADER_DEFINITION_SINGLE" + single.getId(), single);
        }
    }

    /**
     * Caches the VIOP segments under SP_VIOP_BOARD_LIST.
     */
    protected void saveViopBoards(JSONObject jsonObject) throws JSONException {
        ViopSegments viopSegments = ViopSegments.parse(jsonObject);
        getPreferences().putCachedObject(ViopSegments.class, "SP_VIOP_BOARD_LIST", viopSegments);
    }

    /**
     * Stock and VIOP portfolio columns share PortfolioColumns parsing and differ only in cache
     * key.
     */
    protected void saveStockPortfolioColumns(JSONObject jsonObject) throws JSONException {
        PortfolioColumns pc = PortfolioColumns.parse(jsonObject);
        getPreferences().putCachedObject(PortfolioColumns.class, "SP_STOCK_PORTFOLIO_DEFINITION", pc);
    }

    protected void saveViopPortfolioColumns(JSONObject jsonObject) throws JSONException {
        PortfolioColumns pc = PortfolioColumns.parse(jsonObject);
        getPreferences().putCachedObject(PortfolioColumns.class, "SP_VIOP_PORTFOLIO_DEFINITION", pc);
    }

    /**
     * Stock and VIOP daily-order views are built the same way from their arrays and are kept under
     * separate keys.
     */
    protected void saveStockDailyOrders(JSONArray jsonArray) throws JSONException {
        TraderViewDefinitionList traderViewList = TraderViewDefinitionList.createFromJSON(jsonArray);
        getPreferences().putCachedObject(TraderViewDefinitionList.class, "SP_STOCK_DAILY_ORDER_DEFINITION", traderViewList);
    }

    protected void saveViopDailyOrders(JSONArray jsonArray) throws JSONException {
        TraderViewDefinitionList traderViewList = TraderViewDefinitionList.createFromJSON(jsonArray);
        getPreferences().putCachedObject(TraderViewDefinitionList.class, "SP_VIOP_DAILY_ORDER_DEFINITION", traderViewList);
    }

    /**
     * Each of the six order-feature savers from here on parses one object with its setting type's
     * create and caches it under its own key. Readers must use each key exactly as written,
     * including SP_STOCK_VALIDITIY_TYPES.
     */
    protected void saveStockOrderTypes(JSONObject jsonObject) throws JSONException {
        StockOrderTypeSetting orderType = StockOrderTypeSetting.create(jsonObject);
        getPreferences().putCachedObject(StockOrderTypeSetting.class, "SP_STOCK_ORDER_TYPES", orderType);
    }

    protected void saveStockValidityTypes(JSONObject jsonObject) throws JSONException {
        StockValidityTypeSetting validityType = StockValidityTypeSetting.create(jsonObject);
        getPreferences().putCachedObject(StockValidityTypeSetting.class, "SP_STOCK_VALIDITIY_TYPES", validityType);
    }

    protected void saveViopOrderTypes(JSONObject jsonObject) throws JSONException {
        ViopOrderTypeSetting orderType = ViopOrderTypeSetting.create(jsonObject);
        getPreferences().putCachedObject(ViopOrderTypeSetting.class, "SP_VIOP_ORDER_TYPES", orderType);
    }

    protected void saveViopValidityTypes(JSONObject jsonObject) throws JSONException {
        ViopValidityTypeSetting validityType = ViopValidityTypeSetting.create(jsonObject);
        getPreferences().putCachedObject(ViopValidityTypeSetting.class, "SP_VIOP_VALIDITY_TYPES", validityType);
    }

    protected void saveViopPriceTypes(JSONObject jsonObject) throws JSONException {
        ViopPriceTypeSetting priceType = ViopPriceTypeSetting.create(jsonObject);
        getPreferences().putCachedObject(ViopPriceTypeSetting.class, "SP_VIOP_PRICE_TYPES", priceType);
    }

    protected void saveViopConditionTypes(JSONObject jsonObject) throws JSONException {
        ViopConditionTypeSetting conditionType = ViopConditionTypeSetting.create(jsonObject);
        getPreferences().putCachedObject(ViopConditionTypeSetting.class, "SP_VIOP_CONDITION_TYPES", conditionType);
    }

    /**
     * Caches the news type list parsed from newsTypes under SP_NEWS_TYPE_LIST.
     */
    protected void saveNewsTypeList(JSONArray jsonArray) throws JSONException {
        NewsTypeList newsTypeList = NewsTypeList.create(jsonArray);
        getPreferences().putCachedObject(NewsTypeList.class, "SP_NEWS_TYPE_LIST", newsTypeList);
    }

    /**
     * Column sets for market screens come from columnlist and are cached as one ColumnSetList.
     */
    protected void saveColumnDefinitions(JSONArray jsonArray) throws JSONException {
        ColumnSetList columnSetList = ColumnSetList.fromArray(jsonArray);
        getPreferences().putCachedObject(ColumnSetList.class, "SP_MARKET_COLUMN_DEFINITION_LIST", columnSetList);
    }

    protected void saveMarketList(JSONArray jsonArray) throws JSONException {
        MarketList marketList = MarketList.fromArray(jsonArray);
        getPreferences().putCachedObject(MarketList.class, "SP_MARKET_LIST", marketList);
    }

    protected void saveGroupList(JSONArray jsonArray) throws JSONException {
        MarketGroups marketGroups = MarketGroups.parse(jsonArray);
        getPreferences().putCachedObject(MarketGroups.class, "SP_GROUP_LIST", marketGroups);
    }

    protected void saveDetailList(JSONArray jsonArray) throws JSONException {
        RecordSchemaList detailList = RecordSchemaList.parse(jsonArray);
        getPreferences().putCachedObject(RecordSchemaList.class, "SP_DETAIL_LIST", detailList);
    }

    protected void saveMyPageColumns(JSONArray jsonArray) throws JSONException {
        ColumnSet myPageColumns = ColumnSet.fromArray(jsonArray);
        getPreferences().putCachedObject(ColumnSet.class, "SP_MY_PAGE_COLUMN_DEFINITION", myPageColumns);
    }

    /**
     * The alternative my-page columns come from extras' mypageOther and are parsed like the main
     * ones from mypage, under a separate key.
     */
    protected void saveMyPageAlternativeColumns(JSONArray jsonArray) throws JSONException {
        ColumnSet myPageAltColumns = ColumnSet.fromArray(jsonArray);
        getPreferences().putCachedObject(ColumnSet.class, "SP_MY_PAGE_ALTERNATIVE_COLUMN_DEFINITION", myPageAltColumns);
    }

    /**
     * StringProperties.parse declares no JSONException, so this saver and saveWarningMap declare
     * none either.
     */
    protected void saveConnectionUrls(JSONObject jsonObject) {
        StringProperties urls = StringProperties.parse(jsonObject);
        getPreferences().putCachedObject(StringProperties.class, "SP_CONNECTION_URLS", urls);
    }

    protected void saveWarningMap(JSONObject jsonObject) {
        StringSettings warningMap = StringSettings.parse(jsonObject);
        getPreferences().putCachedObject(StringSettings.class, "SP_WARNING_MAP", warningMap);
    }

    //endregion

    @Override
    public RequestURL getRequestUrl() {
        // Settings are requested from the base URL itself, with no extra path.
        return RequestURL.fromUrl(getRequestInfo().getBaseUrl());
    }

    @Override
    public RequestParameters getParameters() {
        // Sends, as form fields, the config's version name and code, its settings and symbol
        // versions, the API level and the target level.
        RequestParameters.FormBuilder formBuilder = RequestParameters.newFormBuilder();
        formBuilder.add("version", getConfig().getVersionName());
        formBuilder.add("settingsversion", getConfig().getSettingsVersion());
        formBuilder.add("symbolsversion", getConfig().getSymbolVersion());
        formBuilder.add("versioncode", getConfig().getVersionCode());
        formBuilder.add("androidsdk", getConfig().getApiLevel());
        formBuilder.add("apiv", getConfig().getTargetLevel());
        return formBuilder.build();
    }

    @Override
    public RequestType getRequestType() {
        // When isVertx is set, the unencrypted Vert.x request type is used; otherwise
        // MOBILE_SERVER is used.
        return getConfig().isVertx() ? RequestType.MOBILE_SERVER_VERTX_NOT_ENCRYPTED : RequestType.MOBILE_SERVER;
    }

    @Override
    protected List<NameValue> getHeaders() {
        List<NameValue> extraHeaders = new ArrayList<>();
        if (!getRequestInfo().getConnectionUrls().isEmpty()) {
            AppLogger.info("SettingsRequest", "Adding if-modified-since");
            extraHeaders.add(NameValue.of("If-Modified-Since", getSession().getSettingsLastModified2()));
        } else {
            AppLogger.info("SettingsRequest", "Not-Adding if-modified-since: URLs are empty");
        }
        return extraHeaders;
    }

    @Override
    public String getTag() {
        return "SettingsRequest";
    }

    /**
     * Empties the query's settings-derived stores, all paging state, and the presenter's views and
     * brokers. Both the success path and the error fallback run it right before
     * applyLoadedSettings.
     */
    protected void clearCaches() {
        getQuery().clearColumns();
        getQuery().clearMarkets();
        getQuery().clearSymbols();
        getQuery().clearGroups();
        getQuery().clearNewsTypes();
        getQuery().clearMyPage();
        getQuery().clearOrderTypes();
        getQuery().clearSearchMarkets();
        getQuery().clearViopBoards();
        getQuery().clearConverter();
        getPaging().clearPagingState();
        getPaging().clearPagingCache();
        getPaging().clearPagingIndex();
        getPaging().clearPagingSize();
        getPresenter().clearViews();
        getPresenter().clearBrokers();
    }

    /**
     * When the reply has a key equal to the config's channel, the root and that nested object are
     * handed to JsonUtils.merge. The method returns the same root object, which handleSettings
     * ignores, so the merge takes effect only through changes made to jsonObject itself.
     */
    protected JSONObject mergeOptionalObject(JSONObject jsonObject) throws JSONException {
        if (jsonObject.has(getConfig().getChannel())) {
            JsonUtils.merge(jsonObject, jsonObject.getJSONObject(getConfig().getChannel()));
        }
        return jsonObject;
    }
}
