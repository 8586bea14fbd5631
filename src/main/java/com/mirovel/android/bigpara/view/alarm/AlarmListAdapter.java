/*
 * Turns each FcmAlarm into a row showing its display code and a sentence built from string
 * resources. A news alarm gets one fixed string. A price alarm gets a prefix, the condition value,
 * a comparison phrase picked by the condition type, and a closing phrase. Recycled rows keep a
 * ViewHolder in their tag so their child views are bound only once. The remove button passes the
 * row's position and view to RemoveClickListener, and the adapter does not remove items itself.
 */
package com.mirovel.android.bigpara.view.alarm;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.core.modulesportal.alarm.fcm.model.FcmAlarm;

import java.util.List;

public class AlarmListAdapter extends ArrayAdapter<FcmAlarm> {

    /**
     * This is the same list given to super, and the activity refills it in place.
     */
    private List<FcmAlarm> alarms;
    private Context context;
    private RemoveClickListener removeListener;

    public interface RemoveClickListener {
        void onItemRemoveClicked(int position, View rowView);
    }

    public AlarmListAdapter(Context context, List<FcmAlarm> alarms, RemoveClickListener removeListener) {
        super(context, R.layout.row_alarm_list, alarms);
        this.context = context;
        this.alarms = alarms;
        this.removeListener = removeListener;
    }

    @Override
    public View getView(final int position, View rowView, ViewGroup parent) {
        FcmAlarm alarm = getItem(position);
        final ViewHolder holder;
        final View row;

        // A row is inflated only when there is none to reuse; a recycled row brings its holder in
        // the tag.
        if (rowView == null) {
            row = View.inflate(getContext(), R.layout.row_alarm_list, null);
            holder = new ViewHolder(row);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) rowView.getTag();
            row = rowView;
        }

        StringBuilder stringBuilder = new StringBuilder();

        if (alarm.isNews()) {
            stringBuilder.append(context.getResources().getString(R.string.Ilgili_haber_geldiginde_uyar));
        } else {
            stringBuilder.append(context.getResources().getString(R.string.Sembolunun_son_fiyatı));
            stringBuilder.append(alarm.getConditionValue());

            switch (alarm.getConditionType()) {
                case LOWER:
                    stringBuilder.append(context.getResources().getString(R.string.degerinden_kucuk));
                    break;
                case LOWER_OR_EQUAL:
                    stringBuilder.append(context.getResources().getString(R.string.degerinden_kucuk_esit));
                    break;
                case EQUAL:
                    stringBuilder.append(context.getResources().getString(R.string.degerine_esit));
                    break;
                case GREATER_OR_EQUAL:
                    stringBuilder.append(context.getResources().getString(R.string.degerinden_buyuk_esit));
                    break;
                case GREATER:
                    stringBuilder.append(context.getResources().getString(R.string.degerinden_buyuk));
                    break;
            }
            stringBuilder.append(context.getResources().getString(R.string.ise_uyar));
        }

        holder.textView_symbolCode.setText(alarm.getDisplayCode());
        holder.textView_description.setText(stringBuilder.toString());

        // The listener is set again on every call, so a recycled row's button reports its current
        // position and not the one it was built for.
        holder.imageButton_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeListener.onItemRemoveClicked(position, row);
            }
        });

        return row;
    }

    /**
     * Its fields are package-visible so the binding class in this package can assign them when
     * ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.rowAlarmList_textView_symbolCode)
        TextView textView_symbolCode;
        @BindView(R.id.rowAlarmList_textView_description)
        TextView textView_description;
        @BindView(R.id.rowAlarmList_imageButton_remove)
        ImageButton imageButton_remove;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
