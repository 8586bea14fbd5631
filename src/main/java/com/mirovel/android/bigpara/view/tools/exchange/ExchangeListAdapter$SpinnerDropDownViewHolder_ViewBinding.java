/*
 * Fills the two fields of an ExchangeListAdapter$SpinnerDropDownViewHolder from a row view, and
 * clears them again in unbind. The constructor requires both ids to be present under source, and
 * each found view is cast to the field's type.
 */
package com.mirovel.android.bigpara.view.tools.exchange;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class ExchangeListAdapter$SpinnerDropDownViewHolder_ViewBinding implements Unbinder {
  private ExchangeListAdapter$SpinnerDropDownViewHolder holder;

  public ExchangeListAdapter$SpinnerDropDownViewHolder_ViewBinding(
      ExchangeListAdapter$SpinnerDropDownViewHolder holder, View source) {
    this.holder = holder;

    holder.imageView_flag = Utils.findRequiredViewAsType(source, R.id.rowExhangeCalculation_imageView_flag, "field 'imageView_flag'", ImageView.class);
    holder.textView_desc = Utils.findRequiredViewAsType(source, R.id.rowExhangeCalculation_textView_description, "field 'textView_desc'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangeListAdapter$SpinnerDropDownViewHolder holder = this.holder;
    // Only the first unbind call proceeds, because this.holder is set to null right after this
    // check and later calls throw.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.imageView_flag = null;
    holder.textView_desc = null;
  }
}
