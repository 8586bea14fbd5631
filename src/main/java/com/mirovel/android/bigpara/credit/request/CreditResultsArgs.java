/*
 * Wraps the credit form as the single argument of the results component's builder; null is not
 * checked here.
 */
package com.mirovel.android.bigpara.credit.request;

import com.mirovel.android.bigpara.model.tools.credit.model.CreditForm;

public class CreditResultsArgs {

    private CreditForm form;

    public CreditResultsArgs(CreditForm form) {
        this.form = form;
    }

    public CreditForm getForm() {
        return form;
    }
}
