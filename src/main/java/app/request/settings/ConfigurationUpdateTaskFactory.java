package app.request.settings;

public final class ConfigurationUpdateTaskFactory implements f.a.a {

  public static ConfigurationUpdateTask newInstance() {
    return new ConfigurationUpdateTask();
  }
}
