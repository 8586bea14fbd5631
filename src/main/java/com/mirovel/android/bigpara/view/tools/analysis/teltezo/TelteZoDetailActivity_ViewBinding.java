/*
 * Connects TelteZoDetailActivity's three bound fields to views found under a given root view, and
 * clears them again on unbind. It writes the activity's package-visible fields directly, so those
 * fields must stay non-private and in this package.
 */
package com.mirovel.android.bigpara.view.tools.analysis.teltezo;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

import cv.FontTextView;

public class TelteZoDetailActivity_ViewBinding implements Unbinder {
  private TelteZoDetailActivity target;

  public TelteZoDetailActivity_ViewBinding(TelteZoDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type, so the layout and the field types must agree.
    target.typefaceTextView_symbolCode = Utils.findRequiredViewAsType(source, R.id.activitySmartSignalAnalysisDetail_typefaceTextView_symbolCode, "field 'typefaceTextView_symbolCode'", FontTextView.class);
    target.typefaceTextView_ralriRa = Utils.findRequiredViewAsType(source, R.id.activitySmartSignalAnalysisDetail_typefaceTextView_ralriRa, "field 'typefaceTextView_ralriRa'", FontTextView.class);
    target.listView_list = Utils.findRequiredViewAsType(source, R.id.activitySmartSignalAnalysisDetail_listView_list, "field 'listView_list'", ListView.class);
  }

  @Override
  public void unbind() {
    TelteZoDetailActivity target = this.target;
    // Because target is cleared first, a second unbind throws here instead of silently nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typefaceTextView_symbolCode = null;
    target.typefaceTextView_ralriRa = null;
    target.listView_list = null;
  }
}
