/*
 * Hands out new SmartSignalController instances; SmartSignalControllerFactory implements it.
 */
package app.teltezo.presenter;

public interface SmartSignalControllerProvider {
    SmartSignalController get();
}
