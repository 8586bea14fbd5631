/*
 * Reads and writes the portal configuration held in the shared Storage under one fixed key each:
 * converter definitions, labels, summaries, news settings, markets, columns, permissions, server
 * extras and more. The portfolio symbol list is kept in the ObjectStore instead. Nothing is held
 * in fields, and every getter reads the store on each call. Getters differ on a missing key: some
 * return null, some return a default without saving it, and some create a default and write it
 * back. The version numbers are fixed at creation, and the clear methods do nothing.
 */
package app.settings;

import com.mirovel.android.core.configuration.model.AppMessage;
import com.mirovel.android.core.configuration.model.AppUpdateNotice;
import com.mirovel.android.core.configuration.model.CodeLabelList;
import com.mirovel.android.core.configuration.model.ColumnSet;
import com.mirovel.android.core.configuration.model.ColumnSetList;
import com.mirovel.android.core.configuration.model.InstitutionCatalog;
import com.mirovel.android.core.configuration.model.MarketGroups;
import com.mirovel.android.core.configuration.model.MarketList;
import com.mirovel.android.core.configuration.model.ModulePermissionMap;
import com.mirovel.android.core.configuration.model.NewsDisplaySettings;
import com.mirovel.android.core.configuration.model.NewsTypeList;
import com.mirovel.android.core.configuration.model.RecordSchemaList;
import com.mirovel.android.core.configuration.model.SearchMarketList;
import com.mirovel.android.core.configuration.model.StringList2;
import com.mirovel.android.core.configuration.model.StringSettings;
import com.mirovel.android.core.configuration.model.SymbolConfiguration;
import com.mirovel.android.core.configuration.model.SymbolList;
import com.mirovel.android.core.utilities.storage.ObjectStore;
import com.mirovel.android.core.utilities.storage.Storage;

import app.labels.LabelStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.mirovel.android.core.base.AppLogger;

public class PortalPropertyStore {

    /**
     * These initial values are placeholders; the constructor overwrites both with its arguments.
     */
    private int versionMajor = 15;
    private int versionMinor = 15;

    protected Storage storage;

    protected ObjectStore prefs;

    protected PortalPropertyStore(Storage storage, ObjectStore prefs, int versionMajor, int versionMinor) {
        this.storage = storage;
        this.prefs = prefs;

        this.versionMajor = versionMajor;
        this.versionMinor = versionMinor;
    }

    public static PortalPropertyStore create(Storage storage, ObjectStore prefs, int versionMajor, int versionMinor){
        return new PortalPropertyStore(storage, prefs, versionMajor, versionMinor);
    }

    public void setConverterDefinitionList2(CodeLabelList list){
        storage.putCachedObject(CodeLabelList.class, "SP_CONVERTER_DEFINITION_LIST_2", list);
    }

    public void setLabelList(LabelStore list){
        storage.putCachedObject(LabelStore.class, "SP_LABEL_LIST", list);
    }

    public void setMainSummary(SymbolConfiguration value){
        storage.putCachedObject(SymbolConfiguration.class, "SP_MAIN_SUMMARY", value);
    }

    public void setNewsDetailFixes(NewsDisplaySettings value){
        storage.putCachedObject(NewsDisplaySettings.class, "SP_NEWS_DETAIL_FIXES", value);
    }

    public boolean isCloudTraderListExpired(){
        // A missing date reads as 0, which makes the age huge and the list expired. The
        // millisecond difference is divided as a long, so partial hours are cut off before the
        // conversion to double. For example, 119 hours 59 minutes gives 119 and is not expired,
        // while 120 hours is expired.
        long dateTime = storage.getOrDefault(Long.class, "SP_CLOUD_TRADER_LIST_DATE", 0L);
        double hour = (System.currentTimeMillis() - dateTime) / 1000 / 60 / 60;
        return !(hour < 120);
    }

    public InstitutionCatalog getCloudTraderList(){
        InstitutionCatalog value = storage.get(InstitutionCatalog.class, "SP_CLOUD_TRADER_LIST");
        if(value != null) {
            return value;
        }
        // A missing catalogue is replaced by the default one and written back, so later reads find
        // it stored.
        value = InstitutionCatalog.createDefault();
        storage.putCachedObject(InstitutionCatalog.class, "SP_CLOUD_TRADER_LIST", value);
        return value;
    }

    public CodeLabelList getConverterDefinitionList1(){
        CodeLabelList value = storage.get(CodeLabelList.class, "SP_CONVERTER_DEFINITION_LIST_1");
        // Unlike getCloudTraderList, the empty list built here is not stored, so each call without
        // stored data builds a new one. getConverterDefinitionList2 behaves the same way.
        if(value == null) {
            value = CodeLabelList.create();
        }
        return value;
    }

    public CodeLabelList getConverterDefinitionList2(){
        CodeLabelList value = storage.get(CodeLabelList.class, "SP_CONVERTER_DEFINITION_LIST_2");
        if(value == null) {
            value = CodeLabelList.create();
        }
        return value;
    }

