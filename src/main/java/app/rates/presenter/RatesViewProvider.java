package app.rates.presenter;

import f.a.a;

public final class RatesViewProvider implements a {

    public static RatesView provideView(RatesModule module) {
        RatesView view = module.getView();
        dagger.internal.Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
