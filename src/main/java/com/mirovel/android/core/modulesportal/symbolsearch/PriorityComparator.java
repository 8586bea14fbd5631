/*
 * Orders search items from highest to lowest scorer priority. Ties are broken by the group's
 * search priority, then, for two BIST items, by the serial code's search priority, each
 * descending. Items still tied are ordered by sortKey ascending.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.SerialCode;

import app.settings.PortalPropertyStore;

import java.util.Comparator;

public class PriorityComparator implements Comparator<SymbolSearchItem> {
    /**
     * Used on every priority tie to look up each item's Group by id, so the group ids of both
     * items must resolve.
     */
    protected PortalPropertyStore repository;

    protected PriorityComparator(PortalPropertyStore repository) {
        this.repository = repository;
    }

    @Override
    public int compare(SymbolSearchItem lhs, SymbolSearchItem rhs) {
        if (rhs.getPriority() == lhs.getPriority()) {
            Group rhsGroup = repository.getGroupList().findById(rhs.getGroupId());
            Group lhsGroup = repository.getGroupList().findById(lhs.getGroupId());
            int rpriority = rhsGroup.getSearchPriority();
            int lpriority = lhsGroup.getSearchPriority();

            if (rpriority == lpriority) {
                if (rhsGroup.equals(Group.BIST) && lhsGroup.equals(Group.BIST)) {
                    SerialCode ll = SerialCode.fromSerialCode(lhs.getSerialCode());
                    SerialCode rr = SerialCode.fromSerialCode(rhs.getSerialCode());
                    if (ll.getSearchPriority() == rr.getSearchPriority()) {
                        return sortKey(lhs).compareTo(sortKey(rhs));
                    } else {
                        return rr.getSearchPriority() >= ll.getSearchPriority() ? 1 : -1;
                    }
                } else {
                    return sortKey(lhs).compareTo(sortKey(rhs));
                }
            } else {
                return rpriority >= lpriority ? 1 : -1;
            }
        } else {
            // Returns 1 when rhs ranks at least as high, which places lhs after it; for example
            // lhs priority 3 and rhs priority 7 give 1, so rhs comes first.
            return rhs.getPriority() >= lhs.getPriority() ? 1 : -1;
        }
    }

    /**
     * Final tie-break key, the item code by default; subclasses may override it.
     */
    protected String sortKey(SymbolSearchItem item) {
        return item.getCode();
    }
}
