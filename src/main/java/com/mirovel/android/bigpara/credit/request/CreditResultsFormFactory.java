/*
 * Extracts the form from the results arguments for the component, throwing NullPointerException
 * with a fixed message when the form is null.
 */
package com.mirovel.android.bigpara.credit.request;

import com.mirovel.android.bigpara.model.tools.credit.model.CreditForm;

import dagger.internal.Preconditions;

public final class CreditResultsFormFactory {
  public static CreditForm provideCreditForm(CreditResultsArgs arg) {
    CreditForm form = arg.getForm();
    Preconditions.checkNotNull(form, "Cannot return null from a non-@Nullable @Provides method");
    return form;
  }
}
