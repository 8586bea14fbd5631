/*
 * Returns the listener held by a ListenerModule and rejects a null listener through Dagger's
 * checkNotNull.
 */
package com.mirovel.android.bigpara.model.tools.investments;

import dagger.internal.Preconditions;

public final class InvestmentListenerFactory {

    public static InvestmentListener provideListener(ListenerModule module) {
        return Preconditions.checkNotNull(module.getListener(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
