/*
 * Constructs a bare CreditResultsRequest; its inherited fields remain unset until injection.
 */
package com.mirovel.android.bigpara.credit.request;

import com.mirovel.android.bigpara.model.tools.credit.model.CreditForm;

public final class CreditResultsRequestFactory {
  public static CreditResultsRequest newCreditResultsRequest(CreditForm form) {
    return new CreditResultsRequest(form);
  }
}
