/*
 * Lists the user's alarms, which FcmAlarmPresenter supplies, in a swipe-to-refresh list. From
 * there the user can open a symbol's detail screen, delete an alarm, or go to the screen that adds
 * one. onCreate binds the views, builds the adapter over a list it shares with this activity, and
 * registers the list and delete callbacks on the presenter. Each resume, pull and retry calls
 * listAlarms. The callback then shows either the loaded list or an error with a retry button.
 * After a successful delete, tapping OK in the confirmation dialog reloads the list.
 */
package com.mirovel.android.bigpara.view.alarm;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.utils.views.BigparaMaterialDialog;
import com.mirovel.android.bigpara.utils.views.StateLayout;
import com.mirovel.android.bigpara.view.main.mypage.MyPageAddMarketListActivity;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaActivity;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaFragment;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.modulesportal.alarm.fcm.model.FcmAlarm;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import cv.FontTextView;

import app.alarm.fcm.di.FcmAlarmPresenter;
import app.alarm.delete.DeleteAlarmRequestListener;
import app.fcm.alarmlist.FcmAlarmListCallback;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

public class AlarmListActivity extends NavigationDrawerBaseActivity {

    @BindView(R.id.activityAlarmList_stateLayout)
    StateLayout stateLayout;
    @BindView(R.id.activityAlarmList_listView)
    ListView listView;
    @BindView(R.id.activityAlarmList_swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.noAlarmFound)
    FontTextView typefaceTextView_noAlarmFound;

    private AlarmListAdapter adapter;
    private FcmAlarmPresenter alarmController;
    /**
     * This is the same list instance the adapter holds. onAlarmsLoaded clears and refills it in
     * place, so the adapter sees the new rows after notifyDataSetChanged.
     */
    private List<FcmAlarm> alarms;

    private SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            refreshAlarms();
        }
    };

    /**
     * Only the delete request is sent from here; the list is not changed locally and is reloaded
     * from the success dialog.
     */
    private AlarmListAdapter.RemoveClickListener removeListener = new AlarmListAdapter.RemoveClickListener() {
        @Override
        public void onItemRemoveClicked(final int position, View rowView) {
            alarmController.deleteAlarm(adapter.getItem(position));
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(AlarmListActivity.this, RalriRaActivity.class);
            // Parceler wraps the symbol so it can travel as an Intent extra under the key the
            // detail screen reads.
            intent.putExtra(RalriRaFragment.SYMBOL_ARG_KEY, Parcels.wrap(adapter.getItem(position).getSymbol()));

            startActivity(intent);
        }
    };

    /**
     * The result comes back through alarmListCallback, so alarmController must already be set in
     * onCreate.
     */
    private void refreshAlarms() {
        alarmController.listAlarms();
    }
    @Override
    protected NavigationItemType getNavigationItemType() {
        return NavigationItemType.NONE;
    }

    @OnClick(R.id.activityAlarmList_linearLayout_viewPager_footer)
    public void onAddAlarmClicked() {
        Intent intent = new Intent(this, MyPageAddMarketListActivity.class);
        // This string key must match the one the add-market screen reads to know it was opened
        // from the alarm list.
        intent.putExtra("BUNDLE_IS_FROM_ALARM_LIST", true);
        startActivity(intent);
    }


    private FcmAlarmListCallback alarmListCallback = new FcmAlarmListCallback() {
        @Override
        public void onRequestStart(RequestStartEvent event) {
            // Progress also shows on swipe refreshes and retries, since every listAlarms call
            // passes through here.
            stateLayout.showProgress();
        }

        @Override
        public void onRequestFailure(RequestResponse response, String message) {
            // Each of the three failure kinds maps to its own warning string; any other result
            // keeps this empty default.
            String errorMessage = "";

            if (response.getResult() == RequestResult.FAIL_CONNECTION) {
                errorMessage = getString(R.string.warning_internet_connection);
            } else if (response.getResult() == RequestResult.FAIL_SERVER) {
                errorMessage = getString(R.string.warning_server_error);
            } else if (response.getResult() == RequestResult.FAIL_PARSE) {
                errorMessage = getString(R.string.warning_client_error);
            }

            // The retry button runs the same reload as a pull-to-refresh.
            stateLayout.showMessageWithRes(errorMessage, R.string.Tekrar_Dene, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    refreshAlarms();
                }
            });
        }

        @Override
        public void onAlarmsLoaded(RequestResponse response, List<FcmAlarm> alarmList) {
            stateLayout.showContent();

            AppLogger.debug("AlarmListActivity", "AlarmList: " + alarmList);
            AppLogger.debug("AlarmListActivity", "onAlarmListComplete()");

            swipeRefreshLayout.setRefreshing(false);
            // Clearing and refilling keeps the instance the adapter holds; assigning a new list
            // here would leave the adapter showing stale rows.
            alarms.clear();
            alarms.addAll(alarmList);
            adapter.notifyDataSetChanged();

            // The empty-state label shows only when the server returns no alarms.
            if (alarms.size() <= 0) {
                typefaceTextView_noAlarmFound.setVisibility(View.VISIBLE);
            } else {
                typefaceTextView_noAlarmFound.setVisibility(View.GONE);
            }
        }
    };

    private DeleteAlarmRequestListener alarmDeleteCallback = new DeleteAlarmRequestListener() {
        @Override
        public void onRequestStart(RequestStartEvent event) {
        }

        @Override
        public void onRequestFail(RequestResponse response, String message) {
        }

        @Override
        public void onAlarmDeleteSuccess(RequestResponse response) {
            AppLogger.info("AlarmListActivity", "onAlarmDeleteSuccess()");

            // The deleted row stays on screen until the user taps OK, because only that callback
            // triggers the reload.
            MaterialDialog.Builder builder = new BigparaMaterialDialog.BigparaDialogBuilder(AlarmListActivity.this);
            builder.content(getString(R.string.Alarminiz_silinmistir));
            builder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    super.onPositive(dialog);
                    AlarmListActivity.this.refreshAlarms();
                }
            });
            builder.positiveText(R.string.Tamam);
            builder.show();
        }

        @Override
        public void onAlarmDeleteValidationError() {
            // A validation error is only logged, and nothing is shown to the user.
            AppLogger.error("AlarmListActivity", "onAlarmDeleteValidationError()");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alarm_list);
        // Binding comes after setContentView, because the lookups need the inflated views.
        ButterKnife.bind(this);
        setTitle(R.string.ALARMLARIM);

        initNavigationDrawer();

        swipeRefreshLayout.setColorSchemeResources(R.color.bigparaDarkOrange, R.color.bigparaOrange);
        swipeRefreshLayout.setOnRefreshListener(refreshListener);

        // The list and adapter exist before the presenter callbacks are registered, so a load
        // result always finds them.
        alarms = new ArrayList<>();
        adapter = new AlarmListAdapter(this, alarms, removeListener);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(itemClickListener);

        // The callbacks are set here, before onResume makes the first listAlarms call.
        alarmController = FcmAlarmPresenter.create();
        alarmController.setListCallback(alarmListCallback);
        alarmController.setDeleteCallback(alarmDeleteCallback);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen, for example from the add or detail screen, reloads the
        // alarms.
        stateLayout.showProgress();
        refreshAlarms();
    }

    @Override
    protected String getScreenName() {
        return "bp_bigparam_alarm";
    }

    @Override
    protected String getAdCategory() {
        return "bp_bigparam_alarm";
    }
}
