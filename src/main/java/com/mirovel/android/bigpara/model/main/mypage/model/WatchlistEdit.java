/*
 * Describes one watchlist change: a symbol, whether to add or remove it, and a caller-chosen tag.
 * Instances are created only through the add and remove factories.
 */
package com.mirovel.android.bigpara.model.main.mypage.model;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.request.RequestParameters;

public class WatchlistEdit {

    private Symbol symbol;
    private WatchlistEditType type;
    private String tag;

    private WatchlistEdit(Symbol symbol, WatchlistEditType type, String tag) {
        this.symbol = symbol;
        this.type = type;
        this.tag = tag;
    }

    public static WatchlistEdit add(Symbol symbol, String tag) {
        return new WatchlistEdit(symbol, WatchlistEditType.ADD, tag);
    }

    public static WatchlistEdit remove(Symbol symbol, String tag) {
        return new WatchlistEdit(symbol, WatchlistEditType.REMOVE, tag);
    }

    public String getTag() {
        return tag;
    }

    /**
     * Builds a form body holding just the symbol's code, so symbol must be non-null here; the
     * operation type and tag are not part of the form.
     */
    public RequestParameters toRequest() {
        RequestParameters.FormBuilder formBuilder = RequestParameters.newFormBuilder();
        formBuilder.add("symbol", symbol.getCode());
        return formBuilder.build();
    }

    public Symbol getSymbol() {
        return symbol;
    }

    public WatchlistEditType getType() {
        return type;
    }
}
