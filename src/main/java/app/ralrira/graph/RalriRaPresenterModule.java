/*
 * Wraps the module's detail-presenter factory so that a null RalriRaPresenter throws
 * NullPointerException at the moment the component builds it.
 */
package app.ralrira.graph;

import android.os.Handler;

import androidx.lifecycle.LifecycleOwner;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.ralrira.model.IntPair;
import com.mirovel.android.core.utilities.request.RequestExecutor;

import app.ralrira.graph.request.RalriRaRequestTarget;

public final class RalriRaPresenterModule {

    /**
     * Calls {@link SymbolGraphModule#createRalriRaRequest(LifecycleOwner, Symbol, RalriRaView, RequestExecutor, RalriRaRequestTarget, IntPair, Handler)}
     * and rejects a null result.
     */
    public static RalriRaPresenter proxyCreateRalriRaRequest(SymbolGraphModule instance,
                                                                       LifecycleOwner lifecycleOwner,
                                                                       Symbol symbol,
                                                                       RalriRaView view,
                                                                       RequestExecutor requestManager,
                                                                       RalriRaRequestTarget subscriber,
                                                                       IntPair detailProvider,
                                                                       Handler handler) {
        // Every argument, the lifecycle owner and the Handler included, goes to
        // createRalriRaRequest unchanged. Here the lifecycle owner comes first, while
        // RalriRaPresenter's own constructor takes the symbol first and the view second.
        RalriRaPresenter presenter = instance.createRalriRaRequest(lifecycleOwner, symbol, view, requestManager, subscriber, detailProvider, handler);
        // When the module returns null, callers see a NullPointerException carrying this message.
        dagger.internal.Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
        return presenter;
    }
}
