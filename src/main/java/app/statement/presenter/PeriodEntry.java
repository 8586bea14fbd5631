/*
 * Holds one year's month numbers as strings; the year is implied by the entry's position in the
 * list that loadPeriods builds, newest first.
 */
package app.statement.presenter;

import java.util.List;

public class PeriodEntry {
    protected List<String> months;

    protected PeriodEntry() {
    }
}
