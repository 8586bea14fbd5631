package com.mirovel.android.bigpara.view.tools.ecalendar;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.SharingBaseFragment;
import com.mirovel.android.bigpara.utils.views.StateLayout;
import com.mirovel.android.bigpara.view.tools.ecalendar.row.CalendarRowBinder;
import com.mirovel.android.bigpara.view.tools.ecalendar.row.CalendarRowListener;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.modulesportal.calendar.model.CalendarEntity;
import com.mirovel.android.core.modulesportal.calendar.model.CalendarFilter;
import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import app.calendar.mvp.CalendarPresenter;
import app.calendar.mvp.CalendarView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The economic calendar tab of the tools: the events of a date range, the range chosen with two date pickers
 */
public class EconomicCalendarFragment extends SharingBaseFragment {

    @BindView(R.id.fragmentEconomicCalendar_stateLayout)
    StateLayout stateLayout;
    @BindView(R.id.fragmentEconomicCalendar_listView)
    ListView listView;
    @BindView(R.id.fragmentEconomicCalendar_textView_dateFrom)
    TextView textView_dateFrom;
    @BindView(R.id.fragmentEconomicCalendar_textView_dateTo)
    TextView textView_dateTo;

    private CalendarPresenter presenter;
    private CalendarFilter filter;
    private CalendarRowBinder rowBinder;
    private CalendarAdapter adapter;
    private final List<CalendarEntity> entities = new ArrayList<>();
    private final Set<Integer> expandedIds = new HashSet<>();
    private boolean loadRequested;

    // ToolsActivity sends this when the pager reaches the calendar tab
    private BroadcastReceiver calendarReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            loadCalendar();
        }
    };

    private CalendarView calendarView = new CalendarView() {
        @Override
        public void showLoading() {
            stateLayout.showProgress();
        }

        @Override
        public void showError(RequestResult requestResult, CalendarFilter model) {
            filter = model;
            updateDates();
            stateLayout.showMessageResIds(processResult(requestResult) != 0 ? processResult(requestResult) : R.string.Beklenmedik_bir_hata_olustu,
                    R.string.Tekrar_Dene, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.start();
                        }
                    });
        }

        @Override
        public void showCalendar(List<CalendarEntity> items, List<String> countries, List<String> periods, CalendarFilter model) {
            filter = model;
            updateDates();
            entities.clear();
            entities.addAll(items);
            adapter.notifyDataSetChanged();
            if (entities.isEmpty()) {
                stateLayout.setStateMessage(R.string.Secilen_tarihlerde_etkinlik_yok);
            } else {
                stateLayout.showContent();
            }
        }
    };

    private CalendarRowListener rowListener = new CalendarRowListener() {
        @Override
        public void onItemClick(CalendarEntity entity) {
            AppLogger.info("EconomicCalendarFragment", "onItemClick: " + entity.getId());
            if (entity.hasChild()) {
                if (!expandedIds.remove(entity.getId())) {
                    expandedIds.add(entity.getId());
                }
                adapter.notifyDataSetChanged();
            }
        }
    };

    private void loadCalendar() {
        if (presenter != null) {
            loadRequested = true;
            presenter.start();
        }
    }

    private void updateDates() {
        if (filter != null && textView_dateFrom != null) {
            textView_dateFrom.setText(DateUtils.formatWith(filter.getStartDate(), "DD.MM.YYYY"));
            textView_dateTo.setText(DateUtils.formatWith(filter.getEndDate(), "DD.MM.YYYY"));
        }
    }

    private void changeRange(FDate startDate, FDate endDate) {
        if (endDate.isBefore(startDate)) {
            Toast.makeText(getActivity(), R.string.Baslangic_tarihi_bitis_tarihinden_sonra_olamaz, Toast.LENGTH_SHORT).show();
            return;
        }
        filter.setDateRange(startDate, endDate);
        expandedIds.clear();
        updateDates();
        presenter.start();
    }

    private void pickDate(final boolean start) {
        if (filter == null) {
            return;
        }
        FDate date = start ? filter.getStartDate() : filter.getEndDate();
        DatePickerDialog dialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
                FDate picked = new FDate(year, monthOfYear + 1, dayOfMonth, 0, 0, 0, 0);
                if (start) {
                    changeRange(picked, filter.getEndDate());
                } else {
                    changeRange(filter.getStartDate(), picked);
                }
            }
        }, date.getYear(), date.getMonth() - 1, date.getDayOfMonth());
        dialog.show(getChildFragmentManager(), start ? "DatePickerDialogStart" : "DatePickerDialogEnd");
    }

    @OnClick(R.id.fragmentEconomicCalendar_textView_dateFrom)
    public void onDateFromClicked() {
        pickDate(true);
    }

    @OnClick(R.id.fragmentEconomicCalendar_textView_dateTo)
    public void onDateToClicked() {
        pickDate(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = CalendarPresenter.create(calendarView);
        presenter.setExecutor(getUiRunner());
        rowBinder = CalendarRowBinder.builder().setClickListener(rowListener).build();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(calendarReceiver, new IntentFilter("INTENT_ECALENDAR"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_economic_calendar, container, false);
        ButterKnife.bind(this, view);
        adapter = new CalendarAdapter();
        listView.setAdapter(adapter);
        updateDates();
        stateLayout.showProgress();
        return view;
    }

    @Override
    public void onUserVisibilityChanged(boolean isVisible) {
        super.onUserVisibilityChanged(isVisible);
        if (isVisible && !loadRequested) {
            loadCalendar();
        }
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(calendarReceiver);
        super.onDestroy();
    }

    @Override
    public String getScreenName() {
        return "bp_bigparam_ekonomiktakvim";
    }

    /**
     * The events in order, each expanded event followed by its sub-events
     */
    private class CalendarAdapter extends BaseAdapter {

        private List<CalendarEntity> rows = new ArrayList<>();

        private List<CalendarEntity> buildRows() {
            List<CalendarEntity> rows = new ArrayList<>();
            for (CalendarEntity entity : entities) {
                rows.add(entity);
                if (expandedIds.contains(entity.getId())) {
                    rows.addAll(entity.getChildList());
                }
            }
            return rows;
        }

        @Override
        public void notifyDataSetChanged() {
            rows = buildRows();
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public CalendarEntity getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return rows.get(position).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_calendar_single, parent, false);
            }
            rowBinder.bind(getItem(position), view, null);
            return view;
        }
    }
}
