/*
 * Drives a symbol graph screen by joining two presenters, one for the RalriRa detail and one for
 * graph options, and forwarding their events to a RalriRaBaseView. The constructor registers two
 * anonymous listeners on those presenters, and most of their callbacks are posted through
 * runOnExecutor before they reach the screen. When a detail arrives, handleRalriRa hands it to
 * both presenters. It then uses the GRAPH permission to decide whether to load graph options or to
 * report the permission state, and finally posts the detail to the screen. The public load methods
 * act only when the symbol is not empty; otherwise they post a read error.
 */
package app.ralrira.graph;

import androidx.lifecycle.LifecycleOwner;

import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.configuration.model.ModulePermissionType;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.ralrira.model.EnabledFlag;
import com.mirovel.android.core.modulesportal.ralrira.model.PriceTick;
import com.mirovel.android.core.modulesportal.ralrira.model.RalriRa;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;
import app.settings.AppCache;
import app.settings.PortalPropertyStore;

import java.util.List;

public class SymbolGraphPresenter extends AsyncBase {

    /**
     * Its isEnabled flag gates the automatic graph options load in handleRalriRa.
     */
    protected EnabledFlag detailModel;
    protected GraphPresenter graphOptionsRequest;
    protected RalriRaBaseView screen;
    protected RalriRaPresenter ralriRaRequest;
    /**
     * isSymbolSaved queries this for the saved page list.
     */
    protected AppCache symbolRepository;
    protected Symbol symbol;

