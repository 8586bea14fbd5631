/*
 * Holds the inputs for one symbol graph screen (the view, the lifecycle owner, and either a symbol
 * or a symbol code) and turns them into the objects the graph presenters need. The small factory
 * classes in this package call several of its methods and reject null results. Each create method
 * builds a new object on every call. resolveSymbol looks the symbol up in a SymbolStore once and
 * then keeps it in the symbol field. createGraphOptionsRequest and createRalriRaRequest assemble
 * the two presenters from the pieces those factories supply.
 */
package app.ralrira.graph;

import android.os.Handler;

import androidx.lifecycle.LifecycleOwner;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.ralrira.model.EnabledFlag;
import com.mirovel.android.core.modulesportal.ralrira.model.IntPair;
import com.mirovel.android.core.modulesportal.ralrira.model.SymbolGraphOptions;
import com.mirovel.android.core.utilities.request.RequestExecutor;

import app.settings.SymbolStore;
import app.ralrira.graph.request.RalriRaRequest;
import app.ralrira.graph.request.RalriRaRequestTarget;
import app.ralrira.graph.request.SymbolGraphRequest;
import app.ralrira.graph.request.SymbolGraphView;

public class SymbolGraphModule {

    protected RalriRaBaseView screen;
    /**
     * Passed through to SymbolStore.getSymbol when resolving by code; it stays false unless the
     * four-argument constructor sets it.
     */
    private boolean codeOnly;
    protected LifecycleOwner lifecycle;
    /**
     * Only the code constructors set this; resolveSymbol reads it when no Symbol was given.
     */
    protected String symbolCode;
    protected Symbol symbol;
    /**
     * Set on the first resolveSymbol call so later calls skip the store lookup, even when that
     * lookup returned null.
     */
    protected boolean symbolResolved;

    public SymbolGraphModule(String symbolCode, LifecycleOwner lifecycleOwner, RalriRaBaseView ralriRaBaseView) {
        // Delegates with codeOnly false; symbol stays null, so resolveSymbol later looks it up by
        // this code.
        this(symbolCode, ralriRaBaseView, lifecycleOwner, false);
    }

    public SymbolGraphModule(Symbol symbol, LifecycleOwner lifecycleOwner, RalriRaBaseView ralriRaBaseView) {
        // symbolCode stays null here, so resolveSymbol refreshes this object from the store
        // instead of replacing it.
        this.symbol = symbol;
        this.screen = ralriRaBaseView;
        this.lifecycle = lifecycleOwner;
    }

    public SymbolGraphModule(String symbolCode, RalriRaBaseView screen, LifecycleOwner lifecycle, boolean codeOnly) {
        this.symbolCode = symbolCode;
        this.lifecycle = lifecycle;
        this.screen = screen;
        this.codeOnly = codeOnly;
    }

    public LifecycleOwner getLifecycle() {
        return this.lifecycle;
    }

    public IntPair createDetailModel() {
        return IntPair.create();
    }

    public RalriRaRequestTarget createDetailRequest(Symbol symbol) {
        return RalriRaRequest.createForSymbol(symbol);
    }

    public SymbolGraphOptions createGraphOptions() {
        return SymbolGraphOptions.create();
    }

    SymbolGraphView createGraphView() {
        return SymbolGraphRequest.createDefault();
    }

    // Resolves the symbol only once: by code when none was given, otherwise by refreshing the given one.
    public Symbol resolveSymbol(SymbolStore symbolStore) {
        if (!this.symbolResolved) {
            if (this.symbol == null) {
                this.symbol = symbolStore.getSymbol(this.symbolCode, this.codeOnly);
                this.symbolResolved = true;
            } else {
                // Updates the given Symbol in place, so any other holder of the same object also
                // sees the refreshed values.
                this.symbol.updateFromSymbol(symbolStore.getSymbol(this.symbol.getCode()));
                this.symbolResolved = true;
            }
        }
        // A null result from the store is replaced by Symbol.EMPTY on every call; for example, a
        // code the store does not know yields EMPTY now and later, with no second lookup.
        if (this.symbol == null) {
            return Symbol.EMPTY;
        }
        return this.symbol;
    }

    public RalriRaBaseView getScreen() {
        return this.screen;
    }

    public EnabledFlag createDetailModelHolder() {
        return EnabledFlag.create();
    }

    public GraphPresenter createGraphOptionsRequest(Symbol symbol, GraphView optionsListener, RequestExecutor executor, SymbolGraphView optionsRequest, SymbolGraphOptions options, Handler handler) {
        // Builds a new GraphPresenter on each call from the symbol, listener, executor, request
        // and options.
        return new GraphPresenter(symbol, optionsListener, executor, optionsRequest, options);
    }

    public RalriRaPresenter createRalriRaRequest(LifecycleOwner lifecycleOwner, Symbol symbol, RalriRaView detailListener, RequestExecutor executor, RalriRaRequestTarget ralriRaRequest, IntPair detailModel, Handler handler) {
        // Builds a new RalriRaPresenter; the lifecycle owner moves to the third constructor
        // argument.
        return new RalriRaPresenter(symbol, detailListener, lifecycleOwner, executor, ralriRaRequest, detailModel);
    }

    public GraphView getOptionsListener() {
        return null;
    }

    public RalriRaView getDetailListener() {
        return null;
    }
}
