/*
 * Shows the signed-in user's saved symbols as a list or a three-column grid, with up to five data
 * columns the user picks from spinners. onCreate builds the page presenter, the watchlist
 * presenter and the adapter over the fragment's own symbols list, and onCreateView binds the views
 * and starts a refresh. When the watchlist finishes loading, stateCallback either shows the empty
 * message or asks the page presenter to load, and presenterCallback then refills symbols and
 * redraws the adapter. Column choices flow both ways: onConfig fills the spinners, and each
 * selection is pushed into the adapter and back to the presenter. The list or grid choice is
 * toggled through the host activity's listener and stored on the navigation controller, where
 * onViewCreated reads it back.
 */
package com.mirovel.android.bigpara.view.main.mypage;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.mirovel.android.bigpara.watchlist.edit.WatchlistDataCallback;
import com.mirovel.android.bigpara.watchlist.edit.WatchlistDataPresenter;
import com.mirovel.android.bigpara.utils.views.StateLayout;
import com.mirovel.android.bigpara.utils.views.recyclerview.ItemClickListener;
import com.mirovel.android.bigpara.utils.views.recyclerview.SpacingItemDecoration;
import com.mirovel.android.bigpara.view.main.DataMainActivity;
import com.mirovel.android.bigpara.view.main.adapter.FieldSpinnerAdapter;
import com.mirovel.android.bigpara.view.main.adapter.SymbolDataAdapter;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaActivity;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaFragment;
import com.mirovel.android.bigpara.view.others.LoginActivity;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.configuration.model.ColumnList;
import com.mirovel.android.core.configuration.model.FieldDefinition;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;
import app.market.page.di.PageCallback;
import app.market.page.di.PagePresenter;

import cv.FontTextView;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

public class MyPageFragment extends SharingBaseFragment {

    private static final String TAG = "MyPageFragment";

    @BindView(R.id.fragmentMarketSymbolList_stateLayout)
    StateLayout stateLayout;
    @BindView(R.id.fragmentMarketSymbolList_recyclerView)
    RecyclerView recyclerView;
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
    @BindView(R.id.fragmentMarketSymbolList_layout_licenseWarning)
    View view_licenseWarningContainer;
    @BindView(R.id.layoutLicenseWarning_textView_licenseWarning)
    TextView textView_licenseWarning;
    @BindView(R.id.layoutLicenseWarning_frameLayout_licenseBuy)
    FrameLayout frameLayout_licenseBuy;
    @BindView(R.id.fragmentMyPage_imageButton_edit)
    ImageButton imageButton_edit;
    @BindView(R.id.fragmentMyPage_typefaceTextView_noSymbol)
    FontTextView typefaceTextView_noSymbol;
    @BindView(R.id.fragmentMyPage_linearLayout_header)
    LinearLayout linearLayout_header;
    /**
     * Page data source; its results arrive through presenterCallback.
     */
    private PagePresenter presenter;
    private LinearLayoutManager linearLayoutManager;
    private GridLayoutManager gridLayoutManager;
    private SpacingItemDecoration spacingDecoration;
    /**
     * columnsInitialized and responseCount together gate handleResult in onRequestFail, and
     * onUserVisibilityChanged resets both so the count starts again on each visit.
     */
    private boolean columnsInitialized = false;
    private int responseCount = 0;
    private WatchlistDataPresenter sessionManager;
    /**
     * The same instance is passed to the adapter in onCreate and is only cleared and refilled,
     * never replaced, so the adapter keeps the list it was built with.
     */
    private List<SymbolDataItem> symbols;
    private SymbolDataAdapter adapter;


