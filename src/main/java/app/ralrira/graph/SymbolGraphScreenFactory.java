/*
 * Supplies the screen held by a SymbolGraphModule, and throws NullPointerException when the module
 * was built without one.
 */
package app.ralrira.graph;

public final class SymbolGraphScreenFactory {
    public static RalriRaBaseView provideScreen(SymbolGraphModule symbolGraphModule) {
        RalriRaBaseView screen = symbolGraphModule.getScreen();
        dagger.internal.Preconditions.checkNotNull(screen, "Cannot return null from a non-@Nullable @Provides method");
        return screen;
    }
}
