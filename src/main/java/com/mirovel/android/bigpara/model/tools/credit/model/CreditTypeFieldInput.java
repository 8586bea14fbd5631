/*
 * Lists the kinds of input a credit type field can have, each paired with the string key used for
 * it in JSON.
 */
package com.mirovel.android.bigpara.model.tools.credit.model;

public enum CreditTypeFieldInput {
    TEXT("text"),
    NUMERIC("numeric"),
    NUMERIC_AMOUNT("numericAmount"),
    NUMERIC_MONTH("numericMonth"),
    NUMERIC_YEAR("numericYear"),
    SELECT("select");


    private String key;

    CreditTypeFieldInput(String key) {
        this.key = key;
    }

    /**
     * Maps a JSON key back to its constant, for example 'numericMonth' to NUMERIC_MONTH; any
     * unknown key, including the empty string, gives TEXT, while a null key makes the switch throw
     * NullPointerException.
     */
    public static CreditTypeFieldInput fromKey(String key) {
        CreditTypeFieldInput creditTypeFieldInput;

        switch (key) {
            case "text":
                creditTypeFieldInput = TEXT;
                break;
            case "numeric":
                creditTypeFieldInput = NUMERIC;
                break;
            case "numericAmount":
                creditTypeFieldInput = NUMERIC_AMOUNT;
                break;
            case "numericMonth":
                creditTypeFieldInput = NUMERIC_MONTH;
                break;
            case "numericYear":
                creditTypeFieldInput = NUMERIC_YEAR;
                break;
            case "select":
                creditTypeFieldInput = SELECT;
                break;
            default:
                creditTypeFieldInput = TEXT;
                break;
        }
        return creditTypeFieldInput;
    }

    public String getKey() {
        return key;
    }
}
