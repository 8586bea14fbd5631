/*
 * Holds one suggestion row: the title that is shown and submitted, and the drawable resource for
 * its icon; toString returns the title.
 */
package com.mirovel.android.bigpara.utils.views.searchbox;

public class SearchOption {

    public String title;
    public int iconRes;

    public SearchOption(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }

    @Override
    public String toString() {
        return title;
    }

}
