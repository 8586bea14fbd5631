/*
 * Receives credit lookup events from CreditPresenter: the request starting, the list of credit
 * results, or a failed RequestResult.
 */
package com.mirovel.android.bigpara.credit.presenter;

import com.mirovel.android.bigpara.model.tools.credit.model.CreditResult;
import com.mirovel.android.core.utilities.request.RequestResult;

import java.util.List;

public interface CreditListener {

  void onSuccess(List<CreditResult> results);

  void onStart();

  void onError(RequestResult result);
}
