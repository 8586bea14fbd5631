/*
 * Holds one selectable URL mode entry and derives a sort priority and a styled display label from
 * its mode and type.
 */
package com.mirovel.android.core.urlmodeselection;

import android.text.Html;

import com.mirovel.android.core.configuration.model.URLMode;

public class UrlModeEntry {
    private String url;
    private URLMode mode;
    private String type;
    private String name;

    public UrlModeEntry(URLMode mode, String type, String platform, String name, String url) {
        this.mode = mode;
        this.type = type;
        this.name = name;
        this.url = url;
    }

    /**
     * Entries of type Server rank above all others; within each group PROD ranks over TEST over
     * DEV, and any other mode, including null, gets 0. Example: TEST with type Server gives 95,
     * TEST with any other type gives 80.
     */
    public int getPriority(){
        if(mode == URLMode.PROD && "Server".equals(type)){
            return 100;
        }
        else if (mode == URLMode.TEST && "Server".equals(type)){
            return 95;
        }
        else if (mode == URLMode.DEV && "Server".equals(type)){
            return 90;
        }
        if(mode == URLMode.PROD) return 85;
        if(mode == URLMode.TEST) return 80;
        if(mode == URLMode.DEV) return 75;
        return 0;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    /**
     * An entry named Default shows only a bold DEFAULT. Otherwise, e.g. mode PROD, type Server,
     * name Main renders as bold PROD, italic Server, then Main.
     */
    public CharSequence getDisplayText() {
        if("Default".equals(name))
            return Html.fromHtml("<b>DEFAULT</b>");
        return Html.fromHtml("<b>" + mode.name() + "</b> (<i>" + type + "</i>): " + name);
    }
}
