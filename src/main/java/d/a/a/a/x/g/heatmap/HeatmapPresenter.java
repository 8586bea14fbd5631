/*
 * Runs a heatmap screen. The constructor links the options and an inner callback to the request
 * and applies any "delay" permission parameter to the options scale. refresh sends the request
 * through the executor. Its cancel, failure and success results come back through the callback and
 * are posted with runOnExecutor before reaching the view. loadData computes colours from the
 * options in a task and delivers them to the view the same way.
 */
package d.a.a.a.x.g.heatmap;

import core.CoreSdk;
import app.heatmap.HeatmapCallback;
import app.heatmap.HeatmapRequest;
import app.settings.PortalPropertyStore;

import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.configuration.model.ModulePermissionType;
import com.mirovel.android.core.modulesportal.heatmap.model.HeatmapNode;
import com.mirovel.android.core.modulesportal.heatmap.model.HeatmapOptions;
import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.number.NumberUtilities;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.RequestResult;

import java.util.List;
import java.util.Map;

public class HeatmapPresenter extends AsyncBase {
    /**
     * Every result is posted through runOnExecutor before it reaches the view. onFailure passes
     * only the RequestResult and drops the code and both strings.
     */
    private HeatmapCallback callback = new HeatmapCallback() {
        private void notifyFailure(RequestResult requestResult) {
            HeatmapPresenter.this.view.showError(requestResult);
        }

        private void notifySuccess(HeatmapNode heatmapNode) {
            HeatmapPresenter.this.view.showHeatmap(heatmapNode);
        }

        @Override
        public void onCancel() {
            HeatmapPresenter heatmapPresenter = HeatmapPresenter.this;
            heatmapPresenter.runOnExecutor(heatmapPresenter.view::showCancelled);
        }

        @Override
        public void onFailure(RequestResult requestResult, int i, String str, String str2) {
            HeatmapPresenter.this.runOnExecutor(() -> notifyFailure(requestResult));
        }

        @Override
        public void onSuccess(HeatmapNode heatmapNode) {
            HeatmapPresenter.this.runOnExecutor(() -> notifySuccess(heatmapNode));
        }
    };
    private HeatmapOptions heatmapOptions;
    private HeatmapRequest request;
    private RequestExecutor requestExecutor;
    private HeatmapView view;

    /**
     * This requires the permission map to have a HEATMAP entry; if get returns null, getParams
     * throws NullPointerException.
     */
    protected HeatmapPresenter(HeatmapView heatmapView, HeatmapRequest heatmapRequest, HeatmapOptions heatmapOptions2, RequestExecutor requestExecutor2, PortalPropertyStore propertyStore) {
        this.view = heatmapView;
        this.request = heatmapRequest;
        this.requestExecutor = requestExecutor2;
        this.heatmapOptions = heatmapOptions2;
        // The request holds the same options object the presenter keeps, so changes made through
        // getHeatmapOptions, such as the scale set below, affect later requests.
        heatmapRequest.setOptions(heatmapOptions2);
        this.request.setCallback(this.callback);
        Map<String, NameValue> params = propertyStore.getModulePermissionMap().get(ModulePermissionType.HEATMAP).getParams();
        // The delay value is parsed as an int and used as the scale; for example, "5" gives a
        // scale of 5.
        if (params.containsKey("delay")) {
            this.heatmapOptions.setScale(NumberUtilities.toInt(params.get("delay").getValue()));
        }
    }

    public static HeatmapPresenter create(HeatmapView heatmapView) {
        HeatmapComponent.Builder builder = HeatmapComponent.builder();
        builder.appComponent(CoreSdk.getModule());
        builder.heatmapModule(new HeatmapModule(heatmapView));
        return builder.build().get();
    }

    private void notifyColors(List list) {
        this.view.showColors(list);
    }

    private void onColors(List<Integer> list) {
        runOnExecutor(() -> notifyColors(list));
    }

    public HeatmapOptions getHeatmapOptions() {
        return this.heatmapOptions;
    }

    public void loadData() {
        // getColors runs inside the task, and its list then goes to onColors, which posts it to
        // the view.
        createTask(this.heatmapOptions::getColors).then(list -> onColors(list));
    }

    public void refresh() {
        // Each refresh resends the single request object built at construction, with the same
        // options and callback.
        this.requestExecutor.executeSingleRequest(this.request);
    }
}
