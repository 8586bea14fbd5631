/*
 * Assigns SynopsisPieChartCenter's six view fields from children of a source view, looked up by
 * id, and sets them back to null on unbind. Each lookup uses findRequiredViewAsType, which fails
 * at bind time if the id is missing or the view has the wrong type, and names the field in the
 * error. The target reference is cleared before the fields, so unbind works only once.
 */
package com.mirovel.android.bigpara.utils.views.synopsispiechart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class SynopsisPieChartCenter_ViewBinding implements Unbinder {
  private SynopsisPieChartCenter target;

  public SynopsisPieChartCenter_ViewBinding(SynopsisPieChartCenter target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when this lookup fails.
    target.linearLayout_container = Utils.findRequiredViewAsType(source, R.id.layoutSynopsisCenter_linearLayout_container, "field 'linearLayout_container'", LinearLayout.class);
    target.textView_code = Utils.findRequiredViewAsType(source, R.id.layoutSynopsisCenter_textView_code, "field 'textView_code'", TextView.class);
    target.textView_amount = Utils.findRequiredViewAsType(source, R.id.layoutSynopsisCenter_textView_amount, "field 'textView_amount'", TextView.class);
    target.textView_gainLoss = Utils.findRequiredViewAsType(source, R.id.layoutSynopsisCenter_textView_gainLoss, "field 'textView_gainLoss'", TextView.class);
    target.imageView_arrow = Utils.findRequiredViewAsType(source, R.id.layoutSynopsisCenter_imageView_arrow, "field 'imageView_arrow'", ImageView.class);
    target.textView_time = Utils.findRequiredViewAsType(source, R.id.layoutSynopsisCenter_textView_time, "field 'textView_time'", TextView.class);
  }

  @Override
  public void unbind() {
    SynopsisPieChartCenter target = this.target;
    // A second unbind reaches this line with a null target and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout_container = null;
    target.textView_code = null;
    target.textView_amount = null;
    target.textView_gainLoss = null;
    target.imageView_arrow = null;
    target.textView_time = null;
  }
}
