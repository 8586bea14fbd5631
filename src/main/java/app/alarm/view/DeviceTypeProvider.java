package app.alarm.view;

import com.mirovel.android.core.utilities.screen.DeviceType;

import f.a.a;

public final class DeviceTypeProvider implements a<DeviceType> {
    private final AppModule module;

    public DeviceTypeProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public DeviceType get() {
        DeviceType deviceType = this.module.getDeviceType();
        e.a.a.c(deviceType, "Cannot return null from a non-@Nullable @Provides method");
        return deviceType;
    }

    public static DeviceType provide(AppModule appModule) {
        DeviceType deviceType = appModule.getDeviceType();
        e.a.a.c(deviceType, "Cannot return null from a non-@Nullable @Provides method");
        return deviceType;
    }
}
