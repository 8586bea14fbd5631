package app.alarm.add;

public final class AddAlarmRequestFactory implements f.a.a {

  public static AddAlarmRequest create() {
    return new AddAlarmRequest();
  }
}
