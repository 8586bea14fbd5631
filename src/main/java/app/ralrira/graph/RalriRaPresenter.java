/*
 * Drives the detail request for one symbol. subscribe() starts a looping request tied to a
 * lifecycle owner, unsubscribe() cancels it, and unsubscribeAll() cancels it and then sends the
 * request target once more. The constructor registers an inner callback on the request target; the
 * callback posts each result through runOnExecutor and forwards it to the RalriRaView. Every
 * request call is skipped while the symbol is empty, so updateSymbol must supply a symbol first.
 */
package app.ralrira.graph;

import androidx.lifecycle.LifecycleOwner;

import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.ralrira.model.IntPair;
import com.mirovel.android.core.modulesportal.ralrira.model.RalriRa;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import app.ralrira.graph.request.RalriRaCallback;
import app.ralrira.graph.request.RalriRaRequestTarget;

public class RalriRaPresenter extends AsyncBase {
    private Symbol symbol;
    private LifecycleOwner lifecycleOwner;
    private RequestExecutor requestManager;
    private RalriRaRequestTarget subscriber;
    private IntPair detailProvider;
    private RalriRaView view;
    /**
     * onRequestFail reaches the view as onRequestFinished, and onErrorMessage reaches it as
     * onDataReceived with the raw json string. The view is checked when the callback fires and the
     * field is read again when the posted task runs.
     */
    private RalriRaCallback listener = new RalriRaCallback() {
        @Override
        public void onDetailLoaded(RequestResponse response, RalriRa detail, boolean isFromSocket) {
            if (view != null) {
                runOnExecutor(() -> forwardDetailLoaded(response, detail, isFromSocket));
            }
        }

        @Override
        public void onRequestFail(RequestResponse response) {
            if (view != null) {
                runOnExecutor(() -> forwardRequestFinished(response));
            }
        }

        @Override
        public void onRequestCreated(final RequestStartEvent event) {
            if (view != null) {
                runOnExecutor(() -> forwardRequestStart(event));
            }
        }

        @Override
        public void onErrorMessage(RequestResponse response, final String json) {
            if (view != null) {
                runOnExecutor(() -> forwardDataReceived(response, json));
            }
        }

        private void forwardRequestStart(RequestStartEvent event) {
            view.onRequestStart(event);
        }

        private void forwardRequestFinished(RequestResponse response) {
            view.onRequestFinished(response);
        }

        private void forwardDetailLoaded(RequestResponse response, RalriRa detail, boolean isFromSocket) {
            view.onDetailLoaded(response, detail, isFromSocket);
        }

        private void forwardDataReceived(RequestResponse response, String json) {
            view.onDataReceived(response, json);
        }
    };

    public RalriRaPresenter(Symbol symbol,
                                 RalriRaView view,
                                 LifecycleOwner lifecycleOwner,
                                 RequestExecutor requestManager,
                                 RalriRaRequestTarget subscriber,
                                 IntPair detailProvider) {
        this.symbol = symbol;
        this.lifecycleOwner = lifecycleOwner;
        this.requestManager = requestManager;
        this.subscriber = subscriber;
        this.detailProvider = detailProvider;
        this.view = view;

        // Registered in the constructor so that results from the first subscribe() already reach
        // this presenter.
        this.subscriber.setListener(listener);
    }

    public void subscribe() {
        if (Symbol.isEmpty(symbol)) return;
        // The pair is passed second value first, then first value. What each value means is
        // decided by executeLoop and IntPair, so keep this order when editing.
        requestManager.executeLoop(lifecycleOwner, subscriber,
                detailProvider.getSecond(), detailProvider.getFirst());
    }

    public void unsubscribeAll() {
        if (Symbol.isEmpty(symbol)) return;
        // Cancelling first means the looping request is stopped before the same target is sent
        // once more as a single request.
        requestManager.cancelRequest(subscriber);
        requestManager.executeSingleRequest(subscriber);
    }

    public void setView(RalriRaView view) {
        this.view = view;
    }

    public void unsubscribe() {
        if (Symbol.isEmpty(symbol)) return;
        requestManager.cancelRequest(subscriber);
    }

    public void updateSymbol(Symbol symbol) {
        // Same rule as GraphPresenter.updateSymbol: an empty current symbol is replaced, and
        // otherwise the current object is updated in place.
        if (Symbol.isEmpty(this.symbol)) {
            this.symbol = symbol;
        } else {
            this.symbol.updateFromSymbol(symbol);
        }
    }
}
