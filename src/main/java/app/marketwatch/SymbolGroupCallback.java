package app.marketwatch;

import java.util.List;

/**
 * Callback interface for receiving the compiled symbol and group results.
 */
public interface SymbolGroupCallback {
    /**
     * Called when the group data is ready.
     *
     * @param details the list of entries.
     * @param items   the list of symbol detail groups.
     */
    void onGroupsLoaded(List<PendingRequest> details, final List<RalriRaGroup> items);
}
