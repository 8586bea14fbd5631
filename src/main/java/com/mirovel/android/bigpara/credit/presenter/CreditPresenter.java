/*
 * Runs one credit results request and relays its progress to a CreditListener. create() builds the
 * presenter through DaggerCreditComponent, and the constructor registers an internal callback on
 * the request. execute() hands the request to the RequestExecutor. Each callback event passes
 * through AsyncBase.runOnExecutor before reaching the view.
 */
package com.mirovel.android.bigpara.credit.presenter;

import com.mirovel.android.bigpara.credit.request.CreditResultsCallback;
import com.mirovel.android.bigpara.credit.request.CreditResultsRequest;
import com.mirovel.android.bigpara.model.tools.credit.model.CreditForm;
import com.mirovel.android.bigpara.model.tools.credit.model.CreditResult;
import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.RequestResult;

import java.util.List;

import core.CoreSdk;

public class CreditPresenter extends AsyncBase {

  private RequestExecutor requestService;
  private CreditResultsRequest creditService;
  private CreditListener view;
  /**
   * Initialized before the constructor body runs, so it is already non-null when setCallback
   * registers it.
   */
  private CreditResultsCallback listener = new CreditResultsCallback() {
    @Override public void onResultsLoaded(List<CreditResult> results) {
      runOnExecutor(new Runnable() {
        @Override public void run() {
          view.onSuccess(results);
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

    // Only the RequestResult reaches the view; the code and message are dropped.
    @Override public void onError(final RequestResult result, int code, String message) {
      runOnExecutor(new Runnable() {
        @Override public void run() {
          view.onError(result);
        }
      });
    }
  };

  public CreditPresenter(RequestExecutor requestService, CreditResultsRequest creditService,
      CreditListener view) {
    this.requestService = requestService;
    this.creditService = creditService;
    this.creditService.setCallback(listener);
    this.view = view;
  }

  public static CreditPresenter create(CreditForm model, CreditListener view) {
    DaggerCreditComponent.Builder builder = DaggerCreditComponent.builder();
    builder.setAppComponent(CoreSdk.getModule());
    // CreditModule takes the listener first and the form second, the reverse of this method's
    // parameter order.
    builder.setCreditModule(new CreditModule(view, model));
    return builder.build().get();
  }

  /**
   * Each call submits the same request object again; results arrive through the callback
   * registered in the constructor.
   */
  public void execute() {
    requestService.executeSingleRequest(creditService);
  }
}
