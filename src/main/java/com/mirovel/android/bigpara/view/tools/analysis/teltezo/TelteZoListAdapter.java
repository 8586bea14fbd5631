/*
 * Holds the securities shown by TelteZoListActivity and draws one row per security with its symbol
 * code, description, and buy and sell signal sums. addSecurities filters securities on the way in,
 * and getView recycles rows through a ViewHolder kept in each row's tag.
 */
package com.mirovel.android.bigpara.view.tools.analysis.teltezo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.core.modulesportal.teltezo.model.SmartSignalSecurity;

import cv.FontTextView;

import java.util.List;

/**
 * The type Smart signals list adapter.
 *
 * @see SmartSignalSecurity
 */
public class TelteZoListAdapter extends ArrayAdapter<SmartSignalSecurity> {

    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater inflater;

    /**
     * Instantiates a new Smart signals list adapter.
     *
     * @param context the context
     */
    public TelteZoListAdapter(Context context) {
        super(context, android.R.layout.activity_list_item);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Adds the actionable securities (has signal) in securities.
     *
     * @param securities the securities
     */
    public void addSecurities(List<SmartSignalSecurity> securities) {
        for (SmartSignalSecurity security : securities) {
            // A security is kept when either sum is positive: buy 0 and sell 2 is added, 0 and 0
            // is skipped. Kept securities are appended in input order.
            if (security.getBuySignalSum() > 0 || security.getSellSignalSum() > 0) {
                add(security);
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to recycle, so one is inflated, its holder
        // built and stored as the tag for the else branch to retrieve later.
        if (convertView == null) {
            // Passing parent with false takes layout parameters from the list without attaching
            // the row, since the ListView attaches it itself.
            convertView = inflater.inflate(R.layout.row_smart_signals_list, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.typefaceTextView_code.setText(getItem(position).getSymbol().getCode());
        viewHolder.typefaceTextView_detail.setText(getItem(position).getSymbol().getDescription());
        // String concatenation turns the count into text, so a buy sum of 3 displays as 3, rather
        // than passing a bare int to setText.
        viewHolder.typefaceTextView_buySignalSum.setText("" + getItem(position).getBuySignalSum());
        viewHolder.typefaceTextView_sellSignalSum.setText("" + getItem(position).getSellSignalSum());

        return convertView;
    }

    /**
     * The type View holder.
     */
    public static class ViewHolder {

        @BindView(R.id.rowTelteZoList_typefaceTextView_code)
        FontTextView typefaceTextView_code;

        @BindView(R.id.rowTelteZoList_typefaceTextView_detail)
        FontTextView typefaceTextView_detail;

        @BindView(R.id.rowTelteZoList_typefaceTextView_buySignalSum)
        FontTextView typefaceTextView_buySignalSum;

        @BindView(R.id.rowTelteZoList_typefaceTextView_sellSignalSum)
        FontTextView typefaceTextView_sellSignalSum;

        /**
         * Instantiates a new View holder (butter knife).
         *
         * @param view the view
         */
        private ViewHolder(View view) {
            // The constructor is private, so only the enclosing adapter's getView creates holders.
            ButterKnife.bind(this, view);
        }
    }
}
