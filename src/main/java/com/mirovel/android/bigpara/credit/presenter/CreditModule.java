/*
 * Holds the view listener and credit form for one presenter. provideService turns the form into a
 * CreditResultsRequest through CreditResultsRequest.create on each call, and DaggerCreditComponent
 * passes that request to CreditPresenter.
 */
package com.mirovel.android.bigpara.credit.presenter;

import com.mirovel.android.bigpara.credit.request.CreditResultsRequest;
import com.mirovel.android.bigpara.model.tools.credit.model.CreditForm;

public class CreditModule {

  private CreditListener listener;
  private CreditForm form;

  public CreditModule(CreditListener listener, CreditForm form) {
    this.listener = listener;
    this.form = form;
  }

  public CreditListener getListener() {
    return listener;
  }

  public CreditResultsRequest provideService() {
    return CreditResultsRequest.create(form);
  }
}
