/*
 * Binds the four text views of a heatmap row into a HeatmapListAdapter.ViewHolder and releases
 * them again. ButterKnife.bind in the holder's constructor creates this binder. Its constructor
 * fills the holder's fields from the row view, and unbind clears them later.
 */
package com.mirovel.android.bigpara.view.tools.heatmap;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

import cv.FontTextView;

public class HeatmapListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HeatmapListAdapter.ViewHolder target;

  public HeatmapListAdapter$ViewHolder_ViewBinding(HeatmapListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the row view lacks that id or the
    // view there is not a FontTextView, so the row layout must contain all four.
    target.typefaceTextView_symbol = Utils.findRequiredViewAsType(source, R.id.rowHeatmap_typefaceTextView_symbol, "field 'typefaceTextView_symbol'", FontTextView.class);
    target.typefaceTextView_last = Utils.findRequiredViewAsType(source, R.id.rowHeatmap_typefaceTextView_last, "field 'typefaceTextView_last'", FontTextView.class);
    target.typefaceTextView_changePercentage = Utils.findRequiredViewAsType(source, R.id.rowHeatmap_typefaceTextView_changePercentage, "field 'typefaceTextView_changePercentage'", FontTextView.class);
    target.typefaceTextView_weight = Utils.findRequiredViewAsType(source, R.id.rowHeatmap_typefaceTextView_weight, "field 'typefaceTextView_weight'", FontTextView.class);
  }

  @Override
  public void unbind() {
    HeatmapListAdapter.ViewHolder target = this.target;
    // Unbinding works only once: the target is nulled first, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typefaceTextView_symbol = null;
    target.typefaceTextView_last = null;
    target.typefaceTextView_changePercentage = null;
    target.typefaceTextView_weight = null;
  }
}
