/*
 * Shows a two-section list of levels and transactions for one symbol, fed by a presenter callback.
 * onCreate reads the symbol, type and permission from the intent extras. It then builds the
 * presenter and an adapter that shares this activity's two lists, and any exception in that setup
 * closes the activity. onResume passes the stored permission to the presenter and onPause
 * unsubscribes it. Each snapshot refills both lists in place, refreshes the adapter and then
 * decides whether to show an error.
 */
package com.mirovel.android.bigpara.view.main.seldalix;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.seldalix.SeldaLixCallback;
import app.seldalix.SeldaLixPresenter;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.utils.views.PinnedHeaderListView;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixItem;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixLevel;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixSnapshot;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixType;
import com.mirovel.android.core.utilities.request.RequestResult;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

public class SeldaLixActivity extends NavigationDrawerBaseActivity {

    // Views

    @BindView(R.id.activitySeldaLix_pinnedHeaderListView)
    PinnedHeaderListView pinnedHeaderListView;

    // Private Properties

    private SeldaLixPresenter depthStreamer;
    private SeldaLixAdapter depthAdapter;

    private ModulePermission permission;
    /**
     * The adapter holds these same list objects, so they are cleared and refilled rather than
     * reassigned; a new list here would leave the adapter drawing the old one.
     */
    private List<SeldaLixLevel> levels;
    private List<SeldaLixItem> transactions;

    /**
     * Limits the connection warning to one per run of failures: it is set after the first
     * non-success result and cleared by a success or by onResume.
     */
    private boolean warningShown = false;

    private SeldaLixCallback depthCallback = new SeldaLixCallback() {
        @Override
        public void onResult(RequestResult result, SeldaLixSnapshot snapshot) {

            for (SeldaLixItem item : snapshot.getTransactions()) {
                AppLogger.info("Information", item.getBuyQuantity());
            }

            // The rows are replaced before the result is checked, so a failed or unauthorized
            // result still shows whatever the snapshot carries.
            levels.clear();
            transactions.clear();
            levels.addAll(snapshot.getLevels());
            transactions.addAll(snapshot.getTransactions());
            depthAdapter.notifyDataSetChanged();

            // The unauthorized message shows on every such result, while other failures show once
            // until a success resets the flag; for FAIL, FAIL, SUCCESS, FAIL the warning appears
            // on the first and fourth.
            if (result == RequestResult.NOT_AUTHORIZED) {

                showErrorWithRetry("Derinlik hizmeti alabileceğiniz bir lisansınız bulunmamaktadır.", null);

            } else if (result != RequestResult.SUCCESS) {

                if (!warningShown) {
                    showErrorWithRetry(getString(R.string.warning_internet_connection), null);
                    warningShown = true;
                }

            } else {
                warningShown = false;
            }
        }

        @Override
        public void onEmpty() {
        }
    };

    // Overrides

    @Override
    protected NavigationItemType getNavigationItemType() {
        return NavigationItemType.NONE;
    }

    @Override
    protected String getScreenName() {
        return "";
    }

    @Override
    protected String getAdCategory() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_symbol_depth);

        initToolbar();
        initNavigationDrawer();
        ButterKnife.bind(this);

        try {

            // A missing extras bundle or wrongly typed extra throws here, and the catch below
            // finishes the activity instead of showing a half-built screen.
            Symbol symbol = (Symbol) Parcels.unwrap(getIntent().getExtras().getParcelable("EXTRAS_SYMBOL"));
            SeldaLixType seldaLixType = (SeldaLixType) getIntent().getExtras().getSerializable("EXTRAS_SYMBOL_DEPTH_TYPE");
            permission = (ModulePermission) Parcels.unwrap(getIntent().getExtras().getParcelable("EXTRAS_MODULE_PERMISSION"));
            setTitle(symbol.getCode());

            depthStreamer = SeldaLixPresenter.create(symbol, seldaLixType, this, depthCallback);
            levels = new ArrayList<>();
            transactions = new ArrayList<>();
            depthAdapter = new SeldaLixAdapter(this, levels, transactions);
            pinnedHeaderListView.setAdapter(depthAdapter);

        } catch (Exception error) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pairs with onResume, which hands the permission back to the presenter each time the
        // screen returns.
        depthStreamer.unsubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Cleared so the first failure after returning to the screen shows the warning again.
        warningShown = false;
        depthStreamer.onPermissionChanged(permission);
    }
}
