/*
 * Immutable wrapper around a zone-less date4j DateTime that converts to and from epoch millis
 * through a chosen TimeZone, by default turkeyZone, a fixed GMT+3 offset. Every arithmetic or
 * day-boundary method returns a new FDate, and dateTime is only assigned in constructors. Parcel
 * transport stores the value as millis in turkeyZone and rebuilds it in that zone, so both sides
 * depend on the field holding the same zone.
 */
package com.mirovel.android.core.utilities.date;

import android.os.Parcel;
import android.os.Parcelable;

import hirondelle.date4j.DateTime;

import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class FDate implements Comparable<FDate>, Parcelable {

    /**
     * Public and not final, so reassigning it changes every later conversion, parcel write and
     * read, and every DateUtils call that uses it.
     */
    public static TimeZone turkeyZone = TimeZone.getTimeZone("GMT+3");
    public static final TimeZone systemZone = TimeZone.getDefault();
    public static final Locale trLocale = new Locale("tr", "TR");

    /**
     * These three arrays are handed to date4j's format by DateUtils.formatWith as the month,
     * weekday and era name lists.
     */
    public static final String[] monthNames = {
            "Ocak", "Şubat", "Mart", "Nisan", "Mayıs", "Haziran", "Temmuz", "Ağustos",
            "Eylül", "Ekim", "Kasım", "Aralık"
    };

    public static final String[] dayNames = {
            "Pazar", "Pazartesi", "Salı", "Çarşamba", "Perşembe", "Cuma", "Cumartesi"
    };

    public static final String[] eraNames = {
            "ÖÖ", "ÖS"
    };

    public enum DayOverflow {
        LastDay, FirstDay, Spillover, Abort;
    }

    static {
        now(systemZone);
    }

    private DateTime dateTime;

    /**
     * A null overflow maps to null; each constant maps to the date4j constant of the same name.
     */
    private DateTime.DayOverflow toDateTimeOverflow(DayOverflow dayOverflow) {
        if (dayOverflow != null) {
            switch (dayOverflow) {
                case LastDay:
                    return DateTime.DayOverflow.LastDay;
                case FirstDay:
                    return DateTime.DayOverflow.FirstDay;
                case Spillover:
                    return DateTime.DayOverflow.Spillover;
                case Abort:
                    return DateTime.DayOverflow.Abort;
            }
        }

        return null;
    }

    public FDate(DateTime dateTime) {
        this.dateTime = dateTime;
    }

    public static FDate fromMillis(long millis) {
        return new FDate(DateTime.forInstant(millis, turkeyZone));
    }

    public static FDate fromMillisOrNull(long millis) {
        if (millis == 0)
            return null;

        return new FDate(DateTime.forInstant(millis, turkeyZone));
    }

    public static FDate fromMillisIn(long millis, TimeZone timeZone) {
        return new FDate(DateTime.forInstant(millis, timeZone));
    }

    public static FDate now(TimeZone timeZone) {
        return new FDate(DateTime.now(timeZone));
    }

    /**
     * Converts to an instant in the given zone and asks that zone; a custom GMT+3 zone has no
     * daylight saving, so turkeyZone always yields false.
     */
    public boolean isDaylightSavingTime(TimeZone timeZone) {
        return timeZone.inDaylightTime(new java.util.Date(this.dateTime.getMilliseconds(timeZone)));
    }

    public boolean isBefore(FDate date) {
        return this.dateTime.lt(date.dateTime);
    }

    public FDate minusDays(Integer numDays) {
        return new FDate(this.dateTime.minusDays(numDays));
    }

    public int daysBetween(FDate date) {
        return this.dateTime.numDaysFrom(date.dateTime);
    }

    /**
     * Returns date4j's numSecondsFrom, a count of seconds from this date to the argument, not
     * milliseconds.
     */
    public long millisBetween(FDate date) {
        return this.dateTime.numSecondsFrom(date.dateTime);
    }

    /**
     * Only the instant in turkeyZone is written; FDate(Parcel) must read it back in the same zone
     * for the round trip to hold.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.dateTime.getMilliseconds(turkeyZone));
    }

    public int describeContents() {
        return 0;
    }

    public FDate(Integer year, Integer month, Integer day, Integer hour, Integer minute, Integer second, Integer millisecond) {
        this.dateTime = new DateTime(year, month, day, hour,
                minute, second, millisecond);
    }

    public int compareTo(FDate date) {
        return this.dateTime.compareTo(date.dateTime);
    }

    /**
     * Arguments that are not FDate fall back to identity comparison, which is false for them.
     */
    public boolean equals(Object obj) {
        if (obj instanceof FDate) {
            return this.dateTime.equals(((FDate) obj).dateTime);
        } else {
            return super.equals(obj);
        }
    }

    /**
     * Adds each amount to the current fields through DateTime.plus rather than replacing them.
     * dayOverflow decides what happens when the result lands on a day the month lacks, such as one
     * month after the 31st.
     */
    public FDate setFields(Integer year, Integer month, Integer day, Integer hour, Integer minute, Integer second, Integer millisecond, DayOverflow dayOverflow) {
        return new FDate(this.dateTime.plus(year, month, day, hour, minute, second, millisecond, toDateTimeOverflow(dayOverflow)));
    }

    public FDate plusDays(Integer numDays) {
        return new FDate(this.dateTime.plusDays(numDays));
    }

    public String format(String countStr) {
        return this.dateTime.format(countStr);
    }

    public String formatLocalized(String pattern, List<String> monthsList, List<String> daysList, List<String> markers) {
        return this.dateTime.format(pattern, monthsList, daysList, markers);
    }

    public Integer getYear() {
        return this.dateTime.getYear();
    }

    public long getMillis() {
        return this.dateTime.getMilliseconds(turkeyZone);
    }

    public long getMillisIn(TimeZone timeZone) {
        return this.dateTime.getMilliseconds(timeZone);
    }

    public Integer getMonth() {
        return this.dateTime.getMonth();
    }

    /**
     * Guards against a null dateTime, which the DateTime constructor accepts.
     */
    public String toString() {
        if (this.dateTime == null)
            return "null";

        return this.dateTime.toString();
    }

    public FDate startOfDay() {
        return new FDate(this.dateTime.getStartOfDay());
    }

    public FDate endOfDay() {
        return new FDate(this.dateTime.getEndOfDay());
    }

    public Integer getWeekday() {
        return this.dateTime.getWeekDay();
    }

    public Integer getDayOfMonth() {
        return this.dateTime.getDay();
    }

    /**
     * Counterpart of writeToParcel, reading back the single long it wrote.
     */
    protected FDate(Parcel in) {
        this.dateTime = DateTime.forInstant(in.readLong(), turkeyZone);
    }

    public static final Parcelable.Creator<FDate> CREATOR = new Parcelable.Creator<FDate>() {
        public FDate createFromParcel(Parcel source) {
            return new FDate(source);
        }

        public FDate[] newArray(int size) {
            return new FDate[size];
        }
    };

}
