/*
 * Creates a bare DeleteAlarmRequest; DeleteAlarmRequestComponent injects its fields afterwards.
 */
package app.alarm.delete;

public final class DeleteAlarmRequestFactory {

  public static DeleteAlarmRequest create() {
    return new DeleteAlarmRequest();
  }
}
