package com.mirovel.android.bigpara.view.tools.ecalendar;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.StateLayout;

public class EconomicCalendarFragment_ViewBinding implements Unbinder {

    private EconomicCalendarFragment target;

    private View viewDateFrom;
    private View viewDateTo;

    public EconomicCalendarFragment_ViewBinding(final EconomicCalendarFragment target, View source) {
        this.target = target;

        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.fragmentEconomicCalendar_stateLayout, "field 'stateLayout'", StateLayout.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.fragmentEconomicCalendar_listView, "field 'listView'", ListView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.fragmentEconomicCalendar_textView_dateFrom, "field 'textView_dateFrom' and method 'onDateFromClicked'");
        target.textView_dateFrom = Utils.castView(view, R.id.fragmentEconomicCalendar_textView_dateFrom, "field 'textView_dateFrom'", TextView.class);
        viewDateFrom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDateFromClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.fragmentEconomicCalendar_textView_dateTo, "field 'textView_dateTo' and method 'onDateToClicked'");
        target.textView_dateTo = Utils.castView(view, R.id.fragmentEconomicCalendar_textView_dateTo, "field 'textView_dateTo'", TextView.class);
        viewDateTo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDateToClicked();
            }
        });
    }

    @Override
    public void unbind() {
        EconomicCalendarFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stateLayout = null;
        target.listView = null;
        target.textView_dateFrom = null;
        target.textView_dateTo = null;

        viewDateFrom.setOnClickListener(null);
        viewDateFrom = null;
        viewDateTo.setOnClickListener(null);
        viewDateTo = null;
    }
}
