/*
 * Sender title read by parseEntity; empty by default.
 */
package com.mirovel.android.core.modulesportal.news3.model;

public class News3Sender {

    protected String title = "";

    public String getTitle() {
        return title;
    }
}
