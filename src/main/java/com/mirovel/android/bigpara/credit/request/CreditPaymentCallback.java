/*
 * Receives the outcome of a payment-plan request: a start notice, then either a non-empty plan
 * list or an error with its result kind, status code and text.
 */
package com.mirovel.android.bigpara.credit.request;

import com.mirovel.android.bigpara.model.tools.credit.model.PaymentPlan;
import com.mirovel.android.core.utilities.request.RequestResult;

import java.util.List;

public interface CreditPaymentCallback {

    void onPaymentPlansLoaded(List<PaymentPlan> plans);

    void onError(RequestResult requestResult, int responseCode, String provideResult);

    void onRequestStart();
}
