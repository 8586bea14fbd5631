/*
 * Stateless singleton StringProvider that casts each object to String, passes it to
 * SymbolSearchTask.processItem and returns that same string.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import d.a.a.a.y.text.StringProvider;

public final class SymbolStringAdapter
implements StringProvider {

    public static final SymbolStringAdapter INSTANCE = new SymbolStringAdapter();

    private SymbolStringAdapter() {
    }

    @Override
    public final String getString(Object object) {
        // A non-String argument throws ClassCastException.
        String t = (String)object;
        SymbolSearchTask.processItem(t);
        return t;
    }
}
