package app.marketwatch;

import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.core.modulesportal.ralrira.model.PriceTick;

import java.util.List;

/**
 * A group of detail items for a symbol.
 */
public class RalriRaGroup {

    /**
     * The ticks list is held by reference, so later changes to it show through this group.
     */
    private List<PriceTick> details;

    private RalriRaGroup(final SymbolDataItem item, final List<PriceTick> list) {
        this.details = list;
    }

    /**
     * Creates a new group using the given item and list.
     *
     * @param item the symbol item.
     * @param list the items.
     * @return the new group.
     */
    public static RalriRaGroup create(final SymbolDataItem item, final List<PriceTick> list) {
        return new RalriRaGroup(item, list);
    }
}
