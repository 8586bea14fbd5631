/*
 * Pairs one credit type field with the text the user entered for it. The field's parameter serves
 * as the element's key when it is kept in an indexed list.
 */
package com.mirovel.android.bigpara.model.tools.credit.model;

import com.mirovel.android.core.utilities.collections.Indexed;

/**
 * Holds a CreditTypeField and the user input for it as a String.
 */
public class CreditFormElement implements Indexed {
    protected CreditTypeField creditTypeField;
    protected String value;

    /**
     * The Parcel reader needs this public no-argument constructor; it fills the fields directly
     * afterwards.
     */
    @SuppressWarnings("unused")
    public CreditFormElement() {
    }

    public static CreditFormElement create(CreditTypeField creditTypeField, String value) {
        return new CreditFormElement(creditTypeField, value);
    }

    private CreditFormElement(CreditTypeField creditTypeField, String value) {
        this.creditTypeField = creditTypeField;
        this.value = value;
    }

    public CreditTypeField getCreditTypeField() {
        return creditTypeField;
    }

    /**
     * CreditForm.setField finds elements by this same parameter value.
     */
    @Override
    public String getIndex() {
        return getCreditTypeField().getParameter();
    }

    public String getValue() {
        return value;
    }

    /**
     * Returns this so that calls can be chained.
     */
    public CreditFormElement setValue(String value) {
        this.value = value;
        return this;
    }

    @Override
    public String toString() {
        return "CreditFormElement{" +
                "creditTypeField=" + creditTypeField +
                ", value='" + value + '\'' +
                '}';
    }
}
