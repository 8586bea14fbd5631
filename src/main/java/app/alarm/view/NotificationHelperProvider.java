/*
 * Hands out NotificationHelper instances; NotificationHelperFactory implements it.
 */
package app.alarm.view;

public interface NotificationHelperProvider {
    NotificationHelper create();
}
