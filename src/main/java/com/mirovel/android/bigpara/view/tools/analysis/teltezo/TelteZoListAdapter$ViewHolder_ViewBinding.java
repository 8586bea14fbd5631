/*
 * Binds the four text views of a TelteZoListAdapter row holder by id from the row view: code,
 * detail, buy sum and sell sum. It nulls them again on unbind. The holder's fields are
 * package-visible and written directly here, and a second unbind throws because the target is
 * cleared on the first.
 */
package com.mirovel.android.bigpara.view.tools.analysis.teltezo;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

import cv.FontTextView;

public class TelteZoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TelteZoListAdapter.ViewHolder target;

  public TelteZoListAdapter$ViewHolder_ViewBinding(TelteZoListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every id is required: a row layout missing one, or holding a view that is not a
    // FontTextView, makes the constructor throw with that field's name in the message.
    target.typefaceTextView_code = Utils.findRequiredViewAsType(source, R.id.rowTelteZoList_typefaceTextView_code, "field 'typefaceTextView_code'", FontTextView.class);
    target.typefaceTextView_detail = Utils.findRequiredViewAsType(source, R.id.rowTelteZoList_typefaceTextView_detail, "field 'typefaceTextView_detail'", FontTextView.class);
    target.typefaceTextView_buySignalSum = Utils.findRequiredViewAsType(source, R.id.rowTelteZoList_typefaceTextView_buySignalSum, "field 'typefaceTextView_buySignalSum'", FontTextView.class);
    target.typefaceTextView_sellSignalSum = Utils.findRequiredViewAsType(source, R.id.rowTelteZoList_typefaceTextView_sellSignalSum, "field 'typefaceTextView_sellSignalSum'", FontTextView.class);
  }

  @Override
  public void unbind() {
    TelteZoListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typefaceTextView_code = null;
    target.typefaceTextView_detail = null;
    target.typefaceTextView_buySignalSum = null;
    target.typefaceTextView_sellSignalSum = null;
  }
}
