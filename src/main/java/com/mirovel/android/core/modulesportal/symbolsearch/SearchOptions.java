/*
 * Holds the filters and paging settings for a symbol search, set through chained setters that
 * return this. matches decides whether a symbol falls inside the chosen groups, markets and BIST
 * serial codes. A non-null permission filter list bypasses those checks entirely, and an empty
 * group, market or serial code set imposes no restriction. applyPermission switches to result type
 * 2 with the RETURN_ALL empty-result policy and copies in a module permission's filters.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.ModulePermission;
import com.mirovel.android.core.configuration.model.ModulePermissionFilter;
import com.mirovel.android.core.configuration.model.SearchMarket;
import com.mirovel.android.core.configuration.model.SerialCode;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.collections.DefaultArrayList;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchOptions {
    private List<ModulePermissionFilter> permissionFilters;
    private EmptyResultPolicy emptyResultPolicy;
    private SymbolFilter symbolFilter;
    private boolean matchAll = false;
    private boolean ignoreCase = false;
    private Set<Group> groups = new HashSet<>();
    private Set<SerialCode> serialCodes = new HashSet<>();
    private Set<SearchMarket> markets = new HashSet<>();
    private int resultType, pageIndex;
    private int limit = -1;

    /**
     * Defaults are result type 2, the RETURN_EMPTY policy and page 1; SymbolSearchManager.search
     * later replaces the policy with RETURN_ALL.
     */
    protected SearchOptions() {
        this.resultType = 2;
        this.emptyResultPolicy = EmptyResultPolicy.RETURN_EMPTY;
        this.pageIndex = 1;

    }

    public SearchOptions setPageIndex(int index) {
        this.pageIndex = index;
        return this;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public static SearchOptions create() {
        return new SearchOptions();
    }

    public EmptyResultPolicy getEmptyResultPolicy() {
        return this.emptyResultPolicy;
    }


    /**
     * Lists market names first and group names second, and the order within each comes from a
     * HashSet, so it is not fixed.
     */
    public List<String> getNames() {

        List<String> divisionNames = new DefaultArrayList<String>("");
        for (SearchMarket searchMarket : markets) {
            divisionNames.add(searchMarket.getName());
        }
        for (Group group : groups) {
            divisionNames.add(group.getName());
        }

        return divisionNames;
    }


    /**
     * True when the symbol's group id equals the id of any selected group, found by a linear scan
     * of the set.
     */
    private boolean matchesGroup(Symbol item) {
        boolean result = false;
        for (Group group : groups) {
            if (item.getGroupId().equals(group.getId())) {
                result = true;
                break;
            }
        }
        return result;
    }


    private boolean matchesMarket(Symbol item) {
        boolean result = false;
        for (SearchMarket searchMarket : markets) {
            if (item.getSearchMarketId().equals(searchMarket.getId())) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Compares the symbol's serial code with each selected SerialCode's code value.
     */
    private boolean matchesSerialCode(Symbol symbol) {
        boolean result = false;
        for (SerialCode serialCode : serialCodes) {
            if (symbol.getSerialCode().equals(serialCode.getSerialCode())) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Returns the live set, so callers can change the selection directly.
     */
    public Set<Group> getGroups() {
        return groups;
    }

    public int getLimit() {
        return limit;
    }

    public int getResultType() {
        return resultType;
    }

    public List<ModulePermissionFilter> getPermissionFilters() {
        return permissionFilters;
    }

    /**
     * Null arguments are ignored, so callers can pass a group that may be missing.
     */
    public SearchOptions addGroup(Group rs) {
        if (rs != null) {
            groups.add(rs);
        }
        return this;
    }

    public SearchOptions addMarket(SearchMarket market) {
        if (market != null) {
            markets.add(market);
        }
        return this;
    }

    /**
     * Also adds the BIST group, because serial codes filter only BIST symbols; adding one
     * therefore limits results to BIST unless other groups are added as well.
     */
    public SearchOptions addSerialCode(SerialCode serialCode) {
        if (serialCode != null) {
            groups.add(Group.BIST);
            serialCodes.add(serialCode);
        }
        return this;
    }

    /**
     * Adds five serial codes, and adds the BIST group through addSerialCode.
     */
    public SearchOptions addDefaultSerialCodes() {
        addSerialCode(SerialCode.PRIMARY_OLD);
        addSerialCode(SerialCode.PRIMARY_NEW);
        addSerialCode(SerialCode.OLD);
        addSerialCode(SerialCode.NEW);
        addSerialCode(SerialCode.T_OLD);
        return this;

    }


    /**
     * Returns false when no symbolFilter is set; otherwise delegates to the filter.
     */
    public boolean accepts(Symbol symbol) {
        return symbolFilter != null ? symbolFilter.accept(symbol) : false;
    }


    public boolean isIgnoreCase() {
        return this.ignoreCase;
    }

    public boolean isMatchAll() {
        return matchAll;
    }

    /**
     * Each check is ANDed in; for example groups {BIST}, an empty market set and a BIST symbol
     * whose serial code is not selected give true, true, then false.
     */
    public boolean matches(Symbol symbol) {
        // Any permission filter list takes over the group and market checks
        if (this.getPermissionFilters() != null) {
            return true;
        }
        boolean match = true;
        match &= (groups.size() == 0 || matchesGroup(symbol));
        match &= (markets.size() == 0 || matchesMarket(symbol));
        if (symbol != null) {
            // Serial codes are checked only for symbols in the BIST group; symbols in other groups
            // pass this step.
            if (Group.BIST.getId().equals(symbol.getGroupId())) {
                match &= (serialCodes.size() == 0 || matchesSerialCode(symbol));
            }
        }
        return match;
    }


    public SearchOptions setEmptyResultPolicy(EmptyResultPolicy emptyResultPolicy) {
        this.emptyResultPolicy = emptyResultPolicy;
        return this;
    }

    public SearchOptions setResultType(int type) {
        this.resultType = type;
        return this;
    }

    public SearchOptions setPermissionFilters(List<ModulePermissionFilter> permissionFilters) {
        this.permissionFilters = permissionFilters;
        return this;
    }

    /**
     * With a null permission the policy and result type still change, but earlier permission
     * filters stay in place.
     */
    public SearchOptions applyPermission(final ModulePermission modulePermission) {
        setResultType(2);
        setEmptyResultPolicy(EmptyResultPolicy.RETURN_ALL);
        if(modulePermission!=null){
            setPermissionFilters(modulePermission.getModulePermissionFilterList());
        }
        return this;
    }

}
