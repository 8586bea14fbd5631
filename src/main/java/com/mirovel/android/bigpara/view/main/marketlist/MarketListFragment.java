/*
 * Lists markets and shows a license warning above them, both fed by a MarketPresenter through the
 * MarketView callbacks. onCreate builds the presenter and an adapter over a list the fragment
 * owns. onCreateView binds the views and attaches the adapter, and onActivityCreated asks the
 * presenter for the title and markets. showMarkets refills that same list in place, and tapping a
 * row opens MarketSymbolListActivity with the chosen market. Android runs onCreate before
 * onCreateView and onActivityCreated, so the presenter and adapter exist before the views use
 * them.
 */
package com.mirovel.android.bigpara.view.main.marketlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.market.MarketPresenter;
import app.market.MarketView;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.SharingBaseFragment;
import com.mirovel.android.bigpara.utils.views.recyclerview.BigparaRecyclerView;
import com.mirovel.android.bigpara.utils.views.recyclerview.ItemClickListener;
import com.mirovel.android.bigpara.view.main.marketsymbollist.MarketSymbolListActivity;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.configuration.model.Market;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

public class MarketListFragment extends SharingBaseFragment {

    @BindView(R.id.layoutLicenseWarning_frameLayout_licenseBuy)
    FrameLayout frameLayout_licenseBuy;
    @BindView(R.id.fragmenMarketList_layout_licenseWarning)
    View view_licenseWarningContainer;
    @BindView(R.id.layoutLicenseWarning_textView_licenseWarning)
    TextView textView_licenseWarning;

    @BindView(R.id.fragmentMarketList_recycleView)
    BigparaRecyclerView recyclerView;
    private List<Market> markets;
    private MarketListAdapter marketListAdapter;

    private MarketPresenter licensePresenter;

    private ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(int section, int position, View view) {

            // The market is taken by the section index the click listener reports, from the same
            // list the adapter shows.
            Market selectedMarket = markets.get(section);

            Intent intent = new Intent(getActivity(), MarketSymbolListActivity.class);
            // The market is wrapped with Parceler under the key EXTRAS_MARKET, which the receiving
            // activity must read with the same key.
            intent.putExtra("EXTRAS_MARKET", Parcels.wrap(selectedMarket));
            getActivity().startActivity(intent);


        }
    };

    private MarketView licenseStatusListener = new MarketView() {
        @Override
        public void showTitle(String title) {

            // A null or empty title hides the warning, and GONE also frees its space in the
            // layout.
            if (title != null && title.length() > 0) {
                view_licenseWarningContainer.setVisibility(View.VISIBLE);
                textView_licenseWarning.setText(title);
            } else {
                view_licenseWarningContainer.setVisibility(View.GONE);
            }

        }

        @Override
        public void showMarkets(List<Market> markets) {
            // The list is cleared and refilled instead of replaced because the adapter holds this
            // very list object; assigning a new list would leave the adapter showing the old one.
            MarketListFragment.this.markets.clear();
            MarketListFragment.this.markets.addAll(markets);
            marketListAdapter.notifyDataSetChanged();


        }
    };

    @Override
    public String getScreenName() {
        return "bp_bigparam_piyasalar";
    }

    @Override
    protected void onStatusCheckComplete() {
        AppLogger.info("MarketListFragment", "onCheckStatusComplete");
        // Repeats the loads done in onActivityCreated; SharingBaseFragment decides when this hook
        // runs.
        licensePresenter.loadTitle();
        licensePresenter.loadMarkets();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        licensePresenter.loadTitle();
        licensePresenter.loadMarkets();



    }

    @OnClick(R.id.layoutLicenseWarning_frameLayout_licenseBuy)
    public void onClickLicenseButton() {
        openLicensePurchase();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        licensePresenter = MarketPresenter.create(licenseStatusListener);
        licensePresenter.setExecutor(getUiRunner());

        markets = new ArrayList<>();
        marketListAdapter = new MarketListAdapter(markets);
        marketListAdapter.setItemClickListener(itemClickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_market_list, container, false);

        ButterKnife.bind(this, view);

        // The adapter made in onCreate is reused, so a recreated view shows the markets already
        // loaded.
        recyclerView.setAdapter(marketListAdapter);

        return view;
    }
}
