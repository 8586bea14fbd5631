/*
 * Holds the input elements for one credit type, one element per field of that type, each carrying
 * the user's value as text. setCreditType creates the list, so it must run before get, setField or
 * size can work.
 */
package com.mirovel.android.bigpara.model.tools.credit.model;

import com.mirovel.android.core.utilities.collections.IndexedParcelableList;

public class CreditForm {
    protected IndexedParcelableList<CreditFormElement> creditFormElementList;
    protected CreditType creditType;

    /**
     * Protected so that callers go through create; the Parcel reader in this package also builds
     * instances with it.
     */
    protected CreditForm() {
    }

    public static CreditForm create() {
        return new CreditForm();
    }

    /**
     * After clear, get, setField and size have no list until setCreditType is called again.
     */
    public void clear() {
        creditType = null;
        creditFormElementList = null;
    }

    /**
     * Positional lookup, in the same order as the type's field list.
     */
    public CreditFormElement get(int index) {
        return creditFormElementList.getAt(index);
    }

    public CreditType getCreditType() {
        return creditType;
    }

    public void setCreditType(CreditType creditType) {

        // Replaces any earlier list, so values already entered are discarded. Each field of the
        // type gets an element holding an empty string, in the type's field order.
        this.creditType = creditType;
        creditFormElementList = new IndexedParcelableList<>();
        for (int i = 0; i < creditType.getCreditTypeFieldList().size(); i++) {
            CreditFormElement element = CreditFormElement.create(creditType.getCreditTypeFieldList().get(i), "");
            creditFormElementList.add(element);
        }
    }

    public void setField(CreditTypeField field, String value) {
        // Looks the element up by the field's parameter, which is the same key
        // CreditFormElement.getIndex returns. A field that is not in this form raises
        // IllegalStateException rather than adding a new element.
        if (creditFormElementList.getByIndex(field.getParameter()) == null) {
            throw new IllegalStateException("Field is not in the form");
        } else {
            creditFormElementList.getByIndex(field.getParameter()).setValue(value);
        }
    }

    public int size() {
        return creditFormElementList.size();
    }

    @Override
    public String toString() {
        return "CreditForm{" +
                "creditFormElementList=" + creditFormElementList +
                ", creditType=" + creditType +
                '}';
    }
}
