/*
 * Maps the two genders between a server key ("1" for MALE, "0" for FEMALE) and a localized string
 * resource, with lookups in both directions that return null when nothing matches.
 */
package com.mirovel.android.bigpara.model.hurpass.model;

import android.content.Context;

import com.mirovel.android.bigpara.R;

public enum Gender {

    MALE("1", R.string.Erkek),
    FEMALE("0", R.string.Kadin);

    private String key;
    private int displayName;

    Gender(String key, int displayName) {
        this.key = key;
        this.displayName = displayName;
    }

    /**
     * Compares the input against each constant's text in the given context's current locale, so
     * the same input can match under one language and fail under another; returns null when no
     * constant matches.
     */
    public static Gender findByDisplayName(String displayName, Context context) {
        for (Gender gender : values()) {
            if (context.getString(gender.displayName).equals(displayName)) {
                return gender;
            }
        }

        return null;
    }

    public static Gender findByKey(String key) {
        for (Gender gender : values()) {
            if (gender.key.equals(key)) {
                return gender;
            }
        }
        return null;
    }

    public String getDisplayName(Context context) {
        return displayName == 0 ? "" : context.getString(displayName);
    }

    public String getKey() {
        return key;
    }
}
