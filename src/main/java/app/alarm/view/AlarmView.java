/*
 * Contract for a screen that displays alarms: show and hide hooks, plus calls that render one
 * alarm, a plain message, or an error for an alarm id.
 */
package app.alarm.view;

public interface AlarmView {
    void onShow();

    void onHide();

    void showAlarm(String header,
                   String title,
                   String body,
                   String uniqueAlarmId,
                   boolean hasQuantity);

    void showMessage(String title,
                     String muiAlarmId,
                     boolean singleLine);

    void showError(String muiAlarmId);
}
