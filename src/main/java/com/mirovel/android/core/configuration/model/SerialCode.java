/*
 * Maps short serial code strings to constants that each carry a search priority and a search name.
 * fromSerialCode turns a code string into a constant, and getSearchSerialCodes lists the codes
 * used for search.
 */
package com.mirovel.android.core.configuration.model;

public enum SerialCode {

    OLD("E", 100, "eskihisse"),
    NEW("Y", 100, "yenihisse"),
    PRIMARY_OLD("BE", 90, "birincileskihisse"),
    PRIMARY_NEW("BY", 90, "birincilyenihisse"),
    PRIMARY_FUND("BF", 70, "birincilfon"),
    T_OLD("TE", 85, "teskihisse"),
    RIGHTS_COUPON("R", 80, "ruchan"),
    WARRANT("V", 50, "varant"),
    FUND("F", 70, "fon"),
    CERTIFICATE("C", 60, "sertifika"),
    OFFERING("HE", 90, "halkaarz"),
    /**
     * NONE is the fallback for unknown codes, and its own code is "".
     */
    NONE("", 0, "");

    private String serialCode;
    private int searchPriority;
    private String searchName;

    /**
     * The int argument is stored as the search priority.
     */
    SerialCode(String serialCode, int value, String name) {
        this.serialCode = serialCode;
        this.searchPriority = value;
        this.searchName = name;
    }

    /**
     * Uses a linear scan in declaration order; an unknown code, or null, falls through to NONE,
     * and "" matches NONE itself.
     */
    public static SerialCode fromSerialCode(String serialCode) {
        for (int i = 0; i < SerialCode.values().length; i++) {
            if (values()[i].getSerialCode().equals(serialCode)) {
                return values()[i];
            }
        }
        return NONE;
    }

    public static String[] getSearchSerialCodes() {
        // A new array of seven codes is built on each call, leaving out WARRANT, FUND,
        // CERTIFICATE, PRIMARY_FUND and NONE.
        String[] result = {OLD.getSerialCode(),
                NEW.getSerialCode(),
                PRIMARY_OLD.getSerialCode(),
                RIGHTS_COUPON.getSerialCode(),
                PRIMARY_NEW.getSerialCode(),
                T_OLD.getSerialCode(),
                OFFERING.getSerialCode()};
        return result;
    }

    public String getSearchName() {
        return searchName;
    }

    public int getSearchPriority() {
        return searchPriority;
    }

    public String getSerialCode() {
        return serialCode;
    }
}
