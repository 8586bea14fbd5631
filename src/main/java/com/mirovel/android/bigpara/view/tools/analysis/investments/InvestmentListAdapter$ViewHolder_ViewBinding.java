/*
 * Fills the nine view fields of an investment list row holder from the row layout. The
 * always-shown part has the symbol, time, cost and gain/loss. The extra-content group has the
 * amount, buy price, last and gain/loss percentage. No listeners are attached, so unbind only
 * clears the fields.
 */
package com.mirovel.android.bigpara.view.tools.analysis.investments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class InvestmentListAdapter$ViewHolder_ViewBinding implements Unbinder {

  /**
   * Null after unbind, so a second unbind throws.
   */
  private InvestmentListAdapter.ViewHolder target;

  /**
   * Every lookup is required. A missing id, or a view of another type, throws here with the field
   * name in the message.
   */
  public InvestmentListAdapter$ViewHolder_ViewBinding(InvestmentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textView_symbolCode = Utils
        .findRequiredViewAsType(source, R.id.rowInvestmentList_textView_symbolCode,
            "field 'textView_symbolCode'", TextView.class);
    target.textView_time = Utils
        .findRequiredViewAsType(source, R.id.rowInvestmentList_textView_time, "field 'textView_time'",
            TextView.class);
    target.textViewCost = Utils
        .findRequiredViewAsType(source, R.id.rowInvestmentList_textView_cost, "field 'textViewCost'",
            TextView.class);
    target.textView_gainLoss = Utils
        .findRequiredViewAsType(source, R.id.rowInvestmentList_textView_gainLoss,
            "field 'textView_gainLoss'", TextView.class);
    // Typed as ViewGroup so that any layout type works for the container that is switched between
    // shown and gone.
    target.viewGroup_extraContent = Utils
        .findRequiredViewAsType(source, R.id.rowInvestmentList_linearLayout_extraContent,
            "field 'viewGroup_extraContent'", ViewGroup.class);
    target.textView_extraAmount = Utils
        .findRequiredViewAsType(source, R.id.rowInvestmentList_textView_extraAmount,
            "field 'textView_extraAmount'", TextView.class);
    target.textView_extraBuyPrice = Utils
        .findRequiredViewAsType(source, R.id.rowInvestmentList_textView_extraBuyPrice,
            "field 'textView_extraBuyPrice'", TextView.class);
    target.textView_extraLast = Utils
        .findRequiredViewAsType(source, R.id.rowInvestmentList_textView_extraLast,
            "field 'textView_extraLast'", TextView.class);
    // The field name leaves out "Percentage", but it is bound to the percentage text view.
    target.textView_extraGainLoss = Utils
        .findRequiredViewAsType(source, R.id.rowInvestmentList_textView_extraGainLossPercentage,
            "field 'textView_extraGainLoss'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clears every field on the holder so it no longer refers to the row's views.
    InvestmentListAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.textView_symbolCode = null;
    target.textView_time = null;
    target.textViewCost = null;
    target.textView_gainLoss = null;
    target.viewGroup_extraContent = null;
    target.textView_extraAmount = null;
    target.textView_extraBuyPrice = null;
    target.textView_extraLast = null;
    target.textView_extraGainLoss = null;
  }
}
