/*
 * Fetches a payment plan and delivers it to a PaymentPlanListener as pages of twelve installments.
 * create() builds the presenter via DaggerPaymentPlanComponent, the constructor registers an
 * internal callback on the request, and execute() submits that request. The callback groups the
 * loaded plans before passing them through AsyncBase.runOnExecutor. Start and error events are
 * relayed unchanged.
 */
package com.mirovel.android.bigpara.credit.presenter;

import com.mirovel.android.bigpara.credit.request.CreditPaymentCallback;
import com.mirovel.android.bigpara.credit.request.CreditPaymentRequest;
import com.mirovel.android.bigpara.model.tools.credit.model.CreditForm;
import com.mirovel.android.bigpara.model.tools.credit.model.CreditResult;
import com.mirovel.android.bigpara.model.tools.credit.model.PaymentPlan;
import com.mirovel.android.bigpara.model.tools.credit.model.PaymentSchedule;
import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.RequestResult;

import java.util.ArrayList;
import java.util.List;

import core.CoreSdk;

public class PaymentPlanPresenter extends AsyncBase {

  private RequestExecutor requestService;
  private CreditPaymentRequest paymentPlanService;
  private PaymentPlanListener view;
  private CreditPaymentCallback listener = new CreditPaymentCallback() {
    @Override public void onPaymentPlansLoaded(List<PaymentPlan> results) {
      // Groups the plans into pages of 12, summing interest and monthly amounts per page
      int size = 12;
      // The double cast keeps the division from truncating. For example, 30 plans give ceil(2.5) =
      // 3 pages, where integer division would give 2 and drop the last 6 plans. An empty list
      // gives 0 pages, and onSuccess receives an empty list.
      int pageCount = (int) Math.ceil((double) results.size() / size);
      final List<PaymentSchedule> schedules = new ArrayList<>(pageCount);
      for (int i = 0; i < pageCount; i++) {
        int startPosition = i * size;
        List<PaymentPlan> resultList = new ArrayList<>(size);
        double totalInterestRate = 0.0;
        double totalRateInPay = 0.0;
        // The second bound stops the final page early: with 30 plans, the page at index 2 covers
        // positions 24 to 29 only.
        for (int j = startPosition; j < startPosition + size && j < results.size(); j++) {
          PaymentPlan plan = results.get(j);
          resultList.add(plan);

          totalInterestRate += plan.getInterestRate();
          totalRateInPay += plan.getMonthlyAmount();
        }
        // Page numbers start at 1, so the page at index 2 is created with number 3.
        schedules.add(
            PaymentSchedule.create(i + 1, totalInterestRate, totalRateInPay, resultList));
      }

      // The grouping runs on whichever thread invoked the callback; only the delivery to the view
      // goes through runOnExecutor.
      runOnExecutor(new Runnable() {
        @Override public void run() {
          view.onSuccess(schedules);
        }
      });
    }

    @Override public void onRequestStart() {
      runOnExecutor(new Runnable() {
        @Override public void run() {
          view.onStart();
        }
      });
    }

    @Override public void onError(final RequestResult result, int code, String message) {
      runOnExecutor(new Runnable() {
        @Override public void run() {
          view.onError(result);
        }
      });
    }
  };

  public PaymentPlanPresenter(RequestExecutor requestService,
      CreditPaymentRequest paymentPlanService, PaymentPlanListener view) {
    this.requestService = requestService;
    this.paymentPlanService = paymentPlanService;
    // The listener field is already set by its initializer when this registration runs.
    this.paymentPlanService.setCallback(listener);
    this.view = view;
  }

  public static PaymentPlanPresenter create(CreditForm model, CreditResult plan,
      PaymentPlanListener view) {
    DaggerPaymentPlanComponent.Builder builder = DaggerPaymentPlanComponent.builder();
    builder.setAppComponent(CoreSdk.getModule());
    builder.setPaymentPlanModule(new PaymentPlanModule(model, plan, view));
    return builder.build().get();
  }

  public void execute() {
    requestService.executeSingleRequest(paymentPlanService);
  }
}
