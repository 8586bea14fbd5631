package com.mirovel.android.bigpara.model.tools.investments;

import dagger.internal.Preconditions;

import f.a.a;

public final class InvestmentListenerFactory implements a {

    public static InvestmentListener provideListener(ListenerModule module) {
        return Preconditions.checkNotNull(module.getListener(), "Cannot return null from a non-@Nullable @Provides method");
    }

}
