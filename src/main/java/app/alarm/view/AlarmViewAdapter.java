/*
 * Abstract AlarmView base whose lifecycle and response hooks do nothing by default. A concrete
 * subclass must still implement onConfiguration and every AlarmView method, because none of them
 * is defined here.
 */
package app.alarm.view;

import com.mirovel.android.core.configuration.model.AppUpdateNotice;
import com.mirovel.android.core.utilities.request.response.RequestResponse;

public abstract class AlarmViewAdapter implements AlarmView {
    public void onResume() {
    }

    public void onUpdate(RequestResponse requestResponse) {
    }

    public void onRefresh(RequestResponse requestResponse) {
    }

    public abstract void onConfiguration(AppUpdateNotice appUpdateNotice);

    public void onDestroy() {
    }
}
