/*
 * Returns the module's view for injection, throwing the Dagger null-check error when the module
 * holds null.
 */
package app.rates.presenter;

public final class RatesViewProvider {

    public static RatesView provideView(RatesModule module) {
        RatesView view = module.getView();
        dagger.internal.Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
