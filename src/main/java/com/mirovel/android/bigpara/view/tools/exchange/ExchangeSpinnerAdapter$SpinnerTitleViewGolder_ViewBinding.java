/*
 * Binds the name TextView and flag ImageView of ExchangeSpinnerAdapter.SpinnerTitleViewGolder to
 * the views of a title row, looking each up by its required id. unbind sets both fields and the
 * stored holder back to null.
 */
package com.mirovel.android.bigpara.view.tools.exchange;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class ExchangeSpinnerAdapter$SpinnerTitleViewGolder_ViewBinding implements Unbinder {
  private ExchangeSpinnerAdapter.SpinnerTitleViewGolder holder;

  public ExchangeSpinnerAdapter$SpinnerTitleViewGolder_ViewBinding(
      ExchangeSpinnerAdapter.SpinnerTitleViewGolder holder, View source) {
    this.holder = holder;

    holder.textView_name = Utils.findRequiredViewAsType(source, R.id.rowExhangeCalculationTitle_textView_name, "field 'textView_name'", TextView.class);
    holder.imageView_flag = Utils.findRequiredViewAsType(source, R.id.rowExhangeCalculationTitle_imageView_flag, "field 'imageView_flag'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExchangeSpinnerAdapter.SpinnerTitleViewGolder holder = this.holder;
    // Reading this.holder into a local first lets the method null the field before clearing the
    // holder's views.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.textView_name = null;
    holder.imageView_flag = null;
  }
}
