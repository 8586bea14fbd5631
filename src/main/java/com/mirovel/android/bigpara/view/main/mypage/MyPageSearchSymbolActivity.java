/*
 * Search screen whose taps add symbols to a watchlist or remove them, through a
 * WatchlistEditPresenter. The two static starters put either a Parcels-wrapped group (plus an
 * optional serial code) or a search market into the intent, then launch for a result with request
 * code 1. A selection change and a click run the same toggle: ask the presenter whether it holds
 * the symbol, then remove or add it. The presenter reports back through editListener, which drives
 * the loading dialog and refreshes the list. watchlistEditor is only assigned in onCreate, so the
 * toggle and the item filter depend on that having run.
 */
package com.mirovel.android.bigpara.view.main.mypage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.watchlist.edit.WatchlistEditListener;
import com.mirovel.android.bigpara.watchlist.edit.WatchlistEditPresenter;
import com.mirovel.android.bigpara.model.main.mypage.model.WatchlistEditType;
import com.mirovel.android.bigpara.view.symbolselection.base.BaseSymbolSearchActivity;
import com.mirovel.android.bigpara.view.symbolselection.base.SymbolSearchAdapter;
import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.SearchMarket;
import com.mirovel.android.core.configuration.model.SerialCode;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.symbolsearch.SymbolSearchItem;
import com.mirovel.android.core.utilities.request.RequestResult;

import org.parceler.Parcels;

public class MyPageSearchSymbolActivity extends BaseSymbolSearchActivity {

    private WatchlistEditPresenter watchlistEditor;

    /**
     * Each failure callback hides the dialog that onRequestStart showed before it reports the
     * error. onMaxReached only posts the symbol-limit message.
     */
    private WatchlistEditListener editListener = new WatchlistEditListener() {
        @Override
        public void onRequestFail(WatchlistEditType watchlistEditType, Symbol symbol, RequestResult requestResult) {
            hideLoadingDialog();
            showRequestError(requestResult, null);
        }

        @Override
        public void onError(WatchlistEditType watchlistEditType, Symbol symbol, String errorMessage) {
            hideLoadingDialog();
            showErrorWithRetry(errorMessage, null);
        }

        @Override
        public void onMaxReached() {
            showMessage(getString(R.string.Sayfaniza_ekleyebileceginiz_sembol_limitini));
        }

        @Override
        public void onRequestStart() {
            showLoadingDialog();
        }

        @Override
        public void onSymbolChanged(WatchlistEditType watchlistEditType, Symbol symbol) {
            hideLoadingDialog();
            // Only a completed change reloads the list, so the rows are drawn again against the
            // updated watchlist. Failures leave the list untouched.
            refreshList();
        }
    };

    /**
     * The serial code is put in only when it is non-null, so a receiver finds no
     * EXTRAS_SERIAL_CODE key at all instead of a null value.
     */
    public static void startWithGroup(Activity activity, Group selectedGroup, SerialCode selectedSerialCode) {
        Intent intent = new Intent(activity, MyPageSearchSymbolActivity.class);
        intent.putExtra("EXTRAS_GROUP", Parcels.wrap(selectedGroup));
        if (selectedSerialCode != null) {
            intent.putExtra("EXTRAS_SERIAL_CODE", selectedSerialCode);
        }
        activity.startActivityForResult(intent, 1);
    }

    public static void startWithMarket(Activity activity, SearchMarket market) {
        Intent intent = new Intent(activity, MyPageSearchSymbolActivity.class);
        intent.putExtra("EXTRAS_SEARCH_MARKET", Parcels.wrap(market));
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onItemSelectionChanged(SymbolSearchItem symbolSearchItem, boolean itemSelected) {
        // The itemSelected flag is not read. Current membership in the presenter decides the step:
        // a symbol that is already held is removed, otherwise it is added.
        if (watchlistEditor.containsSymbol(symbolSearchItem)) {
            watchlistEditor.removeSymbol(symbolSearchItem);
        } else {
            watchlistEditor.addSymbol(symbolSearchItem);
        }
    }

    @Override
    public boolean isMultiSelect() {
        return true;
    }

    @Override
    public boolean showsEditMenu() {
        return true;
    }

    @Override
    public SymbolSearchAdapter.SelectionPredicate getItemFilter() {
        // The adapter's selection predicate is the presenter's live membership check, so the rows
        // it treats as selected follow the watchlist.
        return this::isInWatchlist;
    }

    @Override
    protected void onItemClicked(SymbolSearchItem itemResult) {
        // This is the same toggle as onItemSelectionChanged, so a click and a selection change
        // have the same effect.
        if (watchlistEditor.containsSymbol(itemResult)) {
            watchlistEditor.removeSymbol(itemResult);
        } else {
            watchlistEditor.addSymbol(itemResult);
        }
    }

    private boolean isInWatchlist(SymbolSearchItem itemResult) {
        return watchlistEditor.containsSymbol(itemResult);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created after super.onCreate and is bound to editListener, so every
        // edit result comes back through the callbacks above.
        watchlistEditor = WatchlistEditPresenter.create(editListener);
    }
}
