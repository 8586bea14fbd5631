/*
 * Holds the rates view and derives a request delay from the performance-analysis permission's
 * "delay" parameter, both to build the data request and to tell whether any delay applies.
 */
package app.rates.presenter;

import d.a.a.a.x.performance.PerformanceAnalysisRequest;
import app.settings.PortalPropertyStore;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.ModulePermissionType;

public class RatesModule {

    private RatesView view;

    public RatesModule(RatesView view) {
        this.view = view;
    }

    public RatesView getView() {
        return view;
    }

    public PerformanceAnalysisRequest createDataRequest(PortalPropertyStore metaReader) {
        ModulePermission permission = metaReader.getModulePermissionMap().get(ModulePermissionType.PERFORMANCE_ANALYSIS);

        int delay;

        // A missing permission, a missing "delay" parameter or a non-numeric value all throw here;
        // the exception is logged and the delay falls back to 0.
        try {
            delay = Integer.parseInt(permission.getParams().get("delay").getValue());
        } catch (Exception e) {
            AppLogger.throwable(e);
            delay = 0;
        }

        return PerformanceAnalysisRequest.create(delay);
    }

    /**
     * Repeats the same lookup; for example "delay" = "15" gives true, while "0" or any failed
     * parse gives false.
     */
    public boolean isDelayEnabled(PortalPropertyStore metaReader) {
        ModulePermission permission = metaReader.getModulePermissionMap().get(ModulePermissionType.PERFORMANCE_ANALYSIS);

        int delay;

        try {
            delay = Integer.parseInt(permission.getParams().get("delay").getValue());
        } catch (Exception e) {
            AppLogger.throwable(e);
            delay = 0;
        }

        return delay != 0;
    }
}
