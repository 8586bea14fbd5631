/*
 * Dagger Factory exposing the module's device type, which the module stores at construction
 * instead of creating it per call.
 */
package app.alarm.view;

import com.mirovel.android.core.utilities.screen.DeviceType;

import dagger.internal.Factory;

public final class DeviceTypeProvider implements Factory<DeviceType> {
    private final AppModule module;

    public DeviceTypeProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public DeviceType get() {
        DeviceType deviceType = this.module.getDeviceType();
        // A module built with the two-argument constructor and a null type fails here. The
        // one-argument constructor supplies PHONE.
        dagger.internal.Preconditions.checkNotNull(deviceType, "Cannot return null from a non-@Nullable @Provides method");
        return deviceType;
    }

    public static DeviceType provide(AppModule appModule) {
        DeviceType deviceType = appModule.getDeviceType();
        dagger.internal.Preconditions.checkNotNull(deviceType, "Cannot return null from a non-@Nullable @Provides method");
        return deviceType;
    }
}
