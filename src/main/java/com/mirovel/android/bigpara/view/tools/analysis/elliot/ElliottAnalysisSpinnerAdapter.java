package com.mirovel.android.bigpara.view.tools.analysis.elliot;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.elliot.model.ElliotParam;

import java.util.List;

public class ElliottAnalysisSpinnerAdapter extends ArrayAdapter<ElliotParam> {

    private Context context;

    public ElliottAnalysisSpinnerAdapter(Context context, List<ElliotParam> currencies) {
        super(context, R.layout.row_symbol_list_spinner_selected, currencies);
        this.context = context;
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_symbol_list_spinner_dropdown, null);
        }

        TextView text = (TextView) convertView.findViewById(R.id.rowMyPageSpinnerDropdown_textView);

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
