/*
 * Models one economic calendar event parsed from JSON, with dates, country, importance, figures
 * and an optional list of child events. The JSON constructor fills every field except flagUrl,
 * clears the literal text "null" from string fields, fills countryCode from Country when it is
 * blank, and moves the event's time of day into date. The protected no-arg constructor leaves
 * fields at Java defaults for the parcel reader in the same package to fill. flagUrl is set only
 * through updateFlagUrl, and children are added through addChild.
 */
package com.mirovel.android.core.modulesportal.calendar.model;

import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.date.FDate;

import java.util.ArrayList;

import org.json.JSONObject;

import d.a.a.a.y.text.StringUtils;

public class CalendarEntity {
    protected int id, parentId, groupId, descId;
    protected int countryId, periodId;
    protected FDate date, lastUpdateDate, sentDate;
    protected boolean status, visible;
    protected int sendStatus;
    protected int kriter, marketEffect;
    protected int tsiInt;
    protected String tsiString;
    protected String countryName, countryCode;
    protected Country country;
    protected String periodName;

    protected Importance importance;
    protected String event, forecast, actual, previous, commentary;
    protected boolean hasInfo;
    protected String detail;
    protected boolean hasChild;

    protected ArrayList<CalendarEntity> childList;

    protected String flagUrl;

    /**
     * Leaves every field at its default, including a null childList.
     */
    protected CalendarEntity() {
    }

    /**
     * Missing numeric keys become 0 and missing booleans false; missing or "null" strings become
     * empty.
     */
    protected CalendarEntity(JSONObject resource) {
        id = resource.optInt("cid");
        parentId = resource.optInt("parentID");
        groupId = resource.optInt("groupId");
        descId = resource.optInt("descId");
        countryId = resource.optInt("countryId");
        periodId = resource.optInt("periodId");
        date = DateUtils.toDate(resource.optLong("date"));
        lastUpdateDate = DateUtils.toDate(resource.optLong("lastUpdateDate"));
        sentDate = DateUtils.toDate(resource.optLong("sentDate"));

        status = resource.optBoolean("status");
        visible = resource.optBoolean("visible");

        sendStatus = resource.optInt("sendStatus");
        kriter = resource.optInt("kriter");
        marketEffect = resource.optInt("marketEffect");
        tsiInt = resource.optInt("tsiInt", 0);
        tsiString = checkNull(resource.optString("tsi", ""));
        countryName = checkNull(resource.optString("country", ""));
        countryCode = checkNull(resource.optString("countryCode", ""));
        // Country is resolved from the code or the name. When the code is empty or the text
        // "null", it is replaced with the resolved country's code.
        country = Country.fromCodeOrName(countryCode, countryName);
        if (StringUtils.isEmptyOrNullLiteral(countryCode)) {
            countryCode = country.getCode();
        }
        periodName = checkNull(resource.optString("period", ""));
        importance = Importance.fromValue(resource.optInt("importance", 0));
        event = checkNull(resource.optString("event", ""));
        forecast = checkNull(resource.optString("forecast", ""));
        actual = checkNull(resource.optString("actual", ""));
        previous = checkNull(resource.optString("previous", ""));
        commentary = checkNull(resource.optString("commentary", ""));
        detail = "";

        childList = new ArrayList<>();

        // An entity is considered to have extra info whenever descId is nonzero.
        hasInfo = descId != 0;

        // "tsiInt" holds the time of day as HHmm
        date = date.startOfDay().setFields(0, 0, 0, tsiInt / 100, tsiInt % 100, 0, 0, FDate.DayOverflow.LastDay);
    }

    /**
     * Maps null and the literal string "null" to an empty string, so callers can treat these
     * fields as non-null.
     */
    private String checkNull(String value) {
        return value == null || value.equals("null") ? "" : value;
    }

    public static CalendarEntity createFromJSON(JSONObject resource) {
        return new CalendarEntity(resource);
    }

    /**
     * Needs a non-null childList, which the JSON constructor provides, and marks the entity as
     * having children.
     */
    public void addChild(CalendarEntity entity) {
        hasChild = true;
        childList.add(entity);
    }

    public String getActual() {
        return actual;
    }

    /**
     * Returns the live list, so changes made by the caller affect this entity.
     */
    public ArrayList<CalendarEntity> getChildList() {
        return childList;
    }

    public Country getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public FDate getDate() {
        return date;
    }

    public int getDescId() {
        return descId;
    }

    public String getEvent() {
        return event;
    }

    public String getFlagUrl() {
        return flagUrl;
    }

    public String getForecast() {
        return forecast;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getId() {
        return id;
    }

    public Importance getImportance() {
        return importance;
    }

    public int getParentId() {
        return parentId;
    }

    public String getPeriodName() {
        return periodName;
    }

    public String getPrevious() {
        return previous;
    }

    public boolean hasChild() {
        return hasChild;
    }

    public boolean hasInfo() {
        return hasInfo;
    }

    /**
     * flagUrl is never read from JSON, so it stays null until this is called or a parcel restores
     * it.
     */
    public void updateFlagUrl(String flagUrl) {
        this.flagUrl = flagUrl;
    }

    @Override
    public String toString() {
        return "";
    }
}
