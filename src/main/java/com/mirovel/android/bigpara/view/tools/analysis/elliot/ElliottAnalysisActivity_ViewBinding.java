/*
 * Connects ElliottAnalysisActivity to its layout: it assigns the spinner and symbol label fields
 * and installs click listeners that call onSymbolClick and onApproveClick. The clicked views are
 * kept in fields so that unbind can detach their listeners after clearing the activity's fields.
 */
package com.mirovel.android.bigpara.view.tools.analysis.elliot;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class ElliottAnalysisActivity_ViewBinding implements Unbinder {
  private ElliottAnalysisActivity target;

  private View viewApprove;

  private View viewSymbol;

  public ElliottAnalysisActivity_ViewBinding(final ElliottAnalysisActivity target, View source) {
    this.target = target;

    View view;
    target.spinner_money_type = Utils.findRequiredViewAsType(source, R.id.activityElliotAnalysis_spinner_money_type, "field 'spinner_money_type'", Spinner.class);
    // One lookup serves both the textView_symbol field and the onSymbolClick handler, so the view
    // is found once and then cast for the field.
    view = Utils.findRequiredView(source, R.id.activityElliotAnalysis_textView_symbol_value, "field 'textView_symbol' and method 'onSymbolClick'");
    target.textView_symbol = Utils.castView(view, R.id.activityElliotAnalysis_textView_symbol_value, "field 'textView_symbol'", TextView.class);
    viewSymbol = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has processed the
    // first one, so a quick double tap calls onSymbolClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSymbolClick();
      }
    });
    // The approve view has no field of its own; it is looked up only to attach onApproveClick,
    // which is why the description names just the method.
    view = Utils.findRequiredView(source, R.id.activityElliotAnalysis_textView_approve, "method 'onApproveClick'");
    viewApprove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApproveClick();
      }
    });
  }

  @Override
  public void unbind() {
    ElliottAnalysisActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner_money_type = null;
    target.textView_symbol = null;

    // Removing the listeners ends the views' references to the activity held through the anonymous
    // listeners that capture target.
    viewSymbol.setOnClickListener(null);
    viewSymbol = null;
    viewApprove.setOnClickListener(null);
    viewApprove = null;
  }
}
