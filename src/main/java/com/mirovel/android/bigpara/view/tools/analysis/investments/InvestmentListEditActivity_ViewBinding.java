/*
 * Connects InvestmentListEditActivity's annotated fields and click handlers to views found under
 * the given source view. Each required view is looked up by id, cast to the field's type and
 * assigned to the activity. Debouncing click listeners on the OK and add-new views call onClickOk
 * and onClickAdd. Both clickable views are kept so unbind can detach their listeners, and unbind
 * may run only once per binding.
 */
package com.mirovel.android.bigpara.view.tools.analysis.investments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.BigparaToolbar;

/**
 * Holds the activity until unbind; a null target marks the binding as already cleared.
 */
public class InvestmentListEditActivity_ViewBinding implements Unbinder {
  private InvestmentListEditActivity target;

  private View okView;

  /**
   * The add-new view has no field in the activity, so this reference is the only way unbind can
   * reach it.
   */
  private View addNewView;

  public InvestmentListEditActivity_ViewBinding(final InvestmentListEditActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception raised when the view is missing or of
    // the wrong type.
    target.investmentEditListRecyclerView = Utils.findRequiredViewAsType(source, R.id.activityInvestmentEditList_investmentEditListRecyclerView, "field 'investmentEditListRecyclerView'", InvestmentEditListRecyclerView.class);
    // Looked up once as a plain view, then cast for the field and reused for the click listener,
    // so one lookup serves both bindings.
    view = Utils.findRequiredView(source, R.id.activityInvestmentEditList_textView_ok, "field 'textView_ok' and method 'onClickOk'");
    target.textView_ok = Utils.castView(view, R.id.activityInvestmentEditList_textView_ok, "field 'textView_ok'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOk();
      }
    });
    target.bigparaToolbar = Utils.findRequiredViewAsType(source, R.id.navigationToolbar_bigparaToolbar, "field 'bigparaToolbar'", BigparaToolbar.class);
    target.textView_title = Utils.findRequiredViewAsType(source, R.id.navigationToolbar_textView_title, "field 'textView_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activityInvestmentEditList_textView_addNew, "method 'onClickAdd'");
    addNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAdd();
      }
    });
  }

  @Override
  public void unbind() {
    InvestmentListEditActivity target = this.target;
    // A second unbind finds the target already nulled and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.investmentEditListRecyclerView = null;
    target.textView_ok = null;
    target.bigparaToolbar = null;
    target.textView_title = null;

    // Detaching listeners stops later clicks from calling into an activity whose fields are now
    // null.
    okView.setOnClickListener(null);
    okView = null;
    addNewView.setOnClickListener(null);
    addNewView = null;
  }
}
