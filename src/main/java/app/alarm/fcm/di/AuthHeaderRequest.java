package app.alarm.fcm.di;

import com.mirovel.android.core.base.BaseController;
import com.mirovel.android.core.utilities.model.NameValue;

import java.util.ArrayList;
import java.util.List;

/**
 * AuthHeaderRequest adds the auth header data to the request.
 */
public abstract class AuthHeaderRequest extends BaseController {

    /**
     * Creates the extra request headers.
     *
     * @return A list of namevalue objects
     */
    @Override
    protected List<NameValue> getHeaders() {
        // Both headers go on every request. The values are read from getRequestInfo2() on each
        // call, so a changed token or api code is used from the next request on.
        List<NameValue> items = new ArrayList<>();
        items.add(NameValue.create("Authorization", getRequestInfo2().getAlertAuthToken()));
        items.add(NameValue.create("apicode", getRequestInfo2().getAlertApiCode()));
        return items;
    }

    /**
     * @return the id the alert server keeps this device's alarms under
     */
    protected String getUserId() {
        // The device udid serves as the user id, so alarms stay tied to this device rather than to
        // an account.
        return getUdid();
    }

}
