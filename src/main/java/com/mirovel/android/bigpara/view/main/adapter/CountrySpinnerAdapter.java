/*
 * Renders a spinner of StringHolder items, showing each item's value both in the closed spinner
 * and in its dropdown list, with a dash for a null item. getView and getDropDownView follow the
 * same steps but inflate different row layouts and look up different text views.
 */
package com.mirovel.android.bigpara.view.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.checkaddress.StringHolder;

import java.util.List;

public class CountrySpinnerAdapter extends ArrayAdapter<StringHolder> {
    private Context context;

    public CountrySpinnerAdapter(Context context, List<StringHolder> items) {
        super(context, R.layout.row_country_spinner, items);
        this.context = context;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // Recycled rows are reused as they are, and the text is set on every call below, so a
        // reused row never keeps the previous item's value.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_country_spinner_dropdown, null);
        }

        TextView text = (TextView) convertView.findViewById(R.id.rowCountrySpinner_dropdown_textView);

        // A null entry in the list shows "-" instead of failing on getValue.
        if (getItem(position) != null) {
            text.setText(getItem(position).getValue());
        } else {
            text.setText("-");
        }

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_country_spinner, null);
        }

        TextView text = (TextView) convertView.findViewById(R.id.rowCountrySpinner_selected_textView);

        if (getItem(position) != null) {
            text.setText(getItem(position).getValue());
        } else {
            text.setText("-");
        }

        return convertView;
    }
}
