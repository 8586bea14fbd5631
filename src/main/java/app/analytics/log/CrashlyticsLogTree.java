/*
 * DefaultLogger subclass whose overrides each run the base behavior first and then forward to
 * AnalyticsFacade. Exceptions are recorded, tags become custom keys, screen events are logged, and
 * the udid becomes a log message. The facade drops these until it is initialized.
 */
package app.analytics.log;

import app.analytics.AnalyticsFacade;

import com.mirovel.android.core.base.DefaultLogger;

public class CrashlyticsLogTree extends DefaultLogger {

    @Override
    public void logException(Throwable ex) {
        super.logException(ex);

        AnalyticsFacade.logException(ex);
    }

    @Override
    public void sendTag(String key, String value) {
        super.sendTag(key, value);

        AnalyticsFacade.setCustomKey(key, value);
    }

    @Override
    public void screenEvent(String browseId) {
        super.screenEvent(browseId);

        AnalyticsFacade.logEvent(browseId);
    }

    @Override
    public void udid(String udid) {
        super.udid(udid);

        AnalyticsFacade.logMessage(udid);
    }
}
