/*
 * Feeds a Spinner with CodeLabel items. It draws the selected item as a title row and each choice
 * as a dropdown row, both showing a flag icon looked up from the item's icon or code. Both row
 * methods reuse convertView when it is supplied, and they keep a view holder in its tag so that
 * child views are bound only when a row is first inflated. The list given to the constructor is
 * stored without copying, and every method reads it directly.
 */
package com.mirovel.android.bigpara.view.tools.exchange;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.core.configuration.model.CodeLabel;
import com.mirovel.android.core.view.flag.SerbestPiyasaIcon;

import java.util.List;

public class ExchangeSpinnerAdapter extends BaseAdapter {

    private Context context;
    private List<CodeLabel> items;

    public ExchangeSpinnerAdapter(Context context, List<CodeLabel> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Returns the item's definition only for an index inside the list. For example, with three
     * items, position 3 or -1 gives an empty string.
     */
    private String getItemName(int position) {
        return position >= 0 && position < items.size() ? items.get(position).getDefinition() : "";
    }

    @Override
    public CodeLabel getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so the same item gets a different id if the list is
        // reordered.
        return position;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SpinnerTitleViewGolder holder;
        // A null convertView means no row is available for reuse, so a new row is inflated and its
        // holder is stored in the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.row_exchange_title, null);
            holder = new SpinnerTitleViewGolder(convertView);
            convertView.setTag(holder);
        } else {
            // The cast relies on convertView being a row that this method created earlier, with
            // its holder in the tag.
            holder = (SpinnerTitleViewGolder) convertView.getTag();
        }

        CodeLabel item = getItem(position);
        holder.textView_name.setText(getItemName(position));
        // The flag resource comes from SerbestPiyasaIcon keyed by getIconOrCode.
        holder.imageView_flag.setImageResource(SerbestPiyasaIcon.get(item.getIconOrCode()).getResId());

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        SpinnerDropDownViewHolder holder;

        if (convertView == null) {
            convertView = View.inflate(context, R.layout.row_exchange_dropdown, null);
            holder = new SpinnerDropDownViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (SpinnerDropDownViewHolder) convertView.getTag();
        }

        CodeLabel item = getItem(position);
        // Unlike the title row, this reads getDefinition straight from the item without the range
        // check in getItemName.
        holder.textView_desc.setText(item.getDefinition());
        holder.imageView_flag.setImageResource(SerbestPiyasaIcon.get(item.getIconOrCode()).getResId());

        return convertView;
    }

    static class SpinnerDropDownViewHolder {
        @BindView(R.id.rowExhangeCalculation_imageView_flag)
        ImageView imageView_flag;

        @BindView(R.id.rowExhangeCalculation_textView_description)
        TextView textView_desc;


        /**
         * ButterKnife.bind fills the BindView fields from view, using the matching binding class
         * defined alongside this adapter.
         */
        SpinnerDropDownViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class SpinnerTitleViewGolder {
        @BindView(R.id.rowExhangeCalculationTitle_textView_name)
        TextView textView_name;

        @BindView(R.id.rowExhangeCalculationTitle_imageView_flag)
        ImageView imageView_flag;

        SpinnerTitleViewGolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
