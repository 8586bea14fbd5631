/*
 * String helpers that replace only the last occurrence of a substring and format a timestamp
 * through DateUtils with a fixed pattern.
 */
package com.mirovel.android.bigpara.utils;

import com.mirovel.android.core.utilities.date.DateUtils;

public class FormatUtils {
    public static String replaceLast(String source, String search, String replace) {
        int index = source.lastIndexOf(search);

        if (index < 0)
            return source;
        // lastIndexOf matches search literally, but replaceFirst treats it as a regular
        // expression. Example: ("a.b.c", ".", "-") finds index 3, and replacing in ".c" gives
        // "a.b-c".
        String replacedTextPart = source.substring(index).replaceFirst(search, replace);
        source = source.substring(0, index) + replacedTextPart;
        return source;
    }

    public static String formatTimestamp(long pubDate) {
        return DateUtils.formatWith(DateUtils.toDate(pubDate), "YYYY-MM-DDThh:mm:ss");
    }
}
