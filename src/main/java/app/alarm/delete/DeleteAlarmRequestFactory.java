package app.alarm.delete;

public final class DeleteAlarmRequestFactory implements f.a.a {

  public static DeleteAlarmRequest create() {
    return new DeleteAlarmRequest();
  }
}
