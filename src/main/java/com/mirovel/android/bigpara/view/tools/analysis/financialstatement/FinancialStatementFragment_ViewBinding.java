/*
 * Wires a FinancialStatementFragment to its layout. The constructor finds the state layout and the
 * recycler view by id and assigns them to the fragment's fields, and unbind nulls those fields so
 * the fragment no longer holds the views.
 */
package com.mirovel.android.bigpara.view.tools.analysis.financialstatement;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.StateLayout;

public class FinancialStatementFragment_ViewBinding implements Unbinder {
  private FinancialStatementFragment target;

  public FinancialStatementFragment_ViewBinding(FinancialStatementFragment target, View source) {
    this.target = target;

    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.fragmentFinancialStatement_stateLayout, "field 'stateLayout'", StateLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragmentFinancialStatement_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FinancialStatementFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so any later unbind call hits the exception above.
    this.target = null;

    target.stateLayout = null;
    target.recyclerView = null;
  }
}
