package com.mirovel.android.bigpara.view.alarm;

import android.app.Activity;
import android.content.Intent;

import com.mirovel.android.bigpara.view.symbolselection.base.BaseSymbolSearchActivity;
import com.mirovel.android.core.configuration.model.SearchMarket;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchItem;

import org.parceler.Parcels;

/**
 * Picks a symbol of the chosen market and opens the price alarm form for it
 */
public class AlarmSymbolSearchActivity extends BaseSymbolSearchActivity {

    public static void start(Activity activity, SearchMarket market) {
        Intent intent = new Intent(activity, AlarmSymbolSearchActivity.class);
        intent.putExtra("EXTRAS_SEARCH_MARKET", Parcels.wrap(SearchMarket.class, market));
        activity.startActivity(intent);
    }

    @Override
    protected void onItemClicked(SymbolSearchItem item) {
        Intent intent = new Intent(this, SymbolAlarmAddActivity.class);
        intent.putExtra("EXTRA_SYMBOL", Parcels.wrap(Symbol.class, item));
        intent.putExtra("EXTRAS_SYMBOL_LAST_PRICE", item.getSymbolLastPrice());
        startActivity(intent);
    }
}
