/*
 * Receives the outcome of a credit-results search: a start notice, then either a non-empty list of
 * results or an error with kind, code and text.
 */
package com.mirovel.android.bigpara.credit.request;

import com.mirovel.android.bigpara.model.tools.credit.model.CreditResult;
import com.mirovel.android.core.utilities.request.RequestResult;

import java.util.List;

public interface CreditResultsCallback {

    void onResultsLoaded(List<CreditResult> creditResult);

    void onError(RequestResult requestResult, int responseCode, String provideResult);

    void onRequestStart();
}
