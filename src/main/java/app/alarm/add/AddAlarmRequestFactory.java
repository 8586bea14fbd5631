/*
 * Creates a bare AddAlarmRequest; AddAlarmRequestComponent injects its fields afterwards.
 */
package app.alarm.add;

public final class AddAlarmRequestFactory {

  public static AddAlarmRequest create() {
    return new AddAlarmRequest();
  }
}
