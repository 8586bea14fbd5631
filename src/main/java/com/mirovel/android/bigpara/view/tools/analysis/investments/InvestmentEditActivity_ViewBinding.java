/*
 * Wires the investment edit screen's views to its activity. The constructor looks up each required
 * view in the source layout, stores it in the activity's fields, and attaches click or text-change
 * listeners that forward to the activity's handler methods. It keeps its own references to every
 * view that got a listener, and to the two text watchers, so that unbind can detach exactly those
 * listeners later. Construct it once per layout. Unbind may be called only once, and afterwards
 * the activity's view fields are null again.
 */
package com.mirovel.android.bigpara.view.tools.analysis.investments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.BigparaToolbar;

public class InvestmentEditActivity_ViewBinding implements Unbinder {

  /**
   * This is the activity whose fields are filled and whose handlers are called. Unbind sets it to
   * null and uses that null to detect a second unbind.
   */
  private InvestmentEditActivity target;

  /**
   * Kept only so unbind can remove the click listener. The activity field holds the same view.
   */
  private View symbolLayoutView;

  /**
   * The watcher instance is kept because removeTextChangedListener needs the very object that was
   * added.
   */
  private TextWatcher amountTextWatcher;
  private View amountView;

  private TextWatcher buyTextWatcher;
  private View buyView;

  private View saveView;

  private View okView;

  /**
   * Each required lookup throws an IllegalStateException naming the field and method if the id is
   * missing or has another type. A layout without any of these ids fails here rather than with a
   * later null.
   */
  public InvestmentEditActivity_ViewBinding(InvestmentEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activityInvestmentEdit_relativeLayout_symbolLayout,
        "field 'relativeLayout_symbolLayout' and method 'onClickSymbol'");
    target.relativeLayout_symbolLayout = Utils
        .castView(view, R.id.activityInvestmentEdit_relativeLayout_symbolLayout,
            "field 'relativeLayout_symbolLayout'", RelativeLayout.class);
    symbolLayoutView = view;
    // Debounced, so a fast double tap runs onClickSymbol once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSymbol();
      }
    });
    // Views without a listener are found and cast in one step, and this binding keeps no reference
    // to them.
    target.imageView_arrow = Utils
        .findRequiredViewAsType(source, R.id.activityInvestmentEdit_imageView_arrow,
            "field 'imageView_arrow'", ImageView.class);
    target.textView_symbol = Utils
        .findRequiredViewAsType(source, R.id.activityInvestmentEdit_textView_symbol,
            "field 'textView_symbol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activityInvestmentEdit_editText_amount,
        "field 'editText_amount' and method 'onTextChangedAmount'");
    target.editText_amount = Utils
        .castView(view, R.id.activityInvestmentEdit_editText_amount, "field 'editText_amount'",
            EditText.class);
    amountView = view;
    // Only onTextChanged forwards. It fires on every edit, including text set from code, so the
    // activity's handler also runs while the activity fills the field itself.
    amountTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChangedAmount();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(amountTextWatcher);
    view = Utils.findRequiredView(source, R.id.activityInvestmentEdit_editText_buy,
        "field 'editText_buy' and method 'onTextChangedBuy'");
    target.editText_buy = Utils
        .castView(view, R.id.activityInvestmentEdit_editText_buy, "field 'editText_buy'",
            EditText.class);
    buyView = view;
    buyTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChangedBuy();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(buyTextWatcher);
    view = Utils.findRequiredView(source, R.id.activityInvestmentEdit_textView_save,
        "field 'textView_save' and method 'onClickSave'");
    target.textView_save = Utils
        .castView(view, R.id.activityInvestmentEdit_textView_save, "field 'textView_save'",
            TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.activityInvestmentEdit_textView_ok,
        "field 'textView_ok' and method 'onClickOk'");
    target.textView_ok = Utils
        .castView(view, R.id.activityInvestmentEdit_textView_ok, "field 'textView_ok'",
            TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOk();
      }
    });
    // The toolbar views are looked up in the same source view, so they must be inside that layout
    // too.
    target.bigparaToolbar = Utils
        .findRequiredViewAsType(source, R.id.navigationToolbar_bigparaToolbar,
            "field 'bigparaToolbar'", BigparaToolbar.class);
    target.textView_title = Utils
        .findRequiredViewAsType(source, R.id.navigationToolbar_textView_title, "field 'textView_title'",
            TextView.class);
  }

  @Override
  public void unbind() {
    // Clears the activity's view fields first, then detaches each listener through the references
    // saved here. A second call throws because target is already null.
    InvestmentEditActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.relativeLayout_symbolLayout = null;
    target.imageView_arrow = null;
    target.textView_symbol = null;
    target.editText_amount = null;
    target.editText_buy = null;
    target.textView_save = null;
    target.textView_ok = null;
    target.bigparaToolbar = null;
    target.textView_title = null;

    symbolLayoutView.setOnClickListener(null);
    symbolLayoutView = null;
    ((TextView) amountView).removeTextChangedListener(amountTextWatcher);
    amountTextWatcher = null;
    amountView = null;
    ((TextView) buyView).removeTextChangedListener(buyTextWatcher);
    buyTextWatcher = null;
    buyView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
