/*
 * Returns a new SmartSignalRequest with no dependencies set; SmartSignalRequestModule sets them
 * afterwards.
 */
package app.teltezo.request;

public final class SmartSignalRequestFactory {
    public static SmartSignalRequest newInstance() {
        return new SmartSignalRequest();
    }
}
