/*
 * Shows heatmap nodes as list rows: the symbol, the last value, the signed change percentage on a
 * coloured badge, and the weight as a percent of the adapter's total. Nodes enter through
 * addSorted, which sorts each batch and adds the nodes' calculation values into a running total.
 * clear resets that total along with the items. getView reads the total at draw time, so each
 * row's weight share reflects all nodes added through addSorted since the last clear.
 */
package com.mirovel.android.bigpara.view.tools.heatmap;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.core.modulesportal.heatmap.model.HeatmapNode;
import com.mirovel.android.core.utilities.number.FNumber;

import cv.FontTextView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HeatmapListAdapter extends ArrayAdapter<HeatmapNode> {

    private LayoutInflater mInflater;

    /**
     * Sum of getCalculation over the nodes added via addSorted since the last clear. Nodes added
     * through the inherited ArrayAdapter add methods are not counted.
     */
    private double totalWeight = 0;

    public HeatmapListAdapter(Context context) {
        super(context, android.R.layout.activity_list_item);
        mInflater = LayoutInflater.from(context);
    }

    public void addSorted(List<HeatmapNode> nodes) {
        // Sorts the caller's own list in place, highest change percentage first. The comparator
        // compares its second argument against its first, so nodes at -1 and +3 end up as +3, -1.
        // Only this batch is ordered, and it is appended after any rows already present.
        Collections.sort(nodes, new Comparator<HeatmapNode>() {
            @Override
            public int compare(HeatmapNode rhs, HeatmapNode lhs) {
                return Double.compare(lhs.getChangePercentage(), rhs.getChangePercentage());
            }
        });

        for (HeatmapNode node : nodes) {
            add(node);
            totalWeight += node.getCalculation();
        }
    }

    @Override
    public void clear() {
        super.clear();
        totalWeight = 0;
    }

    @Override

    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A fresh row is inflated and its holder is stored as the view's tag once. Recycled rows
        // reuse that holder instead of looking their views up again.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.row_heatmap_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.typefaceTextView_symbol.setText(getItem(position).getSymbol().getCode());

        FNumber last = FNumber.of(getItem(position).getLast());
        last.setMaxFractionDigits(2);
        holder.typefaceTextView_last.setText(last.toDoubleString());

        // The sign goes into the prefix and only the absolute value is formatted. For example,
        // -1.234 becomes " -%" followed by 1.234 formatted to at most two fraction digits. Zero
        // counts as positive and gets " +%".
        String prefix = getItem(position).getChangePercentage() < 0 ? " -%" : " +%";
        FNumber changePercentageValue = FNumber.of(Math.abs(getItem(position).getChangePercentage()));
        changePercentageValue.setMaxFractionDigits(2);
        String changePercentage = prefix + (changePercentageValue.toDoubleString());
        holder.typefaceTextView_changePercentage.setText(changePercentage);

        // The badge background in row_heatmap_list must be a GradientDrawable, or this cast throws
        // ClassCastException. Its fill is then set to the node's colour.
        GradientDrawable gradientDrawable = (GradientDrawable) holder.typefaceTextView_changePercentage.getBackground();
        gradientDrawable.setColor(getItem(position).getColor());

        // Share of the total weight as a percent: a calculation of 25 against a total of 200 gives
        // 12.5, shown after a leading percent sign.
        double weight = (getItem(position).getCalculation() * 100.0) / totalWeight;
        FNumber weightNumber = FNumber.of(weight);
        weightNumber.setMaxFractionDigits(2);
        holder.typefaceTextView_weight.setText("%" + weightNumber.toDoubleString());

        return convertView;

    }

    /**
     * Keeps the row's four views so getView can fill a recycled row without new lookups.
     * ButterKnife.bind fills the annotated fields through the generated binder.
     */
    public static class ViewHolder {

        @BindView(R.id.rowHeatmap_typefaceTextView_symbol)
        FontTextView typefaceTextView_symbol;

        @BindView(R.id.rowHeatmap_typefaceTextView_last)
        FontTextView typefaceTextView_last;

        @BindView(R.id.rowHeatmap_typefaceTextView_changePercentage)
        FontTextView typefaceTextView_changePercentage;

        @BindView(R.id.rowHeatmap_typefaceTextView_weight)
        FontTextView typefaceTextView_weight;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
