/*
 * Renders a spinner of FieldDefinition entries by name, both in the closed spinner and in its
 * dropdown, with a dash for a null entry. The two view methods share the same steps: inflate if no
 * row is recycled, look up the text view, set its text. They differ only in the row layout and
 * text view id they use.
 */
package com.mirovel.android.bigpara.view.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.core.configuration.model.FieldDefinition;

import java.util.List;

public class FieldSpinnerAdapter extends ArrayAdapter<FieldDefinition> {

    private Context context;

    public FieldSpinnerAdapter(Context context, List<FieldDefinition> definitions) {
        // The layout given to the superclass is the same one getView inflates for the selected
        // row.
        super(context, R.layout.row_symbol_list_spinner_selected, definitions);
        this.context = context;
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_symbol_list_spinner_dropdown, null);
        }

        TextView text = (TextView) convertView.findViewById(R.id.rowMyPageSpinnerDropdown_textView);

        // getItem is read twice here; a null entry shows "-" rather than calling getName.
        if (getItem(position) != null) {
            text.setText(getItem(position).getName());
        } else {
            text.setText("-");
        }

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_symbol_list_spinner_selected, null);
        }

        TextView text = (TextView) convertView.findViewById(R.id.rowMyPageSpinnerSelected_textView);

        if (getItem(position) != null) {
            text.setText(getItem(position).getName());
        } else {
            text.setText("-");
        }

        return convertView;
    }
}
