package app.ralrira.graph;

import f.a.a;

public final class SymbolGraphScreenFactory implements a {
    public static RalriRaBaseView provideScreen(SymbolGraphModule symbolGraphModule) {
        RalriRaBaseView screen = symbolGraphModule.getScreen();
        dagger.internal.Preconditions.checkNotNull(screen, "Cannot return null from a non-@Nullable @Provides method");
        return screen;
    }
}
