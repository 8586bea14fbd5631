/*
 * Supplies the settings update task for an AppModule by building a ConfigComponent from
 * process-wide instances. The CoreModule comes from CoreHolder and the app and request modules
 * come from CoreSdk. Each getController call builds a new component and a new Config.
 * CoreHolder.get() throws IllegalStateException if CoreHolder.init() has not run.
 */
package com.mirovel.android.bigpara.config;

import com.mirovel.android.bigpara.core.CoreHolder;
import core.CoreSdk;
import app.alarm.view.AlarmViewAdapter;
import app.alarm.view.AppModule;
import app.request.settings.ConfigurationUpdateTask;

public class ConfigProvider extends AppModule {

    public ConfigProvider(AlarmViewAdapter alarmViewAdapter) {
        super(alarmViewAdapter);
    }

    @Override
    public ConfigurationUpdateTask getController() {
        return ConfigComponent.builder()
                .setCoreModule(CoreHolder.get())
                .setAppModule(CoreSdk.getModule())
                .setRequestModule(CoreSdk.getRequestManager())
                .build()
                .getConfig();
    }
}
