/*
 * Looks up the analysis grid in the fragment's view by id and assigns it to gridView_analysisList.
 * unbind nulls that field, and a second unbind throws because the target reference is cleared
 * first.
 */
package com.mirovel.android.bigpara.view.tools.analysis;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class AnalysisFragment_ViewBinding implements Unbinder {
  private AnalysisFragment target;

  public AnalysisFragment_ViewBinding(AnalysisFragment target, View source) {
    this.target = target;

    target.gridView_analysisList = Utils.findRequiredViewAsType(source, R.id.fragmentAnalysis_gridView_analysisList, "field 'gridView_analysisList'", GridView.class);
  }

  @Override
  public void unbind() {
    AnalysisFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView_analysisList = null;
  }
}
