/*
 * Hands out new SmartSignalRequest instances; SmartSignalRequestModule implements it.
 */
package app.teltezo.request;

public interface SmartSignalRequestProvider {
    SmartSignalRequest get();
}
