/*
 * Loads one batch of calendar entries from JSON and serves filtered, sorted views of it. create
 * makes an empty feed and calls load. load turns each JSON object into a CalendarEntity, folds
 * child entries under their parents, and collects the distinct countries and period names. filter
 * applies a CalendarFilter's country, period, importance and from-now rules to the top-level
 * entries and sorts them with the filter's comparator. The filter's date range is not applied to
 * entries; load stores it, and isFilterChanged compares a filter against that stored range.
 */
package com.mirovel.android.core.modulesportal.calendar.model;

import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.date.FDate;

import d.a.a.a.y.text.TurkishStringComparator;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

public class CalendarFeed {

    /**
     * Set by load from the filter it was given, so isFilterChanged can tell when a filter asks for
     * a different range than the loaded data.
     */
    private FDate startDate, endDate;
    private List<String> countryNames;
    private List<String> periodNames;
    private List<Country> countries;
    private List<CalendarEntity> entries = new ArrayList<>();
    /**
     * Turkish-locale collator used to order the period and country name lists.
     */
    private static final Collator COLLATOR = Collator.getInstance(FDate.trLocale);

    private CalendarFeed() {
        countries = new ArrayList<>();
        periodNames = new ArrayList<>();
        // Placeholders only; load, which create always calls, replaces both dates with the
        // filter's range.
        startDate = DateUtils.nowStartOfDay();
        endDate = DateUtils.nowStartOfDay();
    }

    public static CalendarFeed create(CalendarFilter filter, JSONArray jsonArray) throws JSONException {
        CalendarFeed feed = new CalendarFeed();
        feed.load(filter, jsonArray);
        return feed;
    }

    /**
     * Each active criterion must pass for an entry to be kept; an empty criterion list means no
     * restriction on that field. Example: countries [TR], empty periods, importances [HIGH] keeps
     * only Turkish HIGH entries of any period. When the filter is inactive, the feed's own entries
     * list is sorted in place and returned itself, not a copy, so its order changes for later
     * callers too.
     */
    public List<CalendarEntity> filter(CalendarFilter filter) {
        // Taken once so every entry is compared against the same instant.
        FDate fNow = DateUtils.now();

        if (filter.isFiltered()) {
            List<CalendarEntity> filteredEntries = new ArrayList<>();
            for (int i = 0; i < entries.size(); i++) {
                CalendarEntity calItem = entries.get(i);
                boolean filtered = true;
                if (filter.getCountries().size() > 0 && !filter.getCountries().contains(calItem.getCountry())) {
                    filtered = false;
                }
                if (filter.getPeriodNames().size() > 0 && !filter.getPeriodNames().contains(calItem.getPeriodName())) {
                    filtered = false;
                }
                if (filter.getImportances().size() > 0 && !filter.getImportances().contains(calItem.getImportance())) {
                    filtered = false;
                }
                // Entries dated before the current moment are dropped, even those earlier today.
                if (filter.isFromNow() && calItem.getDate().compareTo(fNow) < 0) {
                    filtered = false;
                }
                if (filtered) {
                    filteredEntries.add(calItem);
                }
            }
            Collections.sort(filteredEntries, filter.getSorter().getComparator());
            return filteredEntries;
        }

        Collections.sort(entries, filter.getSorter().getComparator());
        return entries;
    }

    public List<String> getCountryNames() {
        return countryNames;
    }

    public List<String> getPeriodNames() {
        return periodNames;
    }

    /**
     * True when either stored date differs from the filter's, meaning the loaded entries cover
     * another range.
     */
    public boolean isFilterChanged(CalendarFilter filter) {
        return !filter.getStartDate().equals(startDate) || !filter.getEndDate().equals(endDate);
    }

    /**
     * Replaces entries, countries and name lists; on a JSONException partway through, the feed's
     * fields are not yet touched.
     */
    public void load(CalendarFilter filter, JSONArray jsonArray) throws JSONException {
        CalendarEntity[] tempCal = new CalendarEntity[jsonArray.length()];
        for (int i = 0; i < jsonArray.length(); i++) {
            tempCal[i] = CalendarEntity.createFromJSON(jsonArray.getJSONObject(i));
        }

        // Top-level entries have parent id 0; a child is any entry whose parent id equals a
        // parent's group id. The inner loop scans the whole array, so a child listed before its
        // parent is still found.
        for (int i = 0; i < tempCal.length; i++) {
            CalendarEntity parentCal = tempCal[i];
            if (parentCal != null) {
                if (parentCal.getParentId() == 0) { // identify parents
                    for (int j = 0; j < tempCal.length; j++) {
                        CalendarEntity childCal = tempCal[j];
                        if (childCal != null) {
                            if (childCal.getParentId() == parentCal.getGroupId()) { // identify parents children
                                parentCal.addChild(childCal);
                                // Nulling the slot attaches each child to only one parent and
                                // keeps it out of the top-level entries list built below.
                                tempCal[j] = null;
                            }
                        }
                    }
                }
            }
        }

        countries = new ArrayList<>();
        entries = new ArrayList<>();
        Set<String> countryNamesSet = new HashSet<>();
        Set<String> periodNamesSet = new HashSet<>();

        for (int i = 0; i < tempCal.length; i++) {
            if (tempCal[i] != null) {
                entries.add(tempCal[i]);

                Country country = tempCal[i].getCountry();
                // Both the name set and the enum list are checked because several server names can
                // map to one Country, and one name should add only one Country; UNDEFINED is never
                // offered as a choice.
                if (!countryNamesSet.contains(tempCal[i].getCountryName()) && !countries.contains(country) && tempCal[i].getCountry() != Country.UNDEFINED) {
                    String countryDisplayName = tempCal[i].getCountryName();
                    // Country constants are shared singletons, so this server name becomes the
                    // display name everywhere the constant is used.
                    country.setServerName(countryDisplayName);
                    countries.add(country);
                    countryNamesSet.add(countryDisplayName);
                }

                periodNamesSet.add(tempCal[i].getPeriodName());
            }
        }

        countryNames = new ArrayList<>(countryNamesSet);
        periodNames = new ArrayList<>(periodNamesSet);

        // Countries are ordered by display name, which after setServerName is the server's name.
        Collections.sort(countries, TurkishStringComparator.ofExtractor(Country::getDisplayName));
        Collections.sort(periodNames, COLLATOR);
        Collections.sort(countryNames, COLLATOR);

        // Removing then inserting at index 0 puts TR first, even when no loaded entry had TR.
        countries.remove(Country.TR);
        countries.add(0, Country.TR);

        // Recorded last so the stored range matches only a fully completed load.
        startDate = filter.getStartDate();
        endDate = filter.getEndDate();
    }

    @Override
    public String toString() {
        return "";
    }
}
