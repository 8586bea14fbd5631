/*
 * Static helpers that turn FDate values into display strings and parse strings back, pinning every
 * conversion to FDate.turkeyZone and the Turkish locale. Parsing uses SimpleDateFormat and wraps
 * the resulting epoch millis through toDate. Formatting uses date4j patterns, with formatWith
 * supplying the Turkish month, day and era names.
 */
package com.mirovel.android.core.utilities.date;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

public class DateUtils {

    public static String formatRelativeTime(FDate date) {
        String relativeTime = "";
        // millisBetween returns date4j's numSecondsFrom, so this count and all arithmetic below
        // are in seconds; 43200 seconds is 12 hours.
        long millis = date.millisBetween(now());
        // 12 saatten fazla süre varsa
        if ((millis > 43200)) {
            return formatWith(date, "DD/MM/YYYY hh:mm");
        }

        TimeUnit timeUnit = TimeUnit.SECONDS;
        int day = (int) timeUnit.toDays(millis);

        // Hours drop whole days and minutes drop whole hours: 3725 seconds gives 1 hour and 62 −
        // 60 = 2 minutes.
        long hours = timeUnit.toHours(millis) - TimeUnit.DAYS.toHours(day);
        long minutes = timeUnit.toMinutes(millis) - TimeUnit.HOURS
                .toMinutes(timeUnit.toHours(millis));
        long seconds = timeUnit.toSeconds(millis) - TimeUnit.MINUTES
                .toSeconds(timeUnit.toMinutes(millis));

        // Zero parts are skipped, so below 60 seconds only the trailing word remains.
        if (hours > 0)
            relativeTime = relativeTime + hours + " saat ";
        if (minutes > 0)
            relativeTime = relativeTime + minutes + " dakika ";
        relativeTime = relativeTime + "önce";


        return relativeTime;
    }

    /**
     * Reads its argument as seconds with the same breakdown as formatRelativeTime but no trailing
     * word; 90060 gives 1 hour 1 minute, anything under 60 gives an empty string, and each part
     * ends with a space.
     */
    public static String formatSeconds(long millis) {
        String text = "";

        TimeUnit timeUnit = TimeUnit.SECONDS;
        int day = (int) timeUnit.toDays(millis);

        long hours = timeUnit.toHours(millis) - TimeUnit.DAYS.toHours(day);
        long minutes = timeUnit.toMinutes(millis) - TimeUnit.HOURS.toMinutes(timeUnit.toHours(millis));
        long seconds = timeUnit.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(timeUnit.toMinutes(millis));

        if (hours > 0)
            text = text + hours + " saat ";
        if (minutes > 0)
            text = text + minutes + " dakika ";

        return text;
    }

    public static String formatWith(FDate date, String pattern) {
        return date.formatLocalized(pattern, Arrays.asList(FDate.monthNames), Arrays.asList(FDate.dayNames), Arrays.asList(FDate.eraNames));
    }

    public static String formatTimestamp(FDate date) {
        return date.format("YYYYMMDDhhmmss");
    }

    public static String formatCompactDate(FDate date) {
        return date.format("YYYYMMDD");
    }

    public static String formatCompactDateTime(FDate date) {
        return date.format("YYYYMMDDhhmmss");
    }

    public static FDate parseOrNull(String dateStr, String pattern) {
        return parseOrDefault(dateStr, pattern, null);
    }

    /**
     * Text shorter than the pattern returns defaultValue without parsing, as does any exception
     * while parsing. SimpleDateFormat.parse reads from the start of the text and may leave
     * trailing characters unread.
     */
    public static FDate parseOrDefault(String dateStr, String pattern, FDate defaultValue) {
        if (dateStr == null || dateStr.length() <= 0 || dateStr.length() < pattern.length()) {
            return defaultValue;
        }

        try {

            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, FDate.trLocale);
            dateFormat.setTimeZone(FDate.turkeyZone);
            return toDate(dateFormat.parse(dateStr).getTime());

        } catch (Exception ex) {
            return defaultValue;
        }
    }

    public static String formatOrEmpty(FDate date, String pattern) {
        // A zero instant counts as no date, so the epoch itself prints as an empty string.
        if (date == null || date.getMillisIn(FDate.turkeyZone) == 0)
            return "";

        return formatWith(date, pattern);
    }

    public static long currentMillis() {
        return System.currentTimeMillis();
    }

    public static FDate nowStartOfDay() {
        return now().startOfDay();
    }

    public static FDate now() {
        return FDate.now(FDate.turkeyZone);
    }

    public static FDate toDate(long time) {
        return FDate.fromMillisIn(time, FDate.turkeyZone);
    }

    /**
     * Parses like parseOrDefault but without the length check, letting ParseException reach the
     * caller.
     */
    public static FDate parseDate(String dateStr, String pattern) throws ParseException {

        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, FDate.trLocale);
        dateFormat.setTimeZone(FDate.turkeyZone);
        java.util.Date date = (dateFormat.parse(dateStr));

        return toDate(date.getTime());
    }

    public static long secondsBetween(long time1, long time2) {
        // The division truncates before the absolute value is taken, so times 1999 ms apart give 1
        // in either argument order.
        long interval = time1 - time2;
        return Math.abs(interval / 1000);
    }

    public static long toMillis(FDate date) {
        if (date == null)
            return 0;

        return date.getMillisIn(FDate.turkeyZone);
    }
}
