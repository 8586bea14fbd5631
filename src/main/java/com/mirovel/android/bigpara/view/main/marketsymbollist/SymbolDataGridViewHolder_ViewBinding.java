/*
 * Connects SymbolDataGridViewHolder's view fields to the views in a grid row and clears them
 * again. The constructor looks up each id in the source view and casts the view to the field's
 * type. All seven lookups are required, so a layout that lacks one or holds a different view type
 * fails with IllegalStateException during construction. unbind nulls every field and may succeed
 * only once per instance.
 */
package com.mirovel.android.bigpara.view.main.marketsymbollist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class SymbolDataGridViewHolder_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, after which null marks the bindings as cleared.
   */
  private SymbolDataGridViewHolder target;

  public SymbolDataGridViewHolder_ViewBinding(SymbolDataGridViewHolder target, View source) {
    this.target = target;

    target.frameLayout_container = Utils.findRequiredViewAsType(source, R.id.rowSymbolDataGrid_frameLayout_container, "field 'frameLayout_container'", FrameLayout.class);
    target.relativeLayout_contentContainer = Utils.findRequiredViewAsType(source, R.id.rowSymbolDataGrid_relativeLayout_contentContainer, "field 'relativeLayout_contentContainer'", RelativeLayout.class);
    target.textView_symbolCode = Utils.findRequiredViewAsType(source, R.id.rowSymbolDataGrid_textView_symbolCode, "field 'textView_symbolCode'", TextView.class);
    target.textView_updateTime = Utils.findRequiredViewAsType(source, R.id.rowSymbolDataGrid_textView_updateTime, "field 'textView_updateTime'", TextView.class);
    target.textView_firstColumn = Utils.findRequiredViewAsType(source, R.id.rowSymbolDataGrid_textView_firstColumn, "field 'textView_firstColumn'", TextView.class);
    target.textView_secondColumn = Utils.findRequiredViewAsType(source, R.id.rowSymbolDataGrid_textView_secondColumn, "field 'textView_secondColumn'", TextView.class);
    target.imageView_arrow = Utils.findRequiredViewAsType(source, R.id.rowSymbolDataGrid_imageView_arrow, "field 'imageView_arrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    SymbolDataGridViewHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.frameLayout_container = null;
    target.relativeLayout_contentContainer = null;
    target.textView_symbolCode = null;
    target.textView_updateTime = null;
    target.textView_firstColumn = null;
    target.textView_secondColumn = null;
    target.imageView_arrow = null;
  }
}
