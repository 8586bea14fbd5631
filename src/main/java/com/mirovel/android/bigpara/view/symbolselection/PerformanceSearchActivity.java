package com.mirovel.android.bigpara.view.symbolselection;

import android.app.Activity;
import android.content.Intent;

import com.mirovel.android.bigpara.view.symbolselection.base.BaseSymbolSearchActivity;
import com.mirovel.android.core.configuration.model.Symbol;

import java.util.List;

/**
 * Selects the symbols of the performance analysis; the current selection comes checked
 */
public class PerformanceSearchActivity extends BaseSymbolSearchActivity {

    public static void launchWithSelection(Activity activity, List<Symbol> selectedSymbols) {
        Intent intent = new Intent(activity, PerformanceSearchActivity.class);
        intent.putParcelableArrayListExtra(EXTRAS_SELECTED_SYMBOLS, wrapSymbols(selectedSymbols));
        activity.startActivityForResult(intent, SYMBOL_SEARCH_REQUEST_CODE);
    }

    @Override
    public boolean isMultiSelect() {
        return true;
    }
}
