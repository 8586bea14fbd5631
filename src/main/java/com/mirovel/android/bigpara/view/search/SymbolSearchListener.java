/*
 * Extends the symbol-search callback and makes onResults final, so subclasses cannot change how
 * results are handled and results go straight to the parent class's handling.
 */
package com.mirovel.android.bigpara.view.search;

import com.mirovel.android.bigpara.utils.views.searchbox.SearchOption;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchItem;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchManager;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchResponse;

import java.util.List;

public class SymbolSearchListener extends SymbolSearchManager.SearchCallback {
    public void setItems(List<SearchOption> list) {

    }

    @Override
    public final void onResults(List<SymbolSearchItem> items, SymbolSearchResponse data) {
        super.onResults(items, data);
    }
}
