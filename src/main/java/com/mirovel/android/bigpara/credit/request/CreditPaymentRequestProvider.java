/*
 * Hands out a fully injected CreditPaymentRequest; CreditPaymentComponent implements it.
 */
package com.mirovel.android.bigpara.credit.request;

public interface CreditPaymentRequestProvider {
    CreditPaymentRequest get();
}
