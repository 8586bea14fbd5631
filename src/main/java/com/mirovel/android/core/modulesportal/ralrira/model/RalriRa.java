/*
 * Models a symbol record built from JSON. The JSON constructor fills display flags, detail rows,
 * chart and news settings, and permissions; updateFromJSON refreshes part of them from a later
 * record of the same shape. Price, time and direction values are delegated to a RalriRaBasicData,
 * which is fed both by the top-level object and by detail rows holding las and pdd. Top-level
 * scalar values are also copied into dataMap, so getValue can search that map and then the detail
 * rows. The news, add-to-page and buy/sell answers consult CoreSdk group settings at call time,
 * and RalriRa$$Parcelable reads and writes the protected fields directly.
 */
package com.mirovel.android.core.modulesportal.ralrira.model;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.ValueDirection;
import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.ModulePermissionMap;
import com.mirovel.android.core.configuration.model.ModulePermissionType;
import com.mirovel.android.core.configuration.model.RecordSchema;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.number.FNumber;

import core.CoreSdk;
import app.labels.LabelStore;
import d.a.a.a.y.text.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RalriRa extends Symbol {

    /**
     * These flags and texts come from JSON in the constructor. Of them, updateFromJSON refreshes
     * only showColor, percentageDailyDifferenceLabel, underlyingSecurityDesc and licenseDesc.
     */
    protected boolean showColor;
    protected String color;
    protected String percentageDailyDifferenceLabel;
    protected boolean isRealTime;
    protected boolean hasNews;
    protected boolean hasGraph;
    protected boolean isGraphDelayed;
    protected String underlyingSecurityDesc;
    protected String licenseDesc;
    protected boolean hasAnalysis;
    protected ModulePermissionMap modulePermissionMap;

    /**
     * Backs the price, time and direction getters. Only the JSON constructor creates it; an
     * instance built with the no-argument constructor gets it from parcel reading.
     */
    protected RalriRaBasicData ralriRaBasicData;
    protected List<SymbolNewsType> symbolNewsTypeList;
    protected List<RalriRaData> ralriRaDataList;
    protected RalriRaData belowGraphData;
    /**
     * Initialised here so updateMainData can add to it at once. Updates add to it but never clear
     * it, so a key missing from a later record keeps its old value.
     */
    protected Map<String ,String > dataMap = new HashMap<>();


    /**
     * Used by RalriRa$$Parcelable.read, which then assigns the fields from the parcel.
     */
    protected RalriRa() {

    }
    public static RalriRa createFromJSON(JSONObject jRalriRa, RecordSchema recordSchema) throws JSONException {
        return new RalriRa(jRalriRa, recordSchema);
    }

    public boolean canAddToMyPage() {
        // Looks the group up by groupId on every call, so the answer follows the current group
        // list rather than a stored value.
        return CoreSdk.getQuoteService().getGroupList().findById(this.groupId).isCanAddToMyPage();
    }

    public boolean canBuySell() {
        return CoreSdk.getQuoteService().getGroupList().findById(this.groupId).isCanBuySell();
    }

    public RalriRaData getBelowGraphData() {
        return belowGraphData;
    }

    public String getBuyPrice() {
        return ralriRaBasicData.getBuyPrice();
    }

    public String getColor() {
        return color;
    }

    public ValueDirection getDailyChangeDirection() {
        return ralriRaBasicData.getDailyChangeDirection();
    }

    public String getDailyDifference() {
        return ralriRaBasicData.getDailyDifference();
    }

    public double getDailyDifferenceAsDouble() {
        // Parses with FNumber's default format, whereas getLastPriceAsDouble passes the TR locale.
        return FNumber.parse(getDailyDifference()).getValue();
    }

    public String getLastPrice() {
        return ralriRaBasicData.getLastPrice();
    }
    public double getLastPriceAsDouble() {
        return FNumber.parse(getLastPrice(), FNumber.FormatLocale.TR).getValue();
    }

    public String getLicenseDesc() {
        return licenseDesc;
    }

    public String getPercentageDailyDifference() {
        return ralriRaBasicData.getDailyDifferencePercentage();
    }

    public double getPercentageDailyDifferenceAsDouble() {
        // Strips the percent sign and surrounding spaces before parsing; for example, "%1,25 "
        // becomes "1,25".
        return FNumber.parse(getPercentageDailyDifference().replace("%", "").trim()).getValue();
    }

    public String getPercentageDailyDifferenceLabel() {
        return percentageDailyDifferenceLabel;
    }

    public ModulePermission getPermission(ModulePermissionType modulePermissionType) {
        // The constructor's alarm handling checks this result for null before using it.
        return modulePermissionMap.get(modulePermissionType);
    }

    public String getSellPrice() {
        return ralriRaBasicData.getSellPrice();
    }

    public List<RalriRaData> getRalriRaDataList() {
        return ralriRaDataList;
    }

    public List<SymbolNewsType> getSymbolNewsTypeList() {
        return symbolNewsTypeList;
    }

    public String getTime() {
        return ralriRaBasicData.getTime();
    }

    public String getUnderlyingSecurityDesc() {
        return underlyingSecurityDesc;
    }

    public ValueDirection getUpdateDirection() {
        return ralriRaBasicData.getUpdateDirection();
    }

    // Looks the key up in the top-level values first, then in each detail data entry
    public String getValue(String itemKey) {
        // The first non-placeholder value wins: top-level values come before detail rows, and
        // among the rows the earliest in the list wins. Example: if dataMap has no usable value
        // for a key and the second and third rows both do, the second row's value is returned; if
        // none is found, the result is "-".
        if (StringUtils.isNotPlaceholder(dataMap.get(itemKey)))
           return  dataMap.get(itemKey);
        else
            for (int i=0;i<ralriRaDataList.size();i++){
                if (StringUtils.isNotPlaceholder(ralriRaDataList.get(i).getValue(itemKey)))
                    return ralriRaDataList.get(i).getValue(itemKey);
            }
        return "-";
    }

    public boolean hasAnalysis() {
        // The answer comes from the permission map: true when at least one permission counts as
        // allowed.
        return modulePermissionMap.allowedSize() > 0;
    }

    public boolean hasDepth() {
        // True if any of the three depth permission types is shown. Each lookup is dereferenced
        // directly, so the map must hold all three entries.
        return modulePermissionMap.get(ModulePermissionType.DEPTH).isShow()
                || modulePermissionMap.get(ModulePermissionType.DEPTH_1P).isShow()
                || modulePermissionMap.get(ModulePermissionType.DEPTH_2).isShow();
    }

    public boolean hasGraph() {
        return hasGraph;
    }

    public boolean hasNews() {

        // For a BIST symbol with an underlying security, news availability follows the underlying
        // symbol's group. If that symbol has no group id, the result is false even when this
        // symbol's own hasNews flag is true.
        if (Group.BIST.getId().equals(groupId) && StringUtils.isNotEmpty(getUnderlyingSecurity())) {
            Symbol underlyingSymbol = CoreSdk.getWatchlistService().getSymbol(getUnderlyingSecurity());
            if(StringUtils.isNotEmpty(underlyingSymbol.getGroupId()))
                return hasNews || CoreSdk.getQuoteService().getGroupList().findById(underlyingSymbol.getGroupId()).isHasNews();
            else
                return false;
        }
        // Otherwise the result is true if the stored flag (set when newsTypes is non-empty) is
        // true or if this symbol's group enables news.
        return hasNews || CoreSdk.getQuoteService().getGroupList().findById(this.groupId).isHasNews();
    }

    public boolean isGraphDelayed() {
        return isGraphDelayed;
    }

    public boolean isRealTime() {
        return isRealTime;
    }

    public boolean isShowColor() {
        return showColor;
    }



    public int type() {
        return ralriRaBasicData.getType();
    }

    /**
     * Refreshes from a newer record of the same shape. color, isRealTime, the news types and the
     * graph settings are left as they were.
     */
    public void updateFromJSON(JSONObject jRalriRa, RecordSchema recordSchema) throws JSONException {
        underlyingSecurityDesc = jRalriRa.optString("underlyingDescription", "");
        showColor = "1".equals(jRalriRa.optString("sco", "0"));
        percentageDailyDifferenceLabel = jRalriRa.optString("lla", "");

        // Top-level values go into ralriRaBasicData first, and updateRalriRaData may then
        // overwrite them from detail rows. The constructor uses the reverse order.
        ralriRaBasicData.update(jRalriRa);
        ralriRaDataList.clear();

        updateRalriRaData(jRalriRa.getJSONArray("d"), recordSchema);
        AppLogger.logRotating("RalriRa","BelowGraph");
        if (jRalriRa.has("belowgraph")) {
            AppLogger.logRotating("RalriRa","BelowGraph update: "+jRalriRa.getJSONObject("belowgraph").toString());
            // An existing belowGraphData is updated in place and is created only when none exists
            // yet. A record without belowgraph leaves the previous data untouched.
            if (belowGraphData == null) {
                belowGraphData = RalriRaData.createFromJSON(jRalriRa.getJSONObject("belowgraph"), recordSchema);
            } else {
                belowGraphData.updateFromJSON(jRalriRa.getJSONObject("belowgraph"), recordSchema);
            }
        }
        // optString returns an empty string when desc is missing, so a licenseDesc object without
        // desc clears the text.
        if (jRalriRa.has("licenseDesc"))
            licenseDesc = jRalriRa.getJSONObject("licenseDesc").optString("desc");

        // An absent or empty permissions object keeps the current map instead of emptying it.
        if (jRalriRa.has("permissions") && jRalriRa.getJSONObject("permissions").length() > 0) {
            modulePermissionMap = ModulePermissionMap.createFromJSON(jRalriRa.getJSONObject("permissions"));
        }
        updateMainData(jRalriRa);
    }

    // Copies the primitive top-level values into dataMap as strings
    private void updateMainData(JSONObject jRalriRa){
        try {
            // Only String, number and Boolean values are copied; nested objects, arrays and JSON
            // null are skipped. For example, {"a":1,"b":[2]} adds only "a" -> "1".
            Iterator iterator = jRalriRa.keys();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                Object value = jRalriRa.get(key);
                if (value instanceof String || value instanceof Integer || value instanceof Double || value instanceof Float || value instanceof Boolean || value instanceof Long) {
                    dataMap.put(key,String.valueOf(value));
                }
            }
        }catch (Exception e){
            // An exception ends the copy loop and is only logged, so keys already copied stay in
            // dataMap.
            AppLogger.error("RalriRaHelper",e.getMessage());
        }
    }
    /**
     * Rebuilds the detail rows from the JSON array, then prunes them in a second pass.
     */
    private void updateRalriRaData(JSONArray jRalriRaDataList, RecordSchema recordSchema) throws JSONException {
        ralriRaDataList.clear();
        for (int i = 0; i < jRalriRaDataList.length(); i++) {
            JSONObject ralriRaDataJSON = jRalriRaDataList.getJSONObject(i);
            ralriRaDataList.add(RalriRaData.createFromJSON(ralriRaDataJSON, recordSchema));
        }

        // Removing through the iterator lets the list shrink while it is walked. Rows without a
        // value are dropped, and each row holding both las and pdd is pushed into
        // ralriRaBasicData, so when several rows qualify the last one wins.
        Iterator<RalriRaData> iterator = ralriRaDataList.iterator();
        while (iterator.hasNext()) {
            RalriRaData ralriRaData = iterator.next();
            if (!ralriRaData.hasValue()) {
                iterator.remove();
            } else if (ralriRaData.contains("las") && ralriRaData.contains("pdd")) {
                ralriRaBasicData.update(ralriRaData);
            }
        }
    }

    @Override
    public void updateFromLabel(LabelStore labelStore) {
        super.updateFromLabel(labelStore);
        // Labels are applied to the inherited data first, then to the permission texts.
        modulePermissionMap.updateFromLabel(labelStore);
    }

    /**
     * The order matters here: the collections and the empty permission map exist before
     * updateRalriRaData and the alarm logic use them.
     */
    protected RalriRa(JSONObject jsonRalriRa, RecordSchema recordSchema) throws JSONException {
        super(jsonRalriRa);

        ralriRaBasicData = new RalriRaBasicData();

        showColor = "1".equals(jsonRalriRa.optString("sco", "0"));
        color = jsonRalriRa.optString("col", "");
        percentageDailyDifferenceLabel = jsonRalriRa.optString("lla", "");

        ralriRaDataList = new ArrayList<>();
        symbolNewsTypeList = new ArrayList<>();
        modulePermissionMap = ModulePermissionMap.createEmpty();

        // isGraphDelayed starts true and hasGraph starts false until a non-empty graph object
        // changes them.
        isRealTime = jsonRalriRa.optBoolean("rtp", false);
        underlyingSecurityDesc = jsonRalriRa.optString("underlyingDescription", "");
        hasNews = false;
        hasGraph = false;
        isGraphDelayed = true;

        updateRalriRaData(jsonRalriRa.getJSONArray("d"), recordSchema);
        // Here top-level values are applied after the detail rows, so they override any row
        // holding las and pdd.
        ralriRaBasicData.update(jsonRalriRa);

        if (jsonRalriRa.has("belowgraph")) {
            belowGraphData = RalriRaData.createFromJSON(
                    jsonRalriRa.getJSONObject("belowgraph"), recordSchema);
        }
        if (jsonRalriRa.has("newsTypes")) {
            JSONArray newsTypeList = jsonRalriRa.getJSONArray("newsTypes");
            for (int i = 0; i < newsTypeList.length(); i++) {
                symbolNewsTypeList.add(
                        SymbolNewsType.createFromJSON(
                                newsTypeList.getJSONObject(i)));
            }
            // hasNews becomes true only if at least one news type was parsed; an empty newsTypes
            // array leaves it false.
            if (symbolNewsTypeList.size() > 0) {
                this.hasNews = true;
            }
        }
        if (jsonRalriRa.has("graph") && jsonRalriRa.getJSONObject("graph").length() > 0) {
            // A missing del defaults to "1", so the graph counts as delayed unless del is present
            // with some other value.
            isGraphDelayed = jsonRalriRa.getJSONObject("graph").optString("del", "1").equals("1");
            hasGraph = true;
        }
        if (jsonRalriRa.has("permissions") && jsonRalriRa.getJSONObject("permissions").length() > 0) {
            modulePermissionMap = ModulePermissionMap.createFromJSON(jsonRalriRa.getJSONObject("permissions"));
        }

        if (jsonRalriRa.has("licenseDesc"))
            licenseDesc = jsonRalriRa.getJSONObject("licenseDesc").optString("desc");
        // Alarm codes fall back to the price alarm / cloud codes when the permission params leave them empty
        ModulePermissionType k = ModulePermissionType.ALARM;
        // Each code is overwritten only when the ALARM permission exists and carries that
        // parameter, whose value is cast to NameValue.
        if(modulePermissionMap.get(k)!=null) {
            if (this.modulePermissionMap.get(k).getParams().get("nac") != null) {
                this.newsAlarmCode = ((NameValue) this.modulePermissionMap.get(k).getParams().get("nac")).getValue();
                if (this.newsAlarmCode == null || this.newsAlarmCode.length() == 0) {
                    this.newsAlarmCode = this.priceAlarmCode;
                }
            }
            if (this.modulePermissionMap.get(k).getParams().get("nak") != null) {
                this.fcmNewsAlarmCode = ((NameValue) this.modulePermissionMap.get(k).getParams().get("nak")).getValue();
                if (this.fcmNewsAlarmCode == null || this.fcmNewsAlarmCode.length() == 0) {
                    this.fcmNewsAlarmCode = this.cloudCode;
                }
            }
        }
        // Top-level scalars are copied into dataMap last, after all other parsing.
        updateMainData(jsonRalriRa);
    }
}
