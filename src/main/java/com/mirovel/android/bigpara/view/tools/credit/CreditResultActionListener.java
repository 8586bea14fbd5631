/*
 * Callback through which a result row reports a payment-plan or continue tap, with its item and
 * index.
 */
package com.mirovel.android.bigpara.view.tools.credit;

import com.mirovel.android.bigpara.model.tools.credit.model.CreditResult;

public interface CreditResultActionListener {
    void onPaymentPlanClick(CreditResult creditResult, int position);
    void onContinueClick(CreditResult creditResult, int position);
}
