package com.mirovel.android.bigpara.view.symbolselection;

import android.app.Activity;
import android.content.Intent;

import com.mirovel.android.bigpara.view.symbolselection.base.BaseSymbolSearchActivity;

/**
 * Picks the symbol of the profit / loss calculation
 */
public class ProfitLossSearchActivity extends BaseSymbolSearchActivity {

    public static void launch(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ProfitLossSearchActivity.class), SYMBOL_SEARCH_REQUEST_CODE);
    }
}
