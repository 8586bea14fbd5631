/*
 * Supplies an AppComponent on request; AppComponentFactory is the shown implementation.
 */
package app.alarm.view;

public interface AppComponentProvider {
    AppComponent get();
}
