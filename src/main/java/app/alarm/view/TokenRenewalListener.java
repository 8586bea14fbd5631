/*
 * Notified when a token renewal attempt ends, whether or not a request was sent.
 */
package app.alarm.view;

public interface TokenRenewalListener {
    void onComplete();
}
