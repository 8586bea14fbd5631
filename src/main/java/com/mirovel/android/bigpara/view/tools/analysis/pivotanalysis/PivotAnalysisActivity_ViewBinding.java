/*
 * Binds the twelve view fields of PivotAnalysisActivity from its layout, and routes taps on the
 * symbol area to onClickChooseSymbol. The constructor looks up each field by id in the source view
 * and attaches a click listener to the symbol layout. Unbind nulls the same fields, removes that
 * listener, and works only once.
 */
package com.mirovel.android.bigpara.view.tools.analysis.pivotanalysis;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.StateLayout;

import cv.FontTextView;

public class PivotAnalysisActivity_ViewBinding implements Unbinder
{
    /**
     * Activity being bound; null means unbind has run, and a second unbind throws on that null.
     */
    private PivotAnalysisActivity target;

    /**
     * Despite its name, this holds the clicked view rather than a listener; it is kept so unbind
     * can detach the listener set on it.
     */
    private View symbolLayoutClickListener;

    public PivotAnalysisActivity_ViewBinding(final PivotAnalysisActivity target, View source)
    {
        this.target = target;

        // Each required lookup throws if the id is missing or the view has the wrong type; the
        // quoted text names the field in that error message.
        target.typefaceTextView_symbol = Utils.findRequiredViewAsType(source, R.id.activityPivotAnalysis_typefaceTextView_symbol,
                "field 'typefaceTextView_symbol'", FontTextView.class);
        target.typefaceTextView_open = Utils.findRequiredViewAsType(source, R.id.activityPivotAnalysis_typefaceTextView_open,
                "field 'typefaceTextView_open'", FontTextView.class);
        target.typefaceTextView_close = Utils.findRequiredViewAsType(source, R.id.activityPivotAnalysis_typefaceTextView_close,
                "field 'typefaceTextView_close'", FontTextView.class);
        target.typefaceTextView_high = Utils.findRequiredViewAsType(source, R.id.activityPivotAnalysis_typefaceTextView_high,
                "field 'typefaceTextView_high'", FontTextView.class);
        target.typefaceTextView_low = Utils.findRequiredViewAsType(source, R.id.activityPivotAnalysis_typefaceTextView_low,
                "field 'typefaceTextView_low'", FontTextView.class);
        target.typefaceTextView_date = Utils.findRequiredViewAsType(source, R.id.activityPivotAnalysis_typefaceTextView_date,
                "field 'typefaceTextView_date'", FontTextView.class);
        target.listView_list = Utils.findRequiredViewAsType(source, R.id.activityPivotAnalysis_listView_list, "field 'listView_list'",
                ListView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.activityPilotAnalysis_stateLayout, "field 'stateLayout'",
                StateLayout.class);
        target.linearLayout_closeContainer = Utils.findRequiredViewAsType(source, R.id.activityPilotAnalysis_linearLayout_closeContainer,
                "field 'linearLayout_closeContainer'", LinearLayout.class);
        target.linearLayout_openContainer = Utils.findRequiredViewAsType(source, R.id.activityPilotAnalysis_linearLayout_openContainer,
                "field 'linearLayout_openContainer'", LinearLayout.class);
        target.linearLayout_highContainer = Utils.findRequiredViewAsType(source, R.id.activityPilotAnalysis_linearLayout_highContainer,
                "field 'linearLayout_highContainer'", LinearLayout.class);
        target.linearLayout_lowContainer = Utils.findRequiredViewAsType(source, R.id.activityPilotAnalysis_linearLayout_lowContainer,
                "field 'linearLayout_lowContainer'", LinearLayout.class);
        View view;
        // Only a plain View is needed here, because the view is used just for its click listener;
        // the text names the handler method for the error message.
        view = Utils.findRequiredView(source, R.id.activityPivotAnalysis_relativeLayout_symbolLayout,
                "method 'onClickChooseSymbol'");
        symbolLayoutClickListener = view;
        // ButterKnife's debouncing listener ignores a click that arrives before the previous one
        // has been handled, so a quick double tap does not open the search screen twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                // The final target parameter is captured by the listener, so the listener keeps a
                // reference to the activity until it is removed in unbind.
                target.onClickChooseSymbol();
            }
        });
    }

    @Override
    public void unbind()
    {
        PivotAnalysisActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is nulled before the fields are cleared, so any repeat call fails at the null
        // check above.
        this.target = null;

        target.typefaceTextView_symbol = null;
        target.typefaceTextView_open = null;
        target.typefaceTextView_close = null;
        target.typefaceTextView_high = null;
        target.typefaceTextView_low = null;
        target.typefaceTextView_date = null;
        target.listView_list = null;
        target.stateLayout = null;
        target.linearLayout_closeContainer = null;
        target.linearLayout_openContainer = null;
        target.linearLayout_highContainer = null;
        target.linearLayout_lowContainer = null;

        // Clearing the listener drops its captured reference to the activity along with the view
        // reference.
        symbolLayoutClickListener.setOnClickListener(null);
        symbolLayoutClickListener = null;
    }
}
