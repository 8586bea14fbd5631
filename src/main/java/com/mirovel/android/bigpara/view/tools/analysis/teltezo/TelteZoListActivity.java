/*
 * Loads the smart-signal explorer through SmartSignalController and lists its securities; tapping
 * one opens TelteZoDetailActivity with that security. onCreate binds views, creates the controller
 * with requestCallback and starts the first load. The callback switches StateLayout between
 * progress and content, shows errors with a retry that reloads, and on update rebuilds the list
 * adapter. The callback and the click listener are built with the instance, before onCreate runs,
 * but they touch views that exist only after onCreate's ButterKnife.bind.
 */
package com.mirovel.android.bigpara.view.tools.analysis.teltezo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.BaseActivity;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.utils.views.StateLayout;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.core.modulesportal.teltezo.model.SmartSignalExplorerState;
import com.mirovel.android.core.modulesportal.teltezo.model.SmartSignalLabel;
import com.mirovel.android.core.modulesportal.teltezo.model.SmartSignalSecurity;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import app.teltezo.presenter.SmartSignalController;
import app.teltezo.presenter.SmartSignalControllerListener;

import org.parceler.Parcels;

/**
 * The type Smart signals list activity.
 *
 * @see TelteZoDetailActivity
 */
public class TelteZoListActivity extends NavigationDrawerBaseActivity {

    @BindView(R.id.activityTelteZoList_stateLayout_state)
    StateLayout stateLayout_state;

    @BindView(R.id.activityTelteZoList_listView_list)
    ListView listView_list;

    /**
     * Created in onCreate; loadSignals, including the retry path, needs it set first.
     */
    private SmartSignalController signalsProvider;

    private SmartSignalControllerListener requestCallback = new SmartSignalControllerListener() {
        @Override
        public void onStart(RequestStartEvent requestStartEvent) {
            stateLayout_state.showProgress();
        }

        @Override
        public void onFail(RequestResponse requestResponse) {
            stateLayout_state.showContent();
            // Retry reuses loadSignals, so it issues the same request with the same label as the
            // first load.
            showRequestError(requestResponse.getResult(), new BaseActivity.RetryCallback() {
                @Override
                public void onRetry() {
                    loadSignals();
                }
            });
        }

        @Override
        public void onSuccess(RequestResponse requestResponse, SmartSignalExplorerState smartSignalExplorerState) {
            stateLayout_state.showContent();
            // Success only shows the state's message; the list itself is filled in onUpdate.
            showMessage(smartSignalExplorerState.getMessage());
        }

        @Override
        public void onUpdate(RequestResponse requestResponse, SmartSignalExplorerState smartSignalExplorerState) {
            stateLayout_state.showContent();

            // A fresh adapter on each update replaces the old rows instead of appending to them.
            // The adapter keeps only securities with a buy or sell signal sum above zero, so 20
            // securities of which 5 have signals show 5 rows.
            TelteZoListAdapter adapter = new TelteZoListAdapter(TelteZoListActivity.this);
            adapter.addSecurities(smartSignalExplorerState.getExplorer().getSecurities());
            listView_list.setAdapter(adapter);
            // The click listener is attached only here, so the list takes no taps before the first
            // update.
            listView_list.setOnItemClickListener(itemClickListener);
        }
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(TelteZoListActivity.this, TelteZoDetailActivity.class);
            // The cast holds because onUpdate is the only place an adapter is set on this list.
            SmartSignalSecurity security = ((TelteZoListAdapter)parent.getAdapter()).getItem(position);
            // This key must match the one TelteZoDetailActivity reads in its onCreate.
            intent.putExtra("BUNDLE_SMART_SIGNAL_SECURITY", Parcels.wrap(security));
            TelteZoListActivity.this.startActivity(intent);
        }
    };

    private void loadSignals() {
        // Every load, first or retried, uses this one label.
        signalsProvider.updateSignals(SmartSignalLabel.create("mirovel"));
    }

    @Override
    protected NavigationItemType getNavigationItemType() {
        return NavigationItemType.ANALIZLER;
    }

    @Override
    protected String getScreenName() {
        return "bp_bigparam_akillisinyaller";
    }

    @Override
    protected String getAdCategory() {
        return "bp_bigparam_akillisinyaller";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_smart_signals_list);
        ButterKnife.bind(this);
        initToolbar();
        initNavigationDrawer();

        setTitle(getString(R.string.AKILLI_SINYALLER));

        // The controller must exist before loadSignals, which calls it.
        signalsProvider = SmartSignalController.create(requestCallback);
        loadSignals();
    }
}
