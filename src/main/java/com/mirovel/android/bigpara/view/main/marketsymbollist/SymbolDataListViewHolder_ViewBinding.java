/*
 * Connects SymbolDataListViewHolder's view fields to the views of a list row and clears them on
 * unbind. Seven views are looked up with findRequiredViewAsType, which throws if one is missing or
 * of the wrong type. The third to fifth columns use findOptionalViewAsType and are left null when
 * absent, which is what the holder's null checks rely on. unbind may succeed only once.
 */
package com.mirovel.android.bigpara.view.main.marketsymbollist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class SymbolDataListViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null value is how a repeated unbind is detected.
   */
  private SymbolDataListViewHolder target;

  public SymbolDataListViewHolder_ViewBinding(SymbolDataListViewHolder target, View source) {
    this.target = target;

    target.linearLayout_container = Utils.findRequiredViewAsType(source, R.id.rowSymbolItem_linearLayout_container, "field 'linearLayout_container'", LinearLayout.class);
    target.imageView_spacer = Utils.findRequiredViewAsType(source, R.id.rowSymbolItem_imageView_space, "field 'imageView_spacer'", ImageView.class);
    target.imageView_arrow = Utils.findRequiredViewAsType(source, R.id.rowSymbolItem_imageView_arrow, "field 'imageView_arrow'", ImageView.class);
    target.textView_symbolCode = Utils.findRequiredViewAsType(source, R.id.rowSymbolItem_textView_symbolCode, "field 'textView_symbolCode'", TextView.class);
    target.textView_symbolSubTitle = Utils.findRequiredViewAsType(source, R.id.rowSymbolItem_textView_symbolSubTitle, "field 'textView_symbolSubTitle'", TextView.class);
    target.textView_firstColumn = Utils.findRequiredViewAsType(source, R.id.rowSymbolItem_textView_firstColumn, "field 'textView_firstColumn'", TextView.class);
    target.textView_secondColumn = Utils.findRequiredViewAsType(source, R.id.rowSymbolItem_textView_secondColumn, "field 'textView_secondColumn'", TextView.class);
    // With optional lookups, a layout without these ids still binds successfully and leaves the
    // fields null.
    target.textView_thirdColumn = Utils.findOptionalViewAsType(source, R.id.rowSymbolItem_textView_thirdColumn, "field 'textView_thirdColumn'", TextView.class);
    target.textView_fourthColumn = Utils.findOptionalViewAsType(source, R.id.rowSymbolItem_textView_fourthColumn, "field 'textView_fourthColumn'", TextView.class);
    target.textView_fifthColumn = Utils.findOptionalViewAsType(source, R.id.rowSymbolItem_textView_fifthColumn, "field 'textView_fifthColumn'", TextView.class);
  }

  @Override
  public void unbind() {
    SymbolDataListViewHolder target = this.target;
    // Throws on a second unbind rather than clearing the fields of an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is cleared, including the optional columns, even when they were never found.
    target.linearLayout_container = null;
    target.imageView_spacer = null;
    target.imageView_arrow = null;
    target.textView_symbolCode = null;
    target.textView_symbolSubTitle = null;
    target.textView_firstColumn = null;
    target.textView_secondColumn = null;
    target.textView_thirdColumn = null;
    target.textView_fourthColumn = null;
    target.textView_fifthColumn = null;
  }
}
