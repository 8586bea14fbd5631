/*
 * Renders a pivot analysis table whose items are PivotAnalysisIndicatorValueType values. For each
 * row, getView reads that type's values for the classic, woodie, fibonacci and camarilla
 * indicators from the PivotAnalysis given at construction, and prints NaN as "-". addIndicators
 * appends types in array order and returns the adapter so it can be chained. Row views are reused
 * through a ViewHolder stored in each view's tag.
 */
package com.mirovel.android.bigpara.view.tools.analysis.pivotanalysis;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.core.modulesportal.pivotanalysis.model.PivotAnalysis;
import com.mirovel.android.core.modulesportal.pivotanalysis.model.PivotAnalysisIndicatorValueType;
import com.mirovel.android.core.modulesportal.pivotanalysis.model.PivotIndicatorType;
import com.mirovel.android.core.utilities.number.FNumber;

public class PivotAnalysisAdapter extends ArrayAdapter<PivotAnalysisIndicatorValueType>
{
    private LayoutInflater inflater;
    /**
     * Fixed for the adapter's lifetime; PivotAnalysisActivity builds a new adapter for each
     * response instead of swapping this value.
     */
    private PivotAnalysis analysis;

    public PivotAnalysisAdapter(Context context, PivotAnalysis analysis)
    {
        super(context, android.R.layout.activity_list_item);
        this.inflater = LayoutInflater.from(context);
        this.analysis = analysis;
    }

    /**
     * The order of the array becomes the row order, and returning this lets the caller chain the
     * call.
     */
    public PivotAnalysisAdapter addIndicators(PivotAnalysisIndicatorValueType[] indicatorValueTypes)
    {
        for (PivotAnalysisIndicatorValueType indicatorValueType : indicatorValueTypes) {
            add(indicatorValueType);
        }
        return this;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A null convertView means a fresh row is inflated and its holder is stored as the tag;
        // recycled rows take their holder from the tag instead of looking views up again.
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_pivot_analysis, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        PivotAnalysisIndicatorValueType indicatorValueType = getItem(position);
        // Two-level lookup: the outer map is keyed by this row's value type and the inner map by
        // indicator type, giving one value per column.
        double classic = analysis.getIndicatorValues()
                                 .get(indicatorValueType)
                                 .get(PivotIndicatorType.CLASSIC);
        double woodie = analysis.getIndicatorValues()
                                .get(indicatorValueType)
                                .get(PivotIndicatorType.WOODIE);
        double fibonacci = analysis.getIndicatorValues()
                                   .get(indicatorValueType)
                                   .get(PivotIndicatorType.FIBONACCI);
        double camarilla = analysis.getIndicatorValues()
                                   .get(indicatorValueType)
                                   .get(PivotIndicatorType.CAMARILLA);

        viewHolder.textView_column1.setText(indicatorValueType.getDisplayName());

        // Each column is checked on its own: if classic is NaN, column 2 shows "-" while woodie,
        // fibonacci and camarilla are still formatted normally.
        viewHolder.textView_column2.setText(Double.isNaN(classic) ? "-" : formatValue(classic));
        viewHolder.textView_column3.setText(Double.isNaN(woodie) ? "-" : formatValue(woodie));
        viewHolder.textView_column4.setText(Double.isNaN(fibonacci) ? "-" : formatValue(fibonacci));
        viewHolder.textView_column5.setText(Double.isNaN(camarilla) ? "-" : formatValue(camarilla));

        return convertView;
    }

    private static String formatValue(double value)
    {
        FNumber number = FNumber.of(value);
        number.setMaxFractionDigits(4);
        return number.toDoubleString();
    }

    public static class ViewHolder
    {
        /**
         * Column 1 shows the value type's display name; columns 2 to 5 show classic, woodie,
         * fibonacci and camarilla, in that order.
         */
        @BindView(R.id.rowPivotAnalysis_textView_column1)
        TextView textView_column1;
        @BindView(R.id.rowPivotAnalysis_textView_column2)
        TextView textView_column2;
        @BindView(R.id.rowPivotAnalysis_textView_column3)
        TextView textView_column3;
        @BindView(R.id.rowPivotAnalysis_textView_column4)
        TextView textView_column4;
        @BindView(R.id.rowPivotAnalysis_textView_column5)
        TextView textView_column5;

        public ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
