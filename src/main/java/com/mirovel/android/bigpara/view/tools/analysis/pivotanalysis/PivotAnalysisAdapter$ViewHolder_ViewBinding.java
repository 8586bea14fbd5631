/*
 * Wires the five column text views of a PivotAnalysisAdapter.ViewHolder from an inflated
 * row_pivot_analysis row, and clears them on unbind. The constructor assigns each column by id,
 * and unbind nulls the same five fields. A second unbind throws, because the target is already
 * null.
 */
package com.mirovel.android.bigpara.view.tools.analysis.pivotanalysis;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class PivotAnalysisAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private PivotAnalysisAdapter.ViewHolder target;

    public PivotAnalysisAdapter$ViewHolder_ViewBinding(PivotAnalysisAdapter.ViewHolder target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view is not a TextView; the
        // quoted text names the field in the error message.
        target.textView_column1 = Utils.findRequiredViewAsType(source, R.id.rowPivotAnalysis_textView_column1, "field 'textView_column1'", TextView.class);
        target.textView_column2 = Utils.findRequiredViewAsType(source, R.id.rowPivotAnalysis_textView_column2, "field 'textView_column2'", TextView.class);
        target.textView_column3 = Utils.findRequiredViewAsType(source, R.id.rowPivotAnalysis_textView_column3, "field 'textView_column3'", TextView.class);
        target.textView_column4 = Utils.findRequiredViewAsType(source, R.id.rowPivotAnalysis_textView_column4, "field 'textView_column4'", TextView.class);
        target.textView_column5 = Utils.findRequiredViewAsType(source, R.id.rowPivotAnalysis_textView_column5, "field 'textView_column5'", TextView.class);
    }

    @Override
    public void unbind()
    {
        PivotAnalysisAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the null check above stops any repeated
        // unbind.
        this.target = null;

        target.textView_column1 = null;
        target.textView_column2 = null;
        target.textView_column3 = null;
        target.textView_column4 = null;
        target.textView_column5 = null;
    }
}
