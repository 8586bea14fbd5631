package com.mirovel.android.bigpara.view.tools.analysis.teltezo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.core.modulesportal.teltezo.model.SmartSignal;
import com.mirovel.android.core.modulesportal.teltezo.model.SmartSignalSecurity;
import com.mirovel.android.core.modulesportal.teltezo.model.SmartSignalType;

import cv.FontTextView;

import java.util.Map;

/**
 * The type Smart signal detail adapter. That used to show <b>buy and sell</b> signals.
 *
 * @see SmartSignal
 */
public class TelteZoDetailAdapter extends ArrayAdapter<SmartSignal> {

    private LayoutInflater inflater;

    /**
     * Instantiates a new Smart signal detail adapter.
     *
     * @param context the context
     */
    public TelteZoDetailAdapter(Context context) {
        // This layout resource is never used for rows, since getView always inflates
        // row_smart_signals_detail itself.
        super(context, android.R.layout.activity_list_item);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Adds the actionable signals (is not <b>both</b> signal type) in security.
     *
     * @param security the security
     */
    public void addActionableSignals(SmartSignalSecurity security) {
        // Rows follow the iteration order of the returned map, and the keys are ignored. A second
        // call appends without clearing, so the same signals would be listed twice.
        for (Map.Entry<String, SmartSignal> signal : security.getSmartSignalMap().entrySet()) {
            // A signal with a null type is not BOTH, so it is kept.
            if (!SmartSignalType.BOTH.equals(signal.getValue().getType())) {
                add(signal.getValue());
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row reuses the holder stored in its tag. A new row must store one, or the
        // cast below would get null.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_smart_signals_detail, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.typefaceTextView_indicator.setText(getItem(position).getName());

        // Any type other than BUY, including null, gets the down icon.
        if (SmartSignalType.BUY.equals(getItem(position).getType())) {
            viewHolder.imageView_signalIcon.setImageResource(R.drawable.icon_signal_up);
        } else {
            viewHolder.imageView_signalIcon.setImageResource(R.drawable.icon_signal_down);
        }

        return convertView;
    }

    /**
     * The type View holder.
     */
    public static class ViewHolder {

        @BindView(R.id.rowTelteZoDetail_imageView_signalIcon)
        ImageView imageView_signalIcon;

        @BindView(R.id.rowTelteZoDetail_typefaceTextView_indicator)
        FontTextView typefaceTextView_indicator;

        /**
         * Instantiates a new View holder (butter knife).
         *
         * @param view the view
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
