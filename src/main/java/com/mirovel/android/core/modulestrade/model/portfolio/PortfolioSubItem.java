/*
 * Holds one portfolio entry as a name, three value strings and an int type. The Parcelable wrapper
 * fills the protected fields directly, and the strings default to empty.
 */
package com.mirovel.android.core.modulestrade.model.portfolio;

public class PortfolioSubItem {

    protected String name = "";
    protected String value = "";
    protected String valueUsd = "";
    protected String valueEur = "";
    protected int type = 0;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getValueEur() {
        return valueEur;
    }

    public String getValueUsd() {
        return valueUsd;
    }
}