    public List<String> getPortfolioSymbolList() {
        // The list is read from the ObjectStore under a TD_ key, not from Storage. The raw List
        // type is unchecked, so its elements are assumed to be Strings. A missing list is saved
        // empty before being returned.
        List<String> value = prefs.get(List.class, "TD_PORTFOLIO_SYMBOL_LIST");
        if(value == null) {
            value = new ArrayList<>();
            prefs.put(List.class, "TD_PORTFOLIO_SYMBOL_LIST", value);
        }
        return value;
    }

    public int getVersionMajor() {
        return versionMajor;
    }

    public int getVersionMinor() {
        return versionMinor;
    }

    public RecordSchemaList getDetailList(){
        // Plain getters like this one return null when the key is absent, so callers must check
        // for it.
        return storage.get(RecordSchemaList.class, "SP_DETAIL_LIST");
    }

    public AppUpdateNotice getForceUpdateInfo() {
        return storage.get(AppUpdateNotice.class, "SP_FORCE_UPDATE_INFO");
    }

    public MarketGroups getGroupList(){
        return storage.get(MarketGroups.class, "SP_GROUP_LIST");
    }

    public LabelStore getLabelList(){
        LabelStore value = storage.getOrDefault(LabelStore.class, "SP_LABEL_LIST", null);
        // A missing label list is replaced by LabelStore.EMPTY and stored. LastModifiedStore reads
        // this getter before it trusts the label timestamp.
        if (value == null) {
            value = LabelStore.EMPTY;
            storage.putCachedObject(LabelStore.class, "SP_LABEL_LIST", value);
        }
        return value;
    }

    public SymbolConfiguration getMainSummary(){
        return storage.get(SymbolConfiguration.class, "SP_MAIN_SUMMARY");
    }

    public ColumnSetList getMarketColumnDefinitionList(){
        // The null default makes this getter behave like the plain ones: it returns null when
        // nothing is stored.
        return storage.getOrDefault(ColumnSetList.class, "SP_MARKET_COLUMN_DEFINITION_LIST", null);
    }

    public MarketList getMarketList(){
        // The default MarketList is built on every call, even when a stored list exists, because
        // Java evaluates the argument first; it is never written back. getNewsDetailFixes does the
        // same with a new NewsDisplaySettings.
        return storage.getOrDefault(MarketList.class, "SP_MARKET_LIST", MarketList.createDefault());
    }

    public ModulePermissionMap getModulePermissionMap(){
        return storage.get(ModulePermissionMap.class, "SP_MODULE_PERMISSON");
    }

    public ColumnSet getAlternativeColumnDefinition(){
        // Both column getters fall back to the same static ColumnSet.defaultInstance rather than
        // to a new object.
        return storage.getOrDefault(ColumnSet.class, "SP_MY_PAGE_ALTERNATIVE_COLUMN_DEFINITION", ColumnSet.defaultInstance);
    }

    public ColumnSet getColumnDefinition(){
        return storage.getOrDefault(ColumnSet.class, "SP_MY_PAGE_COLUMN_DEFINITION", ColumnSet.defaultInstance);
    }

    public SymbolList getMyPageDefaults(){
        return storage.get(SymbolList.class, "SP_MY_PAGE_DEFAULTS");
    }

    public NewsDisplaySettings getNewsDetailFixes(){
        return storage.getOrDefault(NewsDisplaySettings.class, "SP_NEWS_DETAIL_FIXES", NewsDisplaySettings.create());
    }

    public NewsTypeList getNewsTypeList(){
        return storage.get(NewsTypeList.class, "SP_NEWS_TYPE_LIST");
    }

    public StringList2 getPortfolioLicenseGroups(){
        return storage.get(StringList2.class, "SP_PORTFOLIO_LICENSE_GROUPS");
    }

    public SearchMarketList getSearchMarketList(){
        return storage.get(SearchMarketList.class, "SP_SEARCH_MARKET_LIST");
    }

    public JSONObject getServerExtras(){
        try {
            // A missing value reads as "{}" and yields an empty object. Stored text that is not
            // valid JSON is logged and becomes null, so callers must handle both results.
            String str = storage.getOrDefault(String.class, "SP_SERVER_EXTRAS", "{}");
            return new JSONObject(str);
        } catch (JSONException e) {
            AppLogger.exceptionWithMessage("PortalProperty", "", e);
            return null;
        }
    }

    public AppMessage getServerInfo(){
        return storage.get(AppMessage.class, "SP_SERVER_INFO");
    }

    public StringSettings getWarningMap(){
        return storage.get(StringSettings.class, "SP_WARNING_MAP");
    }

    public void setConverterDefinitionList1(CodeLabelList list){
        storage.putCachedObject(CodeLabelList.class, "SP_CONVERTER_DEFINITION_LIST_1", list);
    }

    // new settings were saved: nothing of them is held here, every getter reads the storage anew
    public void clearColumns() {
    }

    public void clearMarkets() {
    }

    public void clearSymbols() {
    }

    public void clearGroups() {
    }

    public void clearNewsTypes() {
    }

    public void clearMyPage() {
    }

    public void clearOrderTypes() {
    }

    public void clearSearchMarkets() {
    }

    public void clearViopBoards() {
    }

    public void clearConverter() {
    }
}
