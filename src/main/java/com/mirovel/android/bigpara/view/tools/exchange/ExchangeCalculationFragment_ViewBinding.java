/*
 * Connects the views of the exchange calculation fragment's layout to the fragment's fields, and
 * sends focus changes on the two amount fields to the fragment. The constructor finds each
 * required view by id under source and casts it to the field's type. For the two EditText fields
 * it also installs focus listeners, and it keeps those views so the listeners can be removed
 * later. unbind reverses all of this and may run only once per binding.
 */
package com.mirovel.android.bigpara.view.tools.exchange;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.StateLayout;

public class ExchangeCalculationFragment_ViewBinding implements Unbinder {
  /**
   * Points to the fragment whose fields get filled. It becomes null in unbind, and that null is
   * how a second unbind call is detected.
   */
  private ExchangeCalculationFragment target;

  /**
   * Kept only so that unbind can remove the focus listener from this view after the fragment's
   * field has been cleared.
   */
  private View bottomAmountView;

  private View topAmountView;

  public ExchangeCalculationFragment_ViewBinding(final ExchangeCalculationFragment target,
      View source) {
    this.target = target;

    View view;
    // The assignment inside the argument stores the looked-up view in view, so one search serves
    // both the field and the listener that follows. findRequiredView fails with the given
    // description when the id is absent from source.
    target.editText_bottomAmount = Utils.castView(
        view = Utils.findRequiredView(source, R.id.fragmentExchangeCalculation_editText_bottom_exchangeAmount, "field 'editText_bottomAmount' and method 'onBottomExchangeFocusChange'"),
        R.id.fragmentExchangeCalculation_editText_bottom_exchangeAmount, "field 'editText_bottomAmount'", EditText.class);
    bottomAmountView = view;
    // The listener reverses the argument order and passes hasFocus before the view. The anonymous
    // class captures target, which is why unbind must remove it.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onBottomExchangeFocusChange(hasFocus, v);
      }
    });
    // Reuses the local view variable in the same way as the bottom field, so topAmountView gets
    // the top EditText and not the bottom one.
    target.editText_topAmount = Utils.castView(
        view = Utils.findRequiredView(source, R.id.fragmentExchangeCalculation_editText_top_exchangeAmount, "field 'editText_topAmount' and method 'onTopExchangeFocusChange'"),
        R.id.fragmentExchangeCalculation_editText_top_exchangeAmount, "field 'editText_topAmount'", EditText.class);
    topAmountView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onTopExchangeFocusChange(hasFocus, v);
      }
    });
    target.spinner_bottom = Utils.findRequiredViewAsType(source, R.id.fragmentExchangeCalculation_spinner_bottom_exchangeName, "field 'spinner_bottom'", Spinner.class);
    target.spinner_top = Utils.findRequiredViewAsType(source, R.id.fragmentExchangeCalculation_spinner_top_exchangeName, "field 'spinner_top'", Spinner.class);
    target.textView_bottom_sec = Utils.findRequiredViewAsType(source, R.id.fragmentExchangeCalculation_textView_bottom_sec, "field 'textView_bottom_sec'", TextView.class);
    target.textView_top_sec = Utils.findRequiredViewAsType(source, R.id.fragmentExchangeCalculation_textView_top_sec, "field 'textView_top_sec'", TextView.class);
    target.textView_top_info = Utils.findRequiredViewAsType(source, R.id.fragmentExchangeCalculation_textView_top_information, "field 'textView_top_info'", TextView.class);
    target.textView_bottom_info = Utils.findRequiredViewAsType(source, R.id.fragmentExchangeCalculation_textView_bottom_information, "field 'textView_bottom_info'", TextView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.fragmentExchangeCalculation_stateLayout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    ExchangeCalculationFragment target = this.target;
    // A second unbind would find target already null and stop here instead of touching cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText_bottomAmount = null;
    target.editText_topAmount = null;
    target.spinner_bottom = null;
    target.spinner_top = null;
    target.textView_bottom_sec = null;
    target.textView_top_sec = null;
    target.textView_top_info = null;
    target.textView_bottom_info = null;
    target.stateLayout = null;

    // Removing the listeners drops their captured reference to the fragment, so the views no
    // longer keep it reachable.
    bottomAmountView.setOnFocusChangeListener(null);
    bottomAmountView = null;
    topAmountView.setOnFocusChangeListener(null);
    topAmountView = null;
  }
}
