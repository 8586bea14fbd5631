/*
 * Runs a single LabelRequest through a RequestExecutor and relays its outcome to a
 * LabelRequestControllerCallback through runOnExecutor. The constructor registers an internal
 * listener on the request, which satisfies the request's callback check, and execute submits the
 * request. setCallback may be called at any time before a posted notification runs.
 */
package app.labels;

import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.RequestResult;

import core.CoreSdk;

import app.settings.PortalPropertyStore;

public class LabelRequestController extends AsyncBase {
    private LabelRequest request;
    private RequestExecutor requestManager;
    private LabelStore labels;
    private LabelRequestCallback listener;
    private LabelRequestControllerCallback callback;

    public LabelRequestController(RequestExecutor requestManager, LabelRequest request, PortalPropertyStore component) {
        // Callback presence is checked when the posted task runs, not when the result arrives, so
        // a missing callback silently drops that notification.
        this.listener = new LabelRequestCallback() {
            private void notifyLoaded() {
                if (LabelRequestController.this.callback != null) {
                    LabelRequestController.this.callback.onLoaded();
                }
            }

            private void notifyError(RequestResult requestResult) {
                if (LabelRequestController.this.callback != null) {
                    LabelRequestController.this.callback.onError(requestResult);
                }
            }

            @Override
            public void onLabels(LabelStore labelStore) {
                // The latest labels are kept before the loaded notification is posted.
                LabelRequestController.this.labels = labelStore;
                LabelRequestController.this.runOnExecutor(() -> notifyLoaded());
            }

            @Override
            public void onFailure(RequestResult requestResult) {
                LabelRequestController.this.runOnExecutor(() -> notifyError(requestResult));
            }
        };
        this.requestManager = requestManager;
        this.request = request;
        request.setCallback(this.listener);
        component.getLabelList();
    }

    public static LabelRequestController create() {
        return LabelRequestControllerFactory.builder().appComponent(CoreSdk.getModule()).requestModule(new LabelRequestModule()).build().get();
    }

    public void execute() {
        this.requestManager.executeSingleRequest(this.request);
    }

    public void setCallback(LabelRequestControllerCallback labelsSuccess) {
        this.callback = labelsSuccess;
    }
}
