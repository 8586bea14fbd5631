/*
 * Holds the criteria for a calendar query: a date range, a sort order and lists of importances,
 * period names and countries. create() starts the range on the current day, and the range setters
 * return the same instance so calls can be chained.
 */
package com.mirovel.android.core.modulesportal.calendar.model;

import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.date.FDate;

import java.util.ArrayList;
import java.util.List;

public class CalendarFilter {
    private FDate startDate, endDate;

    private boolean fromNow = false;

    private boolean filtered;
    private CalendarSortOrder sorter = CalendarSortOrder.DATE_ORDER;

    /**
     * The getters return these lists themselves, so adding to them changes the filter and what
     * isFiltered reports.
     */
    private List<Importance> importances = new ArrayList<>();
    private List<String> periodNames = new ArrayList<>();
    private List<Country> countries = new ArrayList<>();

    private CalendarFilter() {
        resetRange(true);
    }

    public static CalendarFilter create() {
        return new CalendarFilter();
    }

    public CalendarSortOrder getSorter() {
        return sorter;
    }

    public FDate getEndDate() {
        return endDate;
    }

    public List<Country> getCountries() {
        return countries;
    }

    public List<Importance> getImportances() {
        return importances;
    }

    public List<String> getPeriodNames() {
        return periodNames;
    }

    public FDate getStartDate() {
        return startDate;
    }

    /**
     * The date range and sort order do not count here; only the flags and non-empty lists make the
     * filter active.
     */
    public boolean isFiltered() {
        return filtered || fromNow || !countries.isEmpty() || !importances.isEmpty() || !periodNames.isEmpty();
    }

    public boolean isFromNow() {
        return fromNow;
    }

    public CalendarFilter setDateRange(FDate startDate, FDate endDate) {
        this.startDate = startDate.startOfDay();
        this.endDate = endDate.endOfDay();
        return this;
    }

    public CalendarFilter setRange(FDate date, boolean week) {
        // With week set, a weekday-7 date moves two days and a weekday-1 date one day.
        if (week) {
            // weekday 7 and 1 are the weekend days
            if (date.getWeekday().intValue() == 7) {
                date = date.plusDays(2);
            } else if (date.getWeekday().intValue() == 1) {
                date = date.plusDays(1);
            }
        }
        // The resulting range covers only that one day, from its start to its end.
        setDateRange(date.startOfDay(), date.endOfDay());
        fromNow = false;
        return this;
    }

    public CalendarFilter resetRange(boolean week) {
        // The constructor calls this with true, so a filter created on a weekend starts past the
        // weekend instead of on today.
        setRange(DateUtils.now(), week);
        fromNow = false;
        return this;
    }
}
