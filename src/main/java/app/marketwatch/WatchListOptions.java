/*
 * Holds four fixed flags for WatchListBuilder: visible (on) shows the title row, loading (off) the
 * footer, compact (off) the header, and enabled (on) keeps status rows for empty groups.
 */
package app.marketwatch;

public class WatchListOptions {
    private boolean visible, loading, compact, enabled;

    public WatchListOptions() {
        this.visible = true;
        this.loading = false;
        this.compact = false;
        this.enabled = true;
    }

    public boolean isCompact() {
        return compact;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isVisible() {
        return visible;
    }
}
