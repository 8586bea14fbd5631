package com.mirovel.android.bigpara.view.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnItemClick;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.SharingBaseFragment;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaActivity;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaFragment;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchItem;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchManager;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchResponse;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

/**
 * Symbols found for the query of the toolbar's search box; a hit opens the symbol detail
 */
public class SearchStockResultFragment extends SharingBaseFragment {

    private static final String BUNDLE_QUERY = "BUNDLE_QUERY";

    @BindView(R.id.fragmentSearchResult_listView)
    ListView listView;

    private SymbolSearchManager searchManager;
    private SymbolSearchResultAdapter adapter;
    private List<Symbol> symbols = new ArrayList<>();

    public static SearchStockResultFragment newInstance(String query) {
        SearchStockResultFragment fragment = new SearchStockResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_QUERY, query);
        fragment.setArguments(bundle);
        return fragment;
    }

    private SymbolSearchManager.SearchCallback searchCallback = new SymbolSearchManager.SearchCallback() {
        @Override
        public void onResults(List<SymbolSearchItem> result, SymbolSearchResponse response) {
            symbols.clear();
            for (SymbolSearchItem item : result) {
                if (!Symbol.isEmpty(item)) {
                    symbols.add(item);
                }
            }
            adapter.notifyDataSetChanged();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        searchManager = SymbolSearchManager.create(searchCallback);
        searchManager.setExecutor(getUiRunner());
        searchManager.getOptions().addDefaultSerialCodes();
        adapter = new SymbolSearchResultAdapter(getActivity(), symbols);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_result, container, false);
        ButterKnife.bind(this, view);
        listView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            search(getArguments().getString(BUNDLE_QUERY, ""));
        }
    }

    public void search(String query) {
        if (query == null || query.trim().length() == 0) {
            // an empty query lists nothing
            searchManager.cancel();
            symbols.clear();
            adapter.notifyDataSetChanged();
            return;
        }
        searchManager.search(query);
    }

    @OnItemClick(R.id.fragmentSearchResult_listView)
    void onItemClick(int position) {
        Intent intent = new Intent(getActivity(), RalriRaActivity.class);
        intent.putExtra(RalriRaFragment.SYMBOL_ARG_KEY, Parcels.wrap(Symbol.class, symbols.get(position)));
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        searchManager.cancel();
        super.onDestroy();
    }

    @Override
    public String getScreenName() {
        return null;
    }
}
