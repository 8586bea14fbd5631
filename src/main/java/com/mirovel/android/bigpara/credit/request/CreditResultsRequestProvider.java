/*
 * Hands out a fully injected CreditResultsRequest; CreditResultsComponent implements it.
 */
package com.mirovel.android.bigpara.credit.request;

public interface CreditResultsRequestProvider {
    CreditResultsRequest get();
}
