package app.ralrira.graph.request;

public final class SymbolGraphRequestFactory {
    public static SymbolGraphRequest create() {
        return new SymbolGraphRequest();
    }
}