    /**
     * The row is used directly as an index into symbols and the column is ignored; the item is
     * wrapped as a Symbol for the detail screen.
     */
    private ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(int row, int column, View view) {
            Intent intent = new Intent(getActivity(), RalriRaActivity.class);
            intent.putExtra(RalriRaFragment.SYMBOL_ARG_KEY, Parcels.wrap(Symbol.class, symbols.get(row)));
            startActivity(intent);
        }
    };

    /**
     * Drives the progress and content states of stateLayout from watchlist loading.
     */
    private WatchlistDataCallback stateCallback = new WatchlistDataCallback() {
        @Override
        public void onStart() {
            stateLayout.showProgress();
        }

        @Override
        public void onComplete() {
            stateLayout.showContent();

            // A missing page and a page with zero symbols are treated alike: show the empty
            // message, hide the column header and drop the adapter's rows; otherwise the page
            // presenter is asked for the symbol data.
            if (CoreSdk.getMyPage() == null || CoreSdk.getMyPage().getSymbolCount() == 0) {
                typefaceTextView_noSymbol.setVisibility(View.VISIBLE);
                linearLayout_header.setVisibility(View.GONE);
                adapter.clearItems();
            } else {
                typefaceTextView_noSymbol.setVisibility(View.GONE);
                linearLayout_header.setVisibility(View.VISIBLE);
                presenter.loadPage();
            }
        }
    };

    private PageCallback presenterCallback = new PageCallback() {
        @Override
        public void onRequestFail(RequestResponse response) {
            // After handleResult has run once, columnsInitialized stays true, so a later fifth
            // response on the same visit cannot run it again; a sixth or later response never
            // matches.
            responseCount++;

            // The result is handled only once, on the fifth response
            if (responseCount == 5 && !columnsInitialized) {
                handleResult(response.getResult());
                columnsInitialized = true;
            }
        }

        @Override
        public void onRequestStart(RequestStartEvent requestStartEvent) {

        }

        @Override
        public void onConfig(ColumnList columnList) {
            // Each spinner gets its own adapter over the same column list, and slot i is set to
            // columnList.indexOf(i), e.g. the third spinner gets indexOf(2). Any exception is
            // logged and leaves the remaining spinners unchanged.
            try {
                spinner_dynamicColumnFirst.setAdapter(new FieldSpinnerAdapter(getActivity(), columnList.getColumns()));
                spinner_dynamicColumnSecond.setAdapter(new FieldSpinnerAdapter(getActivity(), columnList.getColumns()));

                // The first two spinners are used unconditionally, while the third to fifth are
                // touched only when bound.
                if (spinner_dynamicColumnThird != null)
                    spinner_dynamicColumnThird.setAdapter(new FieldSpinnerAdapter(getActivity(), columnList.getColumns()));
                if (spinner_dynamicColumnFourth != null)
                    spinner_dynamicColumnFourth.setAdapter(new FieldSpinnerAdapter(getActivity(), columnList.getColumns()));
                if (spinner_dynamicColumnFifth != null)
                    spinner_dynamicColumnFifth.setAdapter(new FieldSpinnerAdapter(getActivity(), columnList.getColumns()));

                spinner_dynamicColumnFirst.setSelection(columnList.indexOf(0));
                spinner_dynamicColumnSecond.setSelection(columnList.indexOf(1));
                if (spinner_dynamicColumnThird != null)
                    spinner_dynamicColumnThird.setSelection(columnList.indexOf(2));
                if (spinner_dynamicColumnFourth != null)
                    spinner_dynamicColumnFourth.setSelection(columnList.indexOf(3));
                if (spinner_dynamicColumnFifth != null)
                    spinner_dynamicColumnFifth.setSelection(columnList.indexOf(4));
            } catch (Exception ex) {
                AppLogger.exception(TAG, ex);
            }
        }

        @Override
        public void onMessage(String warning) {
            // A null or empty warning hides the banner, and any other text shows it.
            if (warning != null && warning.length() > 0) {
                view_licenseWarningContainer.setVisibility(View.VISIBLE);
                textView_licenseWarning.setText(warning);
            } else {
                view_licenseWarningContainer.setVisibility(View.GONE);
            }
        }

        @Override
        public void onSymbolsLoaded(RequestResponse requestStartEvent, List<SymbolDataItem> horizontal) {
            // Replaces the list contents in place and redraws every row; the adapter keeps its
            // reference to symbols.
            symbols.clear();
            symbols.addAll(horizontal);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onCleared() {

        }
    };

    @OnClick(R.id.layoutLicenseWarning_frameLayout_licenseBuy)
    public void onClickLicenseButton() {
        openLicensePurchase();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The adapter and the symbols list are created here rather than in onCreateView, so they
        // survive view re-creation and are reattached to each new RecyclerView.
        super.onCreate(savedInstanceState);
        symbols = new ArrayList<>();
        ((DataMainActivity) getActivity()).setAppearanceListener(appearanceListener);
        presenter = PagePresenter.create(this, presenterCallback);
        sessionManager = WatchlistDataPresenter.create(stateCallback);
        // The filter is set before any load is requested.
        presenter.setFilter("pdd");

        adapter = new SymbolDataAdapter(getActivity(), symbols);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent and returned for the fragment to attach.
        View rootView = inflater.inflate(R.layout.fragment_my_page, null);
        ButterKnife.bind(this, rootView);
        spacingDecoration = new SpacingItemDecoration(10);
        // Layout managers and the spacing decoration are rebuilt on every view creation, since a
        // layout manager can serve only one RecyclerView.
        linearLayoutManager = new LinearLayoutManager(getContext());
        gridLayoutManager = new GridLayoutManager(getContext(), 3);
        adapter.setItemClickListener(itemClickListener);
        adapter.setFooterView(View.inflate(getActivity(), R.layout.row_my_page_footer, null));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Progress stays visible until stateCallback switches the layout to content.
        stateLayout.showProgress();
        presenter.refresh();
        // Results arrive through onMessage, which shows or hides the license warning banner.
        presenter.showMessage();
        return rootView;
    }

    @OnClick(R.id.fragmentMyPage_imageButton_edit)
    public void onEditClicked() {
        // With no items the add-list screen opens instead of the editor, since there is nothing to
        // edit.
        if (presenter.getItemCount() == 0) {
            startActivity(new Intent(getActivity(), MyPageAddMarketListActivity.class));
        } else {
            startActivity(new Intent(getActivity(), MyPageEditActivity.class));
        }
    }

    private void refreshLoginState() {
        // A logged-out user sees a message with a login button in place of the list, and the
        // appearance menu item is hidden because there is nothing to toggle.
        if (!sessionManager.isLoggedIn()) {
            ((DataMainActivity) getActivity()).setMenuItemVisible(R.id.action_appearence, false);
            stateLayout.showMessageResIds(R.string.Bu_sayfayi_goruntuleyebilmek_icin_uye_girisi_yapmalisiniz, R.string.GIRIS_YAP, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    intent.putExtra("EXTRAS_RETURN_LAST", true);
                    // Request code 28 is the one onActivityResult checks.
                    startActivityForResult(intent, 28);
                }
            });
        } else {
            ((DataMainActivity) getActivity()).setMenuItemVisible(R.id.action_appearence, true);
            // For a logged-in user only a stale watchlist is reloaded.
            sessionManager.refreshIfStale();
        }
    }

    @Override
    public String getScreenName() {
        return "bp_bigparam_sayfam";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String pageAppearance = getNavigationController().getAppearance();
        // For GRID, appearance is cleared first so the guard in showGridAppearance passes even if
        // the field still holds GRID from an earlier view; without that the new RecyclerView would
        // keep the linear manager set in onCreateView.
        if (pageAppearance != null && pageAppearance.equals("GRID")) {
            appearance = null;
            showGridAppearance();
        } else {
            // The list branch reuses the linear manager already set in onCreateView and writes
            // nothing back to the navigation controller.
            adapter.setAppearance(SymbolDataAdapter.Appearance.LIST);
            appearance = SymbolDataAdapter.Appearance.LIST;
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    protected void onStatusCheckComplete() {
        super.onStatusCheckComplete();
        presenter.refresh();

    }

    @Override
    public void onUserVisibilityChanged(boolean visible) {
        super.onUserVisibilityChanged(visible);
        // Runs the same for visible true and false: login state is rechecked, the fifth-response
        // counter is reset and a new load starts.
        refreshLoginState();
        columnsInitialized = false;
        responseCount = 0;
        presenter.loadPage();
    }

    @Override
    public void onPageHidden() {
        super.onPageHidden();
        // Stops the presenter's loading while the page is not shown.
        presenter.stop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppLogger.debug(TAG, "onActivityResult: RequestCode: " + requestCode + " - ResultCode: " + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login screen's request code with result code 34 triggers a new watchlist
        // request; every other result is only logged.
        if (requestCode == 28 && resultCode == 34) {
            sessionManager.requestWatchlist();
        }
    }

    @OnItemSelected(R.id.layoutSymbolListHeader_spinner_dynamicColumnFirst)
    protected void onFirstDynamicColumnSelect() {
        // Each spinner handler maps to a fixed slot, 0 for the first through 4 for the fifth, and
        // relies on the spinner's items being FieldDefinition.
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


    private void onDynamicColumnChanged(int columnIndex, FieldDefinition selectedItem) {
        // The adapter is updated and redrawn before the presenter hears of the change. A null
        // selection throws on the first statement, so nothing is updated and the exception is only
        // logged.
        try {
            adapter.putColumnValue(columnIndex, selectedItem.getKey());
            adapter.notifyDataSetChanged();
            presenter.updateField(columnIndex, selectedItem);
        } catch (Exception ex) {
            AppLogger.exception(TAG, ex);
        }
    }

    /**
     * Null until onViewCreated sets it; the toggle treats null like GRID and switches to list.
     */
    private SymbolDataAdapter.Appearance appearance;

    private void showGridAppearance() {
        // Repeating the current appearance does nothing, so the layout is not rebuilt; the stored
        // value is what onViewCreated reads on the next view creation.
        if (appearance != SymbolDataAdapter.Appearance.GRID) {
            appearance = SymbolDataAdapter.Appearance.GRID;
            adapter.setAppearance(appearance);
            applyAppearanceToRecyclerView();
            adapter.notifyDataSetChanged();
            getNavigationController().setAppearance("GRID");
        }
    }

    private void showListAppearance() {
        if (appearance != SymbolDataAdapter.Appearance.LIST) {
            appearance = SymbolDataAdapter.Appearance.LIST;
            adapter.setAppearance(appearance);
            applyAppearanceToRecyclerView();
            adapter.notifyDataSetChanged();
            getNavigationController().setAppearance("LIST");
        }
    }


    DataMainActivity.AppearanceListener appearanceListener = new DataMainActivity.AppearanceListener() {
        @Override
        public void onAppearanceChanged() {
            // Flips between the two appearances on each menu event.
            if (appearance == SymbolDataAdapter.Appearance.LIST) {
                showGridAppearance();
            } else {
                showListAppearance();
            }
        }
    };


    private void applyAppearanceToRecyclerView() {
        // Detaching the adapter and setting it again drops the row views built for the old
        // appearance instead of reusing them.
        recyclerView.setLayoutManager(null);
        recyclerView.setAdapter(null);
        if (appearance == SymbolDataAdapter.Appearance.GRID) {
            recyclerView.setLayoutManager(gridLayoutManager);
            // Removing before adding keeps the spacing from being added twice when switching to
            // grid more than once.
            recyclerView.removeItemDecoration(spacingDecoration);
            recyclerView.addItemDecoration(spacingDecoration);
        } else {
            recyclerView.setLayoutManager(linearLayoutManager);
            recyclerView.removeItemDecoration(spacingDecoration);
        }
        recyclerView.setAdapter(adapter);
    }


}
