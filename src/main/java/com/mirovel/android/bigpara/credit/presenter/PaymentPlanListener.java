/*
 * Receives payment plan events from PaymentPlanPresenter: the request starting, the plans grouped
 * into numbered schedules, or a failed RequestResult.
 */
package com.mirovel.android.bigpara.credit.presenter;

import com.mirovel.android.bigpara.model.tools.credit.model.PaymentSchedule;
import com.mirovel.android.core.utilities.request.RequestResult;

import java.util.List;

public interface PaymentPlanListener {
  
  void onSuccess(List<PaymentSchedule> paymentSchedules);
  
  void onStart();
  
  void onError(RequestResult result);
}
