package app.rates.presenter;

import f.a.a;

public final class RatesViewProvider implements a {

    public static RatesView provideView(RatesModule module) {
        RatesView view = module.getView();
        e.a.a.c(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
