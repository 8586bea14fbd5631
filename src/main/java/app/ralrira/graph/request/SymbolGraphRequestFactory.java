package app.ralrira.graph.request;

import f.a.a;

public final class SymbolGraphRequestFactory implements a {
    public static SymbolGraphRequest create() {
        return new SymbolGraphRequest();
    }
}
