/*
 * Settings request that hands the loaded update notice to a ConfigurationSink. setHandler
 * registers the sink both as the base-class callback and as the target of applyLoadedSettings.
 * createDefault returns a task with its dependencies injected.
 */
package app.request.settings;

import com.mirovel.android.core.configuration.model.AppMessage;
import com.mirovel.android.core.configuration.model.AppUpdateNotice;
import core.CoreSdk;

public class ConfigurationUpdateTask extends SettingsRequest {

    private ConfigurationSink handler;

    protected ConfigurationUpdateTask() { }

    public static ConfigurationUpdateTask createDefault() {
        return ConfigurationRequestProvider.builder()
                .setApplicationComponent(CoreSdk.getModule())
                .setRequestModule(CoreSdk.getRequestManager())
                .build()
                .get();
    }

    public void setHandler(ConfigurationSink handler) {

        // Registering with the base class too means the sink gets the SettingsCallback events as
        // well as applyConfiguration.
        super.setCallback(handler);

        this.handler = handler;
    }

    @Override
    protected void applyLoadedSettings(AppMessage message, AppUpdateNotice appUpdateNotice) {

        // Requires setHandler to have been called before settings load. The AppMessage argument is
        // not used here.
        handler.applyConfiguration(appUpdateNotice);
    }

    public interface ConfigurationUpdateTaskProvider {

        ConfigurationUpdateTask get();
    }
}
