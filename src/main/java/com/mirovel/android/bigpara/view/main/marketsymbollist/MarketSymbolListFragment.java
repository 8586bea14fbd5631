/*
 * Shows the symbols of one market in a RecyclerView that can switch between a single list and a
 * three-column grid. A MarketScreen presenter built in onCreate does the loading and pushes
 * results back through the callback field. The callback fills the five column spinners from the
 * column config, toggles the license warning and refills the shared symbol list. Spinner choices
 * flow back through onDynamicColumnChanged to both the adapter and the presenter. The appearance
 * is persisted through the navigation controller and restored in onViewCreated. onCreate,
 * onCreateView and onViewCreated must run in that order, because each later step uses the
 * presenter, list and adapter created before it.
 */
package com.mirovel.android.bigpara.view.main.marketsymbollist;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemSelected;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.SharingBaseFragment;
import com.mirovel.android.bigpara.utils.views.StateLayout;
import com.mirovel.android.bigpara.utils.views.recyclerview.ItemClickListener;
import com.mirovel.android.bigpara.utils.views.recyclerview.SpacingItemDecoration;
import com.mirovel.android.bigpara.view.main.adapter.FieldSpinnerAdapter;
import com.mirovel.android.bigpara.view.main.adapter.SymbolDataAdapter;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaActivity;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaFragment;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.configuration.model.ColumnList;
import com.mirovel.android.core.configuration.model.FieldDefinition;
import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.Market;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;
import app.marketscreen.MarketDataCallback;
import app.marketscreen.MarketScreen;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the appearance value toggled by the activity's menu; it is null until onViewCreated sets
 * it.
 */
public class MarketSymbolListFragment extends SharingBaseFragment {


    private MarketScreen presenter;
    private SpacingItemDecoration spacingDecoration;
    private SymbolDataAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private SymbolDataAdapter.Appearance appearance;
    /**
     * The same list object is passed to the adapter in onCreate and refilled in place by
     * onSymbolsLoaded, so the object itself is never replaced.
     */
    private List<SymbolDataItem> symbols;
    private Market market;

