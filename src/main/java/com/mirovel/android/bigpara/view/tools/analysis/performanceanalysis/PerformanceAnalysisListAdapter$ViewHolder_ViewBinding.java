/*
 * Wires the four row text views of a PerformanceAnalysisListAdapter.ViewHolder from an inflated
 * row, and clears them again on unbind. The constructor looks up each view by id in the source row
 * and stores it in the matching holder field. Unbind nulls the same fields and works only once,
 * because after the first call no target is left and a second call throws.
 */
package com.mirovel.android.bigpara.view.tools.analysis.performanceanalysis;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

import cv.FontTextView;

public class PerformanceAnalysisListAdapter$ViewHolder_ViewBinding implements Unbinder
{
    /**
     * Holder being bound; null means unbind has already run, and that null is the guard checked at
     * the start of unbind.
     */
    private PerformanceAnalysisListAdapter.ViewHolder target;

    public PerformanceAnalysisListAdapter$ViewHolder_ViewBinding(PerformanceAnalysisListAdapter.ViewHolder target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the row or the view is not a
        // FontTextView; the quoted text names the field in that error message.
        target.typefaceTextView_symbol = Utils.findRequiredViewAsType(source, R.id.rowActivityPerformanceAnalysis_typefaceTextView_symbol, "field 'typefaceTextView_symbol'", FontTextView.class);
        target.typefaceTextView_changePercentage = Utils.findRequiredViewAsType(source, R.id.rowActivityPerformanceAnalysis_typefaceTextView_changePercentage, "field 'typefaceTextView_changePercentage'", FontTextView.class);
        target.typefaceTextView_symbol1ChangePercentage = Utils.findRequiredViewAsType(source, R.id.rowActivityPerformanceAnalysis_typefaceTextView_symbol1ChangePercentage, "field 'typefaceTextView_symbol1ChangePercentage'", FontTextView.class);
        target.typefaceTextView_symbol2ChangePercentage = Utils.findRequiredViewAsType(source, R.id.rowActivityPerformanceAnalysis_typefaceTextView_symbol2ChangePercentage, "field 'typefaceTextView_symbol2ChangePercentage'", FontTextView.class);
    }

    @Override
    public void unbind()
    {
        PerformanceAnalysisListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind fails at the null check
        // above and never touches a holder twice.
        this.target = null;

        target.typefaceTextView_symbol = null;
        target.typefaceTextView_changePercentage = null;
        target.typefaceTextView_symbol1ChangePercentage = null;
        target.typefaceTextView_symbol2ChangePercentage = null;
    }
}
