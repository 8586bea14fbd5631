/*
 * Lists the markets a user can pick from and, on a tap, opens a symbol search for that market: the
 * my-page search normally, or the alarm search when the argument flag says it came from the alarm
 * list. The presenter is created in onCreate and asked for markets each time the view is built. It
 * answers through the view callback, which refills the shared list that the adapter reads and then
 * refreshes the adapter.
 */
package com.mirovel.android.bigpara.view.main.mypage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.SharingBaseFragment;
import com.mirovel.android.bigpara.utils.views.recyclerview.BigparaRecyclerView;
import com.mirovel.android.bigpara.utils.views.recyclerview.ItemClickListener;
import com.mirovel.android.bigpara.view.alarm.AlarmSymbolSearchActivity;
import com.mirovel.android.core.configuration.model.SearchMarket;

import app.presentation.marketlist.SearchMarketPresenter;
import app.presentation.marketlist.SearchMarketView;

import java.util.ArrayList;
import java.util.List;

public class MyPageAddMarketListFragment extends SharingBaseFragment {

    @BindView(R.id.fragmentMyPageAddMarketList_bigparaRecyclerView_list)
    BigparaRecyclerView bigparaRecyclerView_list;

    private SearchMarketPresenter presenter;

    private MyPageAddMarketListAdapter adapter;

    /**
     * The same list instance the adapter holds, so it must be changed in place and never
     * reassigned.
     */
    private List<SearchMarket> markets;
    private boolean isFromAlarmList;

    public static MyPageAddMarketListFragment newInstance() {
        return new MyPageAddMarketListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            isFromAlarmList = getArguments().getBoolean("BUNDLE_IS_FROM_ALARM_LIST");
        }

        presenter = SearchMarketPresenter.create(marketListView);
        presenter.setExecutor(getUiRunner());

        markets = new ArrayList<>();

        adapter = new MyPageAddMarketListAdapter(getActivity(), markets);

        adapter.setItemClickListener(itemClickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_page_add_market_list, container, false);

        ButterKnife.bind(this, view);

        bigparaRecyclerView_list.setAdapter(adapter);

        // Runs on every view creation, so coming back to this fragment asks for the market list
        // again.
        presenter.showMarkets();

        return view;
    }

    private ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onItemClick(int position, int viewType, View view) {
            // position comes from the adapter's item click and is used directly as an index into
            // markets.
            if (!isFromAlarmList)
                MyPageSearchSymbolActivity.startWithMarket(getActivity(), markets.get(position));
            else
                AlarmSymbolSearchActivity.start(getActivity(), markets.get(position));
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    private SearchMarketView marketListView = new SearchMarketView() {
        @Override
        public void showMarkets(List<SearchMarket> markets) {
            // Clears and then adds, so a repeated delivery replaces the rows instead of
            // duplicating them, and an empty result empties the list.
            MyPageAddMarketListFragment.this.markets.clear();
            MyPageAddMarketListFragment.this.markets.addAll(markets);
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public String getScreenName() {
        return null;
    }

}
