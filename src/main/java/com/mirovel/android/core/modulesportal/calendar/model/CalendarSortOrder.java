/*
 * Wraps a CalendarEntity comparator that CalendarFeed uses to order entries; DATE_ORDER sorts
 * ascending by entry date and is CalendarFilter's default.
 */
package com.mirovel.android.core.modulesportal.calendar.model;

import java.util.Comparator;

public class CalendarSortOrder {
    public static final CalendarSortOrder DATE_ORDER = new CalendarSortOrder(new Comparator<CalendarEntity>() {
        @Override
        public int compare(CalendarEntity lhs, CalendarEntity rhs) {
            return lhs.getDate().compareTo(rhs.getDate());
        }
    });

    private Comparator<CalendarEntity> comparator;

    public CalendarSortOrder(Comparator<CalendarEntity> comparator) {
        this.comparator = comparator;
    }

    public Comparator<CalendarEntity> getComparator() {
        return comparator;
    }
}
