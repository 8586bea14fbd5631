/*
 * Wires the icon and text views of one analysis menu row into an AnalysisAdapter.ViewHolder, and
 * releases them again on unbind.
 */
package com.mirovel.android.bigpara.view.tools.analysis;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

import cv.FontTextView;

public class AnalysisAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AnalysisAdapter.ViewHolder target;

  public AnalysisAdapter$ViewHolder_ViewBinding(AnalysisAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // requested class, so a row layout without these ids fails when the holder is built.
    target.imageView_icon = Utils.findRequiredViewAsType(source, R.id.rowAnalysisMenu_imageView_icon, "field 'imageView_icon'", ImageView.class);
    target.typefaceTextView_text = Utils.findRequiredViewAsType(source, R.id.rowAnalysisMenu_typefaceTextView_text, "field 'typefaceTextView_text'", FontTextView.class);
  }

  @Override
  public void unbind() {
    AnalysisAdapter.ViewHolder target = this.target;
    // target is nulled just below, so a second unbind call lands here and throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView_icon = null;
    target.typefaceTextView_text = null;
  }
}
