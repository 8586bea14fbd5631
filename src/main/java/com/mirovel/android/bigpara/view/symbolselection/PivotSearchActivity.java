package com.mirovel.android.bigpara.view.symbolselection;

import android.app.Activity;
import android.content.Intent;

import com.mirovel.android.bigpara.view.symbolselection.base.BaseSymbolSearchActivity;
import com.mirovel.android.core.modulesportal.symbolsearch.SearchOptions;

/**
 * Picks the BIST symbol of the pivot analysis
 */
public class PivotSearchActivity extends BaseSymbolSearchActivity {

    public static void launch(Activity activity) {
        activity.startActivityForResult(new Intent(activity, PivotSearchActivity.class), SYMBOL_SEARCH_REQUEST_CODE);
    }

    @Override
    protected void configureSearch(SearchOptions options) {
        options.addDefaultSerialCodes();
    }
}
