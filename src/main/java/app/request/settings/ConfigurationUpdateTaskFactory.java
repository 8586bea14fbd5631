/*
 * Creates a bare task with nothing injected; the provider wires it afterwards.
 */
package app.request.settings;

public final class ConfigurationUpdateTaskFactory {

  public static ConfigurationUpdateTask newInstance() {
    return new ConfigurationUpdateTask();
  }
}
