/*
 * Wraps the module's graph-presenter factory method so that a null result fails at once instead of
 * being handed on to the component that asked for it.
 */
package app.ralrira.graph;

import android.os.Handler;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.ralrira.model.SymbolGraphOptions;
import com.mirovel.android.core.utilities.request.RequestExecutor;

import app.ralrira.graph.request.SymbolGraphView;

public final class GraphPresenterModule {

    /**
     * Calls {@link SymbolGraphModule#createGraphOptionsRequest(Symbol, GraphView, RequestExecutor, SymbolGraphView, SymbolGraphOptions, Handler)}
     * and rejects a null result.
     */
    public static GraphPresenter proxyCreateGraphOptionsRequest(SymbolGraphModule instance,
                                                                Symbol symbol,
                                                                GraphView view,
                                                                RequestExecutor requestManager,
                                                                SymbolGraphView graphLoader,
                                                                SymbolGraphOptions options,
                                                                Handler handler) {
        // Every argument, the Handler included, is passed through unchanged and in the same order;
        // this class adds nothing beyond the null check.
        GraphPresenter presenter = instance.createGraphOptionsRequest(symbol, view, requestManager, graphLoader, options, handler);
        // Throws NullPointerException with this message when the module returns null.
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
