/*
 * Runs pivot analysis requests for a view and relays their results back to it. The constructor
 * registers two listeners. One, on the pivot request, forwards cancel, error and success; the
 * other, on the symbol-by-name request, forwards the first symbol found. Each relay is posted
 * through runOnExecutor rather than calling the view directly from the request callback.
 * loadPivotAnalysis stores the request model and sends the same pivot request object every time.
 */
package d.a.a.a.x.pivot.presenter;

import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.modulesportal.marketandmypage.model.MarketSymbolList;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.core.modulesportal.pivotanalysis.model.PivotAnalysis;
import com.mirovel.android.core.modulesportal.pivotanalysis.model.PivotRequest;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.response.RequestResponse;

import d.a.a.a.x.pivot.request.PivotAnalysisCallback;
import d.a.a.a.x.pivot.request.PivotAnalysisRequest;
import app.symbolsearch.SymbolByNameCallback;
import app.symbolsearch.SymbolByNameRequest;
import app.settings.SymbolStore;

public class PivotAnalysisPresenter extends AsyncBase {
    /**
     * Errors reach the view as their result code only; the status code and messages are dropped
     * here.
     */
    private PivotAnalysisCallback callback = new PivotAnalysisCallback() {
        private void sendData(final PivotAnalysis pivotAnalysis) {
            PivotAnalysisPresenter.this.view.onDataReceived(pivotAnalysis);
        }

        private void sendFailure(final RequestResult requestResult) {
            PivotAnalysisPresenter.this.view.onRequestFailed(requestResult);
        }

        private void sendCancel() {
            PivotAnalysisPresenter.this.view.onRequestCancelled();
        }

        @Override
        public void onCancelled() {
            PivotAnalysisPresenter.this.runOnExecutor(() -> sendCancel());
        }

        @Override
        public void onError(final RequestResult requestResult, int i, String str, String str2) {
            PivotAnalysisPresenter.this.runOnExecutor(() -> sendFailure(requestResult));
        }

        @Override
        public void onSuccess(final PivotAnalysis pivotAnalysis) {
            PivotAnalysisPresenter.this.runOnExecutor(() -> sendData(pivotAnalysis));
        }
    };
    /**
     * Sends the stored pivot request on every load.
     */
    private RequestExecutor requestSender;
    /**
     * A single request instance serves every load; its callback is set once in the constructor.
     */
    private PivotAnalysisRequest pivotRequest = null;
    private SymbolByNameRequest symbolRequest = null;
    private PivotAnalysisView view = null;
    /**
     * Only a non-empty symbol list reaches the view, and only its first item; an empty list or a
     * failure causes no view call.
     */
    private SymbolByNameCallback symbolCallback = new SymbolByNameCallback() {
        private void sendSymbol(final SymbolDataItem symbolDataItem) {
            PivotAnalysisPresenter.this.view.onSymbolReceived(symbolDataItem);
        }

        @Override
        public void onFailure(RequestResponse requestResponse, String str) {
        }

        @Override
        public void onSymbolsLoaded(RequestResponse requestResponse, MarketSymbolList marketSymbolList) {
            if (marketSymbolList.size() > 0) {
                final SymbolDataItem item = marketSymbolList.getItem(0);
                PivotAnalysisPresenter.this.runOnExecutor(() -> sendSymbol(item));
            }
        }
    };

    /**
     * Listener registration happens here, so both request objects must be non-null or setCallback
     * or setListener throws NullPointerException.
     */
    protected PivotAnalysisPresenter(SymbolStore symbolStore, PivotAnalysisView pivotAnalysisView, RequestExecutor requestExecutor, PivotAnalysisRequest pivotAnalysisRequest, SymbolByNameRequest symbolByNameRequest) {
        this.view = pivotAnalysisView;
        this.requestSender = requestExecutor;
        this.pivotRequest = pivotAnalysisRequest;
        this.symbolRequest = symbolByNameRequest;
        pivotAnalysisRequest.setCallback(this.callback);
        this.symbolRequest.setListener(this.symbolCallback);
    }

    /**
     * Builds through the provider, using the core module and a new module wrapping the view, so
     * each call yields a presenter with its own requests.
     */
    public static PivotAnalysisPresenter create(PivotAnalysisView pivotAnalysisView) {
        PivotAnalysisPresenterProvider.Builder builder = PivotAnalysisPresenterProvider.builder();
        builder.appComponent(core.CoreSdk.getModule());
        builder.module(new PivotAnalysisModule(pivotAnalysisView));
        return builder.build().get();
    }

    public void loadPivotAnalysis(PivotRequest pivotRequest) {
        // The model must be set before sending, because the request reads it for the URL and the
        // parameters; the next load overwrites it.
        this.pivotRequest.setPivotModel(pivotRequest);
        this.requestSender.executeSingleRequest(this.pivotRequest);
    }
}
