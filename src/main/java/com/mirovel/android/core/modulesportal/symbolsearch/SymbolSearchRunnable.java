/*
 * Runs one symbol search and reports it through SearchCallback. run trims the query and then uses
 * the options' empty-result policy and minimum length to pick one path: score symbols against the
 * query, list every matching symbol, return an empty list, or rebuild suggestion or history
 * entries from AppCache. Candidates come from selectSymbols and pass SearchOptions.matches before
 * becoming SymbolSearchItem objects with a group name, favourite flag and acceptance flag. A
 * search id shared with setSearchId lets a newer id stop the loops early and turns delivery into
 * onCancelled. Callback and params must be set before run, which uses both without a null check.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import app.settings.AppCache;
import app.settings.PortalPropertyStore;
import app.settings.SymbolStore;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.ModulePermissionFilter;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.collections.DefaultArrayList;

import d.a.a.a.y.text.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SymbolSearchRunnable implements Runnable {

    private PortalPropertyStore configuration;
    private SymbolStore symbols;
    private AppCache lists;
    private SearchOptions params;
    private String query;
    private SearchCallback callback;
    private PriorityComparator comparator;
    private SearchItemSortComparator sorter;
    private SearchScorer matcher;
    /**
     * Id of the current search. run takes a snapshot of it, and a later setSearchId with a
     * different value makes the scan loops stop and delivery report cancellation.
     */
    private int searchId;

    public void setCallback(SearchCallback callback) {
        this.callback = callback;
    }

    public void setParams(SearchOptions params) {
        this.params = params;
        sorter.setSortType(params.getPageIndex());
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public interface SearchCallback {

        void onStarted();

        void onResult(List<SymbolSearchItem> result, SymbolSearchResponse data);

        void onCancelled();
    }

    protected SymbolSearchRunnable(PortalPropertyStore configuration, SymbolStore symbols, AppCache lists, SearchScorer matcher, SearchItemSortComparator sorter, PriorityComparator comparator) {
        this.configuration = configuration;
        this.symbols = symbols;
        this.lists = lists;
        this.matcher = matcher;
        this.sorter = sorter;
        this.comparator = comparator;
    }

    public static SymbolSearchRunnable create(PortalPropertyStore configuration, SymbolStore symbols, AppCache lists, SearchScorer matcher, SearchItemSortComparator sorter, PriorityComparator comparator) {
        return new SymbolSearchRunnable(configuration, symbols, lists, matcher, sorter, comparator);
    }

    /**
     * Picks the candidate list. When both isIgnoreCase and isMatchAll are set it uses both trade
     * lists, with only isMatchAll the stock list, and with only isIgnoreCase the contract list.
     * Otherwise it uses the permission-filtered symbols when filters exist, the symbols of the one
     * group when exactly one group with a non-empty id is given, and every symbol in any other
     * case. The checks run in that order, so the flags win over filters and groups.
     */
    private List<? extends Symbol> selectSymbols() {
        if (params != null) {
            if (params.isIgnoreCase() && params.isMatchAll()) {
                List<Symbol> all = new ArrayList<>();
                all.addAll(symbols.getTradeStockList().getSymbols());
                all.addAll(symbols.getTradeContractList().getSymbols());
                return all;
            } else if (params.isMatchAll()) {
                return symbols.getTradeStockList().getSymbols();
            } else if (params.isIgnoreCase()) {
                return symbols.getTradeContractList().getSymbols();
            } else if (params.getPermissionFilters() != null && params.getPermissionFilters().size() > 0) {
                return collectFilteredSymbols();
            } else if (this.params.getGroups().size() == 1) {
                Group group = params.getGroups().iterator().next();
                // A single group that is null or has an empty id falls through to the full symbol
                // list.
                if (group != null && group.getId().length() > 0) {
                    return symbols.getSymbolsByGroup(group);
                }
            }
        }
        return symbols.getAllSymbols();
    }

    /**
     * Builds items from the stored search history and keeps only entries that pass params.matches.
     * When permission filters exist, an entry must also be in the filtered set. Each item gets
     * LIST_ONLY priority and is delivered unsorted as FROM_HISTORY.
     */
    private void loadHistory() {
        List<SymbolSearchItem> list = new ArrayList<>();
        SearchHistory history = lists.getSymbolSearchHistory();
        if (params.getPermissionFilters() != null && params.getPermissionFilters().size() > 0) {
            List<Symbol> filteredSymbols = collectFilteredSymbols();
            for (String key : history.getItems()) {
                Symbol item = history.findSymbol(symbols, key);
                if (filteredSymbols.contains(item) && params.matches(item)) {
                    boolean favorite = lists.getMyPages().contains(item);
                    Group group = configuration.getGroupList().findById(item.getGroupId());
                    SymbolSearchItem searchItem = SymbolSearchItem.create(item, group.getName(), favorite, params.accepts(item), SymbolSearchItem.Priority.LIST_ONLY.getValue());
                    list.add(searchItem);
                }
            }
        } else {
            for (String key : history.getItems()) {
                Symbol item = history.findSymbol(symbols, key);
                if (params.matches(item)) {
                    boolean contains = lists.getMyPages().contains(item);
                    Group group = configuration.getGroupList().findById(item.getGroupId());
                    SymbolSearchItem searchItem = SymbolSearchItem.create(item, group.getName(), contains, params.accepts(item), SymbolSearchItem.Priority.LIST_ONLY.getValue());
                    list.add(searchItem);
                }
            }
        }
        deliverResponse(searchId, list, false, false, SymbolSearchResponse.ReturnSource.FROM_HISTORY);
    }

    private void deliverResults(int searchId, List<SymbolSearchItem> result, boolean exceed, boolean autoClose) {
        deliverResponse(searchId, result, exceed, autoClose, SymbolSearchResponse.ReturnSource.FROM_ALL);
    }

    /**
     * Delivers only while the given id still equals the field; otherwise the callback gets
     * onCancelled and no items. The response carries the trimmed query, the option names and the
     * source.
     */
    private void deliverResponse(int searchId, List<SymbolSearchItem> result, boolean exceed, boolean autoClose, SymbolSearchResponse.ReturnSource returnSource) {
        if (this.searchId == searchId) {
            SymbolSearchResponse response = SymbolSearchResponse.create(this.query, autoClose, exceed, this.params.getNames(), returnSource);
            AppLogger.info("SymbolSearchRunnable", "Search Complete: size: " + result.size());
            this.callback.onResult(result, response);
        } else {
            AppLogger.info("SymbolSearchRunnable", "Search Cancel");
            this.callback.onCancelled();
        }
    }

    private void deliverEmpty(int searchId) {
        List<SymbolSearchItem> list = new DefaultArrayList<>(SymbolSearchItem.EMPTY);
        deliverResults(searchId, list, false, false);
    }

    /**
     * Scores each candidate against the query and keeps those whose priority is not NONE. It then
     * sorts them with the priority comparator and cuts the list at the option limit.
     */
    private void searchByQuery(int searchId) {
        String searchString = StringUtils.toSlug(query);
        String[] multiSearch = null;

        // Only the first two space-separated words count, and getResultType acts as the minimum
        // word length. With a minimum of 2, "abc de" sets multiSearch to both slugs, "abc d"
        // narrows searchString to the slug of "abc", and "a bcd" narrows it to "bcd". If neither
        // word is long enough, the slug of the whole query stays.
        if (query.trim().contains(" ")) {
            String[] splitted = query.split(" ");
            if (splitted.length > 1) {
                if ((splitted[0].length() >= this.params.getResultType()) && (splitted[1].length() >= this.params.getResultType())) {
                    multiSearch = new String[]{StringUtils.toSlug(splitted[0]), StringUtils.toSlug(splitted[1])};
                } else if (splitted[0].length() >= this.params.getResultType()) {
                    searchString = StringUtils.toSlug(splitted[0]);
                } else if (splitted[1].length() >= this.params.getResultType()) {
                    searchString = StringUtils.toSlug(splitted[1]);
                }
            }
        }

        List<? extends Symbol> selectedList = selectSymbols();
        List<SymbolSearchItem> list = new DefaultArrayList<>(SymbolSearchItem.EMPTY);
        for (int i = 0; i < selectedList.size(); i++) {
            // Stops scanning once setSearchId has moved on; the partial list still goes to
            // deliverResults, which then reports cancellation.
            if (searchId != this.searchId) {
                break;

            }
            Symbol item = selectedList.get(i);
            boolean matches = params.matches(item);
            if (matches) {
                Group group = configuration.getGroupList().findById(item.getGroupId());
                Symbol stock = Symbol.EMPTY;
                // When an underlying security is set, it is looked up so the scorer can match
                // against it; otherwise the scorer gets Symbol.EMPTY.
                if (StringUtils.isNotEmpty(item.getUnderlyingSecurity())) {
                    stock = symbols.getSymbol(item.getUnderlyingSecurity());
                }

                int priority = matcher.calculatePriority(searchString, multiSearch, item, stock, group, this.params.getResultType());
                if (priority != SymbolSearchItem.Priority.NONE.getValue()) {
                    boolean favorite = lists.getMyPages().contains(item);
                    SymbolSearchItem searchItem = SymbolSearchItem.create(item, group.getName(), favorite, params.accepts(item), priority);
                    list.add(searchItem);
                }
            }
        }
        if (list.size() > 0) {
            Collections.sort(list, this.comparator);
        }
        boolean exceeded = false;
        // A limit of -1 means no cap. For example, with a limit of 50 and 73 matches, the best 50
        // after sorting are kept and exceeded is true.
        if (params.getLimit() != -1 && list.size() > params.getLimit()) {
            list = list.subList(0, params.getLimit());
            exceeded = true;
        }
        deliverResults(searchId, list, exceeded, false);
    }

    /**
     * Gathers symbols for each permission filter whose group id resolves to a group other than
     * Group.EMPTY. A filter with serial codes keeps only the symbols whose serial code is listed,
     * and a filter without them takes the whole group. Filters that name the same group add its
     * symbols again, so the result can hold duplicates.
     */
    private List<Symbol> collectFilteredSymbols() {
        List<Symbol> symbols2 = new ArrayList<>();
        for (int i = 0; i < this.params.getPermissionFilters().size(); i++) {
            ModulePermissionFilter item = this.params.getPermissionFilters().get(i);
            Group g = Group.getById(item.getGroupId());
            if (!Group.EMPTY.equals(g)) {
                List<Symbol> collectedItems = this.symbols.getSymbolsByGroup(g);
                if (item.getSerialCodeList().size() > 0) {
                    for (int j = 0; j < collectedItems.size(); j++) {
                        Symbol s = collectedItems.get(j);
                        if (item.getSerialCodeList().contains(s.getSerialCode())) {
                            symbols2.add(s);
                        }
                    }
                } else {
                    symbols2.addAll(collectedItems);
                }
            }
        }
        return symbols2;
    }

    /**
     * Lists every candidate that passes params.matches with LIST_ONLY priority, sorted by the
     * page-index sort type, and delivers it with autoClose set.
     */
    private void searchAll(int searchId) {
        List<? extends Symbol> selectedList = selectSymbols();
        List<SymbolSearchItem> list = new DefaultArrayList<>(SymbolSearchItem.EMPTY);
        for (int i = 0; i < selectedList.size(); i++) {
            if (searchId != this.searchId) {
                break;
            }
            Symbol item = selectedList.get(i);
            boolean matches = this.params.matches(item);
            if (matches) {
                Group group = this.configuration.getGroupList().findById(item.getGroupId());
                boolean containsKey = this.lists.getMyPages().contains(item);
                SymbolSearchItem searchItem = SymbolSearchItem.create(item, group.getName(), containsKey, this.params.accepts(item), SymbolSearchItem.Priority.LIST_ONLY.getValue());
                list.add(searchItem);
            }
        }
        if (list.size() > 0) {
            this.sorter.setSortType(this.params.getPageIndex());
            Collections.sort(list, this.sorter);
        }
        deliverResults(searchId, list, false, true);
    }

    /**
     * Resolves each stored suggestion code into an item with LIST_ONLY priority. It keeps the
     * stored order and does not apply params.matches.
     */
    private void loadSuggestions() {
        List<SymbolSearchItem> list = new ArrayList<>();
        RecentSymbolCodes suggestionCodes = lists.getSymbolSuggestion();
        for (String code : suggestionCodes.getCodes()) {
            Symbol symbol = suggestionCodes.resolve(symbols, code);
            boolean favorite = lists.getMyPages().contains(symbol);
            Group group = configuration.getGroupList().findById(symbol.getGroupId());
            SymbolSearchItem item = SymbolSearchItem.create(symbol, group.getName(), favorite, params.accepts(symbol), SymbolSearchItem.Priority.LIST_ONLY.getValue());
            list.add(item);
        }

        deliverResponse(searchId, list, false, false, SymbolSearchResponse.ReturnSource.FROM_SUGGESTIONS);
    }

    public void setSearchId(int searchId) {
        this.searchId = searchId;
    }

    @Override
    public void run() {
        AppLogger.error("SymbolSearchRunnable", "run");
        this.callback.onStarted();
        // Snapshot of the id for this run; the scan loops compare it with the field to detect a
        // newer search.
        int searchId = this.searchId;
        this.query = this.query != null ? this.query.trim() : "";
        // The query search runs whenever the policy is not SUGGESTIONS and the trimmed query is at
        // least getResultType long; shorter queries fall through to the policy. For example, with
        // a minimum of 2 and RETURN_ALL, " a " trims to "a" and lists all symbols, while
        // SUGGESTIONS ignores the query entirely.
        if (this.params.getEmptyResultPolicy() != EmptyResultPolicy.SUGGESTIONS && this.query.length() >= this.params.getResultType()) {
            searchByQuery(searchId);
        } else if (this.params.getEmptyResultPolicy() == EmptyResultPolicy.RETURN_ALL) {
            searchAll(searchId);
        } else if (this.params.getEmptyResultPolicy() == EmptyResultPolicy.RETURN_EMPTY) {
            deliverEmpty(searchId);
        } else if (params.getEmptyResultPolicy() == EmptyResultPolicy.SUGGESTIONS) {
            loadSuggestions();
        } else if (this.params.getEmptyResultPolicy() == EmptyResultPolicy.SEARCH_HISTORY) {
            loadHistory();
        }
    }
}
