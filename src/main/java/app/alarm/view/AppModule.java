/*
 * Supplies the initializer's dependencies. The device type and presenter are stored at
 * construction and returned unchanged. Each remaining getter calls its type's static create()
 * (createDefault for the configuration task) on every call, so nothing here is cached or shared
 * between calls.
 */
package app.alarm.view;

import com.mirovel.android.core.utilities.screen.DeviceType;

import app.labels.LabelRequestController;
import app.request.settings.ConfigurationUpdateTask;
import app.request.settings.SymbolListRequest;
import d.a.a.a.x.f.status.CheckStatusRequest;

public class AppModule {
    private DeviceType deviceType;
    private AlarmViewAdapter presenter;

    public AppModule(DeviceType deviceType, AlarmViewAdapter presenter) {
        this.deviceType = deviceType;
        this.presenter = presenter;
    }

    /**
     * Defaults the device type to PHONE, so DeviceTypeProvider's null check passes for modules
     * built this way.
     */
    public AppModule(AlarmViewAdapter presenter) {
        this(DeviceType.PHONE, presenter);
    }

    public DeviceType getDeviceType() {
        return this.deviceType;
    }

    public CheckStatusRequest getScreen() {
        return CheckStatusRequest.create();
    }

    public ConfigurationUpdateTask getController() {
        return ConfigurationUpdateTask.createDefault();
    }

    public AlarmViewAdapter getPresenter() {
        return this.presenter;
    }

    public TokenRenewalHelper getNotifier() {
        return TokenRenewalHelper.create();
    }
    public SymbolListRequest getLoader() {
        return SymbolListRequest.create();
    }
    public LabelRequestController getDataLoader() {
        return LabelRequestController.create();
    }
    public NotificationHelper getLabelHelper() {
        return NotificationHelper.create();
    }
}
