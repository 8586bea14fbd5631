/*
 * Holder for a single string with no setter; the int constructor argument is not stored.
 */
package com.mirovel.android.bigpara.checkaddress;

public class StringHolder {

    private String value;

    public StringHolder(int one, String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
