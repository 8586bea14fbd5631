/*
 * Holds one InvestmentListener so the presenter factory can pass it on. A null listener is
 * accepted here but rejected later by provideListener.
 */
package com.mirovel.android.bigpara.model.tools.investments;

public class ListenerModule {

    private InvestmentListener listener;

    public ListenerModule(InvestmentListener listener) {
        this.listener = listener;
    }

    public InvestmentListener getListener() {
        return listener;
    }
}
