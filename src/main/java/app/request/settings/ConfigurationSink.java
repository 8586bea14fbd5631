/*
 * Settings callback that also receives the update notice from ConfigurationUpdateTask.
 */
package app.request.settings;

import com.mirovel.android.core.configuration.model.AppUpdateNotice;

public abstract class ConfigurationSink implements SettingsCallback {

    public abstract void applyConfiguration(AppUpdateNotice appUpdateNotice);
}
