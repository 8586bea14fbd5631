/*
 * Fills a TelteZoDetailAdapter.ViewHolder's icon and indicator fields from a row view's ids and
 * nulls them on unbind, which may run only once per binding.
 */
package com.mirovel.android.bigpara.view.tools.analysis.teltezo;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

import cv.FontTextView;

public class TelteZoDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TelteZoDetailAdapter.ViewHolder target;

  public TelteZoDetailAdapter$ViewHolder_ViewBinding(TelteZoDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups are required: a row layout lacking either id, or holding a view of another
    // type, makes the lookup throw, naming the field.
    target.imageView_signalIcon = Utils.findRequiredViewAsType(source, R.id.rowTelteZoDetail_imageView_signalIcon, "field 'imageView_signalIcon'", ImageView.class);
    target.typefaceTextView_indicator = Utils.findRequiredViewAsType(source, R.id.rowTelteZoDetail_typefaceTextView_indicator, "field 'typefaceTextView_indicator'", FontTextView.class);
  }

  @Override
  public void unbind() {
    TelteZoDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is dropped before the fields are cleared, so a repeated call fails the check above.
    this.target = null;

    target.imageView_signalIcon = null;
    target.typefaceTextView_indicator = null;
  }
}
