/*
 * Holds the four pending flags that AppInitializer negates to seed its completion map. The symbol
 * list and notification setters return this for chaining.
 */
package app.alarm.view;

public class LoadFlags {

    private boolean myPageDefaultsPending = true;
    /**
     * A false flag seeds its map entry as already done.
     */
    private boolean symbolListPending = false;
    private boolean notificationPending = false;
    /**
     * Has no initializer, so Java's default of false holds until setLabelsPending runs.
     */
    private boolean labelsPending;

    public boolean getMyPageDefaultsPending() {
        return myPageDefaultsPending;
    }

    // Has no effect; the flag keeps its initial value
    public LoadFlags setMyPageDefaultsPending(boolean myPageDefaultsPending) {
        return this;
    }

    public boolean getLabelsPending() {
        return labelsPending;
    }

    public void setLabelsPending(boolean labelsPending) {
        this.labelsPending = labelsPending;
    }

    public boolean getNotificationPending() {
        return notificationPending;
    }

    public boolean getSymbolListPending() {
        return symbolListPending;
    }
    public LoadFlags setNotificationPending(boolean notificationPending) {
        this.notificationPending = notificationPending;

        return this;
    }
    public LoadFlags setSymbolListPending(boolean symbolListPending) {
        this.symbolListPending = symbolListPending;

        return this;
    }

}
