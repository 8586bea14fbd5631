package app.alarm.fcm.di;

import app.alarm.add.AddAlarmRequest;
import app.fcm.alarmlist.FcmAlarmListRequest;
import app.alarm.delete.DeleteAlarmRequest;

/**
 * Supplies the alarm request objects the presenter factory hands out. Every provide method goes
 * through create(), and the factory calls each one separately for every presenter slot.
 */
public class AlarmModule {

    /**
     * Returns a new add alarm request.
     *
     * @return a new instance of AddAlarmRequest
     */
    public AddAlarmRequest provideAddCommand() {
        return AddAlarmRequest.create();
    }

    /**
     * Returns a new delete alarm request.
     *
     * @return a new instance of DeleteAlarmRequest
     */
    public DeleteAlarmRequest provideListenerCommand() {
        return DeleteAlarmRequest.create();
    }

    /**
     * Returns a new alarm list request.
     *
     * @return a new instance of FcmAlarmListRequest
     */
    public FcmAlarmListRequest provideListCommand() {
        return FcmAlarmListRequest.create();
    }

    /**
     * Returns a new add alarm request.
     *
     * @return a new instance of AddAlarmRequest
     */
    public AddAlarmRequest provideDeleteCommand() {
        // Returns an add request despite its name. ProvideDeleteCommandFactory and the presenter's
        // add slots rely on that return type.
        return AddAlarmRequest.create();
    }

    /**
     * Returns a new add alarm request.
     *
     * @return a new instance of AddAlarmRequest
     */
    public AddAlarmRequest provideNewsCommand() {
        return AddAlarmRequest.create();
    }
}