    /**
     * Receives events from the detail presenter; each event except onDetailLoaded is posted
     * through runOnExecutor before it reaches the screen.
     */
    private RalriRaView detailListener = new RalriRaView() {
        private void showDetailRequestFail(RequestResponse requestResponse) {
            SymbolGraphPresenter.this.screen.onDetailRequestFail(requestResponse);
        }

        private void showErrorMessage(RequestResponse requestResponse, String message) {
            SymbolGraphPresenter.this.screen.onDataReceived(requestResponse, message);
        }

        @Override
        public void onRequestStart(final RequestStartEvent requestStartEvent) {
            SymbolGraphPresenter.this.runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    SymbolGraphPresenter.this.screen.onDetailRequestStart(requestStartEvent);
                }
            });
        }

        @Override
        public void onRequestFinished(final RequestResponse requestResponse) {
            // Every finished detail request is reported to the screen through onDetailRequestFail,
            // together with its response.
            SymbolGraphPresenter.this.runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    showDetailRequestFail(requestResponse);
                }
            });
        }

        @Override
        public void onDetailLoaded(RequestResponse requestResponse, RalriRa ralriRa, boolean initialLoad) {
            // Called directly; handleRalriRa starts the graph options load on this thread and
            // posts its own screen updates.
            SymbolGraphPresenter.this.handleRalriRa(requestResponse, ralriRa, initialLoad);
        }

        @Override
        public void onDataReceived(final RequestResponse requestResponse, final String message) {
            SymbolGraphPresenter.this.runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    showErrorMessage(requestResponse, message);
                }
            });
        }
    };
    /**
     * Receives events from the graph options presenter and posts each one through runOnExecutor to
     * the matching screen method.
     */
    private GraphView optionsListener = new GraphView() {
        private void showDataLoaded(RequestResponse requestResponse, List<PriceTick> list) {
            SymbolGraphPresenter.this.screen.onDataLoaded(requestResponse, list);
        }

        private void showRequestFinished(RequestResponse requestResponse) {
            SymbolGraphPresenter.this.screen.onRequestFinished(requestResponse);
        }

        private void showGraphRequestStart(RequestStartEvent requestStartEvent) {
            SymbolGraphPresenter.this.screen.onGraphRequestStart(requestStartEvent);
        }

        @Override
        public void onRequestStart(final RequestStartEvent requestStartEvent) {
            SymbolGraphPresenter.this.runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    showGraphRequestStart(requestStartEvent);
                }
            });
        }

        @Override
        public void onRequestFinished(final RequestResponse requestResponse) {
            SymbolGraphPresenter.this.runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    showRequestFinished(requestResponse);
                }
            });
        }

        @Override
        public void onDataLoaded(final RequestResponse requestResponse, final List<PriceTick> list) {
            SymbolGraphPresenter.this.runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    showDataLoaded(requestResponse, list);
                }
            });
        }
    };

    /**
     * The static create methods obtain instances through RalriRaComponent.
     */
    protected SymbolGraphPresenter(Symbol symbol, EnabledFlag detailModel, RalriRaBaseView ralriRaBaseView, AppCache symbolStore, PortalPropertyStore portalDataHolder, RalriRaPresenter ralriRaRequest, GraphPresenter graphOptionsRequest) {
        this.symbol = symbol;
        this.detailModel = detailModel;
        this.screen = ralriRaBaseView;
        this.symbolRepository = symbolStore;
        this.ralriRaRequest = ralriRaRequest;
        this.graphOptionsRequest = graphOptionsRequest;
        // The listeners are registered last, so any event that reaches them finds every field
        // already set.
        ralriRaRequest.setView(this.detailListener);
        graphOptionsRequest.setView(this.optionsListener);
    }

    /**
     * Builds a component from the core module and a module holding this symbol; each call yields
     * the presenter from a new component.
     */
    public static SymbolGraphPresenter createForSymbol(Symbol symbol, LifecycleOwner lifecycleOwner, RalriRaBaseView ralriRaBaseView) {
        RalriRaComponent.RalriRaComponentBuilder graphPresenter = RalriRaComponent.builder();
        graphPresenter.appComponent(CoreSdk.getModule());
        graphPresenter.module(new SymbolGraphModule(symbol, lifecycleOwner, ralriRaBaseView));
        return graphPresenter.build().get();
    }

    /**
     * Works like createForSymbol, but the module resolves the symbol from its code with codeOnly
     * false.
     */
    public static SymbolGraphPresenter createForSymbolCode(String symbolCode, LifecycleOwner lifecycleOwner, RalriRaBaseView ralriRaBaseView) {
        RalriRaComponent.RalriRaComponentBuilder graphPresenter = RalriRaComponent.builder();
        graphPresenter.appComponent(CoreSdk.getModule());
        graphPresenter.module(new SymbolGraphModule(symbolCode, lifecycleOwner, ralriRaBaseView));
        return graphPresenter.build().get();
    }

    private void showReadError() {
        // Sent as a successful response carrying a fixed message, through the same onDataReceived
        // screen method that server error messages use.
        this.screen.onDataReceived(RequestResponse.success(), "Se\u00e7ili sembol\u00fcn de\u011ferleri okunamad\u0131.");
    }

    private void showGraphPermission(RalriRa ralriRa) {
        // Passes whether the GRAPH permission is shown and its warning text, both read from the
        // same permission.
        this.screen.onStatusChanged(ralriRa.getPermission(ModulePermissionType.GRAPH).isShow(), ralriRa.getPermission(ModulePermissionType.GRAPH).getWarning());
    }

    private void showRalriRa(RequestResponse requestResponse, RalriRa ralriRa, boolean initialLoad) {
        this.screen.onDetailLoaded(requestResponse, ralriRa, initialLoad);
    }

    public EnabledFlag getDetailModel() {
        return this.detailModel;
    }

    public boolean hasSymbol() {
        // For an empty symbol the read error is posted rather than shown directly, so the caller
        // still gets false at once.
        if (!Symbol.isEmpty(this.symbol)) {
            return true;
        }
        runOnExecutor(new Runnable() {
            @Override
            public void run() {
                SymbolGraphPresenter.this.showReadError();
            }
        });
        return false;
    }

    public Symbol getSymbol() {
        return this.symbol;
    }

    public boolean isSymbolSaved() {
        // Relies on contains, so the result depends on how Symbol equality matches the saved
        // entries.
        return this.symbolRepository.getMyPages().contains(this.symbol);
    }

    // Loads the graph options when the graph may be shown, otherwise reports the graph permission state.
    protected void handleRalriRa(final RequestResponse requestResponse, final RalriRa ralriRa, boolean initialLoad) {
        // Both presenters receive the new detail before the permission check and before any load
        // starts below.
        this.graphOptionsRequest.onRalriRaLoaded(ralriRa);
        this.ralriRaRequest.updateSymbol(ralriRa);
        // The graph must be both shown and permitted; for example, a graph that is shown but not
        // permitted takes the else branch and reports the permission state.
        if (ralriRa.getPermission(ModulePermissionType.GRAPH).isShow() && ralriRa.getPermission(ModulePermissionType.GRAPH).isPermitted()) {
            // Options load automatically only on the first detail response and only while the
            // detail model is enabled; later refreshes with initialLoad false do not reload them.
            if (this.detailModel.isEnabled() && initialLoad) {
                loadGraphOptions();
            }
        } else {
            runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    SymbolGraphPresenter.this.showGraphPermission(ralriRa);
                }
            });
        }
        // Queued after any permission report, and posted in both branches.
        runOnExecutor(new Runnable() {
            @Override
            public void run() {
                SymbolGraphPresenter.this.showRalriRa(requestResponse, ralriRa, initialLoad);
            }
        });
    }

    /**
     * Graph options load only for a non-empty symbol; an empty one gets the read error from
     * hasSymbol.
     */
    public void loadGraphOptions() {
        if (hasSymbol()) {
            this.graphOptionsRequest.load();
        }
    }

    /**
     * Like loadGraphOptions, each of these load methods calls the detail presenter only when
     * hasSymbol returns true.
     */
    public void loadChartData() {
        if (hasSymbol()) {
            this.ralriRaRequest.subscribe();
        }
    }

    public void loadIntraday() {
        if (hasSymbol()) {
            this.ralriRaRequest.unsubscribeAll();
        }
    }

    public void loadHistory() {
        if (hasSymbol()) {
            this.ralriRaRequest.unsubscribe();
        }
    }
}
