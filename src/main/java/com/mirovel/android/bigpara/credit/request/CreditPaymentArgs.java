/*
 * Holds the credit form and an already chosen credit result together, so the payment component's
 * builder can take both as one argument; neither field is checked for null here.
 */
package com.mirovel.android.bigpara.credit.request;

import com.mirovel.android.bigpara.model.tools.credit.model.CreditForm;
import com.mirovel.android.bigpara.model.tools.credit.model.CreditResult;

public class CreditPaymentArgs {

    private CreditForm form;

    private CreditResult result;

    public CreditPaymentArgs(CreditForm form, CreditResult result) {
        this.form = form;
        this.result = result;
    }

    public CreditResult getResult() {
        return result;
    }

    public CreditForm getForm() {
        return form;
    }
}