    /**
     * Makes sure the failure message is shown at most once per visibility change;
     * onUserVisibilityChanged resets it.
     */
    private boolean messageShown = false;
    private ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(int position, int viewId, View view) {
            // Open the detail screen only if the symbol's group has one.
            Symbol symbol = symbols.get(position);

            // The position indexes the shared symbols list, whose items are used as Symbol here.
            // When no group matches the symbol's group id, or the group has no detail page, the
            // user gets a message instead of a new screen.
            Group group = CoreSdk.getQuoteService().getGroupList().findById(symbol.getGroupId());
            if (group != null && group.isHasDetail()) {
                Intent intent = new Intent(getActivity(), RalriRaActivity.class);
                intent.putExtra(RalriRaFragment.SYMBOL_ARG_KEY, Parcels.wrap(Symbol.class, symbol));
                startActivity(intent);
            } else {
                forwardString(getString(R.string.Sectiginiz_sembolun_detayi));
            }
        }
    };

    private MarketDataCallback callback = new MarketDataCallback() {
        @Override
        public void onConfigLoaded(ColumnList columnList) {

            try {

                // Every spinner gets its own adapter over the same column list. Setting a
                // selection can fire the item-selected listeners, which route through
                // onDynamicColumnChanged.
                spinner_dynamicColumnFirst.setAdapter(new FieldSpinnerAdapter(getActivity(), columnList.getColumns()));
                spinner_dynamicColumnSecond.setAdapter(new FieldSpinnerAdapter(getActivity(), columnList.getColumns()));

                // The third to fifth spinners are checked for null before use; the first two are
                // used directly.
                if (spinner_dynamicColumnThird != null) {
                    spinner_dynamicColumnThird.setAdapter(new FieldSpinnerAdapter(getActivity(), columnList.getColumns()));
                }
                if (spinner_dynamicColumnFourth != null) {
                    spinner_dynamicColumnFourth.setAdapter(new FieldSpinnerAdapter(getActivity(), columnList.getColumns()));

                }
                if (spinner_dynamicColumnFifth != null) {
                    spinner_dynamicColumnFifth.setAdapter(new FieldSpinnerAdapter(getActivity(), columnList.getColumns()));
                }

                // Slot n is set to whatever position columnList.indexOf(n) returns.
                spinner_dynamicColumnFirst.setSelection(columnList.indexOf(0));
                spinner_dynamicColumnSecond.setSelection(columnList.indexOf(1));

                if (spinner_dynamicColumnThird != null) {
                    spinner_dynamicColumnThird.setSelection(columnList.indexOf(2));
                }
                if (spinner_dynamicColumnFourth != null) {
                    spinner_dynamicColumnFourth.setSelection(columnList.indexOf(3));

                }
                if (spinner_dynamicColumnFifth != null) {
                    spinner_dynamicColumnFifth.setSelection(columnList.indexOf(4));
                }

            } catch (Exception e) {

                // Any failure is logged and swallowed, so the spinners that were already set keep
                // their adapters.
                AppLogger.error("MarketSymbolListActivityFragment", e);

            }


        }

        @Override
        public void onRequestFail(RequestResponse response) {
            // Result code 3 is reported only once until visibility changes.
            if (response.getErrorCountSequential() == 3 && !messageShown) {
                // Only the exact count 3 triggers the message. For example, failures 1 and 2 pass
                // silently, failure 3 shows the message and sets the flag, and failures 4 and
                // later do nothing because the count no longer equals 3.
                handleResult(response.getResult());
                messageShown = true;
            }
        }

        @Override
        public void onMarketInfo(String marketName, String licenseStatusMessage, String marketDescription) {
            // Show the license warning when there is a message.
            if (licenseStatusMessage != null && licenseStatusMessage.length() > 0) {
                view_licenseWarningContainer.setVisibility(View.VISIBLE);
                textView_licenseWarning.setText(licenseStatusMessage);
            } else {
                view_licenseWarningContainer.setVisibility(View.GONE);
            }
        }

        @Override
        public void onSymbolsLoaded(RequestResponse response, List<SymbolDataItem> symbols) {
            stateLayout.showContent();
            // The parameter shadows the field, hence the qualified name. Clearing and adding keeps
            // the same list the adapter was given.
            MarketSymbolListFragment.this.symbols.clear();
            MarketSymbolListFragment.this.symbols.addAll(symbols);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onRequestStart(RequestStartEvent event) {
        }
    };

    private void showGrid() {

        // Does nothing when already in grid mode. The field is set before updateRecyclerLayout
        // because that method reads it, and the stored GRID value is what onViewCreated reads
        // back.
        if (this.appearance != SymbolDataAdapter.Appearance.GRID) {

            this.appearance = SymbolDataAdapter.Appearance.GRID;
            adapter.setAppearance(SymbolDataAdapter.Appearance.GRID);
            updateRecyclerLayout();
            adapter.notifyDataSetChanged();

            getNavigationController().setListAppearance("GRID");
        }


    }

    private void showList() {

        // Mirrors showGrid for list mode: it does nothing if already LIST, otherwise it updates
        // the field, the adapter and the layout, then stores LIST.
        if (this.appearance != SymbolDataAdapter.Appearance.LIST) {

            this.appearance = SymbolDataAdapter.Appearance.LIST;
            adapter.setAppearance(SymbolDataAdapter.Appearance.LIST);
            updateRecyclerLayout();
            adapter.notifyDataSetChanged();

            getNavigationController().setListAppearance("LIST");
        }

    }

    /**
     * Decides from the fragment's own appearance, not the activity's. LIST switches to grid;
     * anything else, including null, switches to list.
     */
    MarketSymbolListActivity.AppearanceListener appearanceListener = new MarketSymbolListActivity.AppearanceListener() {
        @Override
        public void onAppearanceChanged() {

            if (appearance == SymbolDataAdapter.Appearance.LIST) {
                showGrid();
            } else {
                showList();
            }

        }
    };

    /**
     * Stores the market under the EXTRAS_MARKET key that onCreate checks for.
     */
    public static MarketSymbolListFragment newInstance(Market market) {

        MarketSymbolListFragment fragment = new MarketSymbolListFragment();

        Bundle arguments = new Bundle();
        arguments.putParcelable("EXTRAS_MARKET", Parcels.wrap(market));
        fragment.setArguments(arguments);

        return fragment;
    }

    private void updateRecyclerLayout() {


        // Detaching the layout manager and the adapter drops the current item views, so
        // reattaching the adapter at the end rebuilds them for the new appearance.
        recyclerView.setLayoutManager(null); // set LayoutManager to null
        recyclerView.setAdapter(null); // set Adapter to null
        if (appearance == SymbolDataAdapter.Appearance.GRID) {

            recyclerView.setLayoutManager(gridLayoutManager);

            // Removing the decoration before adding it keeps it from being added twice on repeated
            // grid switches. List mode only removes it.
            recyclerView.removeItemDecoration(spacingDecoration);
            recyclerView.addItemDecoration(spacingDecoration);


        } else {

            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.removeItemDecoration(spacingDecoration);


        }


        recyclerView.setAdapter(adapter);

    }



    @BindView(R.id.fragmentMarketSymbolList_recyclerView)
    RecyclerView recyclerView;


    /**
     * The index is the header slot, from 0 for the first spinner to 4 for the fifth.
     * getSelectedItem may give null or an item of another type; the resulting exception is logged
     * rather than thrown.
     */
    private void onDynamicColumnChanged(int index, FieldDefinition item) {

        try {
            adapter.putColumnValue(index, item.getKey());
            adapter.notifyDataSetChanged();
            presenter.updateField(index, item);
        } catch (Exception e) {
            AppLogger.exception("MarketSymbolListActivityFragment", e);
        }


    }


    @BindView(R.id.fragmentMarketSymbolList_stateLayout)
    StateLayout stateLayout;


    @Override
    protected void onStatusCheckComplete() {
        // Asks for the market description again once the base class finishes its status check.
        super.onStatusCheckComplete();
        presenter.showMarketDescription();
    }

    public MarketSymbolListActivity.AppearanceListener getAppearanceListener() {
        return appearanceListener;
    }

    @OnClick(R.id.layoutLicenseWarning_frameLayout_licenseBuy)
    public void onClickLicenseButton() {
        openLicensePurchase();
    }

    @Override
    public String getScreenName() {
        return "bp_bigparam_piyasalardetay";
    }


    @BindView(R.id.fragmentMarketSymbolList_layout_licenseWarning)
    View view_licenseWarningContainer;

    @BindView(R.id.layoutLicenseWarning_frameLayout_licenseBuy)
    FrameLayout frameLayout_licenseBuy;

    @BindView(R.id.layoutLicenseWarning_textView_licenseWarning)
    TextView textView_licenseWarning;



    @Override
    public void onPageHidden() {
        super.onPageHidden();
        // Stops the presenter's updates while the page is hidden; onUserVisibilityChanged starts
        // loading again.
        presenter.stopUpdates();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without the EXTRAS_MARKET argument the method returns before the list, presenter and
        // adapter exist. Every later method depends on them, so the argument is required.
        if (getArguments() != null) {
            if (getArguments().containsKey("EXTRAS_MARKET")) {
                AppLogger.info("MarketSymbolListActivityFragment", "getArguments is not null, getParcelable is not null");

            } else {
                return;
            }
        } else {
            return;
        }


        symbols = new ArrayList<>();
        market = Parcels.unwrap(getArguments().getParcelable("EXTRAS_MARKET"));

        // Create presenter object.
        presenter = MarketScreen.create(market, this, callback);
        // The presenter receives the fragment and the callback. The UI runner from the base class
        // is set as its executor.
        presenter.requestDescription("pdd");
        presenter.setExecutor(getUiRunner());


        adapter = new SymbolDataAdapter(getActivity(), symbols);



    }

    @BindView(R.id.layoutSymbolListHeader_spinner_dynamicColumnFirst)
    Spinner spinner_dynamicColumnFirst;

    @BindView(R.id.layoutSymbolListHeader_spinner_dynamicColumnSecond)
    Spinner spinner_dynamicColumnSecond;

    @BindView(R.id.layoutSymbolListHeader_spinner_dynamicColumnThird)
    Spinner spinner_dynamicColumnThird;

    @BindView(R.id.layoutSymbolListHeader_spinner_dynamicColumnFourth)
    Spinner spinner_dynamicColumnFourth;

    @BindView(R.id.layoutSymbolListHeader_spinner_dynamicColumnFifth)
    Spinner spinner_dynamicColumnFifth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_market_symbol_list, container, false);

        // Views must be bound before the decoration, layout managers and adapter are wired to
        // them.
        ButterKnife.bind(this, view);

        spacingDecoration = new SpacingItemDecoration(10);
        linearLayoutManager = new LinearLayoutManager(getContext());
        // The grid has three columns. List mode is the default until onViewCreated restores a
        // stored choice.
        gridLayoutManager = new GridLayoutManager(getContext(), 3);

        adapter.setItemClickListener(itemClickListener);

        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The progress state stays on screen until onSymbolsLoaded switches to content.
        stateLayout.showProgress();
        presenter.loadMarket();
        presenter.showMarketDescription();


        String lastAppearance = getNavigationController().getListAppearance();

        // Only the exact string GRID restores grid mode. Because appearance is still null at this
        // point, the guard in showGrid passes. The list branch sets the state directly, without
        // storing LIST again; the linear layout manager was already set in onCreateView.
        if (lastAppearance != null && lastAppearance.equals("GRID")) {
            showGrid();
        } else {
            adapter.setAppearance(SymbolDataAdapter.Appearance.LIST);
            this.appearance = SymbolDataAdapter.Appearance.LIST;
            recyclerView.setAdapter(adapter);
        }






    }

    @OnItemSelected(R.id.layoutSymbolListHeader_spinner_dynamicColumnFirst)
    protected void onFirstDynamicColumnSelect() {
        onDynamicColumnChanged(0, (FieldDefinition) spinner_dynamicColumnFirst.getSelectedItem());
    }

    @OnItemSelected(R.id.layoutSymbolListHeader_spinner_dynamicColumnSecond)
    protected void onSecondDynamicColumnSelect() {
        onDynamicColumnChanged(1, (FieldDefinition) spinner_dynamicColumnSecond.getSelectedItem());
    }

    @OnItemSelected(R.id.layoutSymbolListHeader_spinner_dynamicColumnThird)
    protected void onThirdDynamicColumnSelect() {
        onDynamicColumnChanged(2, (FieldDefinition) spinner_dynamicColumnThird.getSelectedItem());
    }

    @OnItemSelected(R.id.layoutSymbolListHeader_spinner_dynamicColumnFourth)
    protected void onFourthDynamicColumnSelect() {
        onDynamicColumnChanged(3, (FieldDefinition) spinner_dynamicColumnFourth.getSelectedItem());
    }

    @OnItemSelected(R.id.layoutSymbolListHeader_spinner_dynamicColumnFifth)
    protected void onFifthDynamicColumnSelect() {
        onDynamicColumnChanged(4, (FieldDefinition) spinner_dynamicColumnFifth.getSelectedItem());
    }


    @Override
    public void onUserVisibilityChanged(boolean isVisibleToUser) {
        super.onUserVisibilityChanged(isVisibleToUser);
        messageShown = false;
        presenter.showMarketDescription();
        presenter.loadMarketData();
    }
}
