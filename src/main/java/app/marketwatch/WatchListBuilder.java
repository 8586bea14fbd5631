/*
 * Assembles the rows of a market watch screen from configured symbol groups and from data fed in
 * by request callbacks. Callers feed loaded symbols, price ticks and failures through
 * registerRequest, loadIndexSymbols, setSymbolDetails and the failure methods. These fill maps
 * keyed by market id, by symbol mobile code, or by the "-1" key that loadIndexSymbols uses. build
 * then walks every group in the configuration: named groups become PendingRequest rows, and
 * unnamed groups become RalriRaGroup entries that pair a symbol with its ticks. Nothing clears the
 * maps, so state builds up across feeds and repeated build calls.
 */
package app.marketwatch;

import com.mirovel.android.core.configuration.model.Market;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.model.SymbolConfiguration;
import com.mirovel.android.core.configuration.model.SymbolGroupConfig;
import com.mirovel.android.core.modulesportal.marketandmypage.model.MarketSymbolList;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.core.modulesportal.ralrira.model.PriceTick;
import com.mirovel.android.core.utilities.number.NumberUtilities;
import com.mirovel.android.core.utilities.request.response.RequestResponse;

import app.settings.PortalPropertyStore;

import d.a.a.a.y.text.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WatchListBuilder {
    /**
     * Supplies the market list used to resolve a group's market id or goto target to a Market.
     */
    private PortalPropertyStore marketRepository;
    private SymbolConfiguration configuration;
    private WatchListOptions flags;


    /**
     * Loaded symbol items by mobile code, filled by registerRequest and loadIndexSymbols;
     * fillSymbolData fills any gaps from the configuration.
     */
    private Map<String, SymbolDataItem> symbolData;
    /**
     * Price ticks per symbol mobile code, set by setSymbolDetails and read by buildDetails.
     */
    private Map<String, List<PriceTick>> symbolDetails;
    /**
     * Mobile codes per market id, in the order registerRequest received them; buildItems keeps
     * that order.
     */
    private Map<String, List<String>> symbolCodes;
    /**
     * Last failure response per key (market id, "-1" or symbol code); it is reset to null whenever
     * data arrives for that key.
     */
    private Map<String, RequestResponse> requestResults;
    /**
     * Keys whose request has ended, either with data (registerRequest, loadIndexSymbols,
     * setSymbolDetails) or with a final failure, so membership means the builder stops waiting on
     * that key.
     */
    private Set<String> failedRequests;
    /**
     * Retry count per key for recordFailure and recordIndexFailure, reset to 0 when data arrives.
     */
    private Map<String, Integer> failureCounts;

    public WatchListBuilder(PortalPropertyStore marketRepository, SymbolConfiguration configuration, WatchListOptions flags) {
        this.marketRepository = marketRepository;
        this.configuration = configuration;
        this.flags = flags;

        symbolData = new HashMap<String, SymbolDataItem>();
        symbolDetails = new HashMap<String, List<PriceTick>>();
        symbolCodes = new HashMap<String, List<String>>();
        requestResults = new HashMap<String, RequestResponse>();
        failedRequests = new HashSet<String>();
        failureCounts = new HashMap<String, Integer>();
    }

    /**
     * Builds the rows for one named group. A group with a market id takes its codes from
     * symbolCodes and its row limit from the configured limit. Any other group uses its own symbol
     * list, resolves its market through the goto target and reads its empty-state status from the
     * "-1" key.
     */
    private List<PendingRequest> buildItems(SymbolGroupConfig config) {
        List<PendingRequest> result = new ArrayList<>();

        List<SymbolDataItem> filledItems = new ArrayList<>();
        List<String> codes;
        Market market;
        // Stays empty when no listed symbol is loaded, so the title and footer then get an empty
        // timestamp.
        String lastUpdate = "";
        int listCount;
        // Symbol-list groups keep "-1", so their empty-state row follows the request tracked by
        // loadIndexSymbols and recordIndexFailure.
        String marketId = "-1";

        if (StringUtils.isNotEmpty(config.getMarket())) {
            // May be null when no registerRequest call has arrived for this market yet; the null
            // check before the loop covers that case.
            codes = symbolCodes.get(config.getMarket());
            market = this.marketRepository.getMarketList().getMarketById(config.getMarket());
            // When the lookup gives Market.EMPTY, the sub-markets of market "-1" are scanned; if
            // none has the id, the market stays EMPTY.
            if (market == Market.EMPTY) {
                for (Market subMarket : this.marketRepository.getMarketList().getMarketById("-1").getSubMarketList()) {
                    if (subMarket.getId().equals(config.getMarket())) {
                        market = subMarket;
                        break;
                    }
                }
            }
            listCount = NumberUtilities.toInt(config.getLimit());
            marketId = config.getMarket();
        } else {
            codes = config.getSymbols();
            market = this.marketRepository.getMarketList().getMarketById(config.getGotoTarget());
            if (market == Market.EMPTY) {
                for (Market subMarket : this.marketRepository.getMarketList().getMarketById("-1").getSubMarketList()) {
                    if (subMarket.getId().equals(config.getGotoTarget())) {
                        market = subMarket;
                        break;
                    }
                }
            }
            // Symbol-list groups have no separate limit, so every loaded symbol in the list is
            // shown.
            listCount = codes.size();
        }

        if (codes != null && codes.size() > 0) {
            int lastTime = 0;
            // Here we take in to account only those items loaded successfully.
            for (int i = 0; i < codes.size(); i++) {
                SymbolDataItem symbolItem = symbolData.get(codes.get(i));
                if (symbolItem != null) {
                    // Strict greater-than keeps the first item when timestamps tie; if no item has
                    // a value above 0, lastUpdate stays empty.
                    if (symbolItem.getLastUpdateInteger() > lastTime) {
                        lastTime = symbolItem.getLastUpdateInteger();
                        lastUpdate = symbolItem.getLastUpdate();
                    }
                    filledItems.add(symbolItem);
                }
            }
            // lastUpdate is taken before trimming, so a symbol cut by the limit can still set it.
            // For codes A, B and C, with only A (5) and C (9) loaded and a limit of 1, the rows
            // are [A] but lastUpdate is C's.
            if (filledItems.size() > listCount) {
                filledItems = filledItems.subList(0, listCount);
            }
        }

        // Row order is title, header, symbol or status rows, then footer; the flags decide which
        // optional rows appear.
        if (isTitleEnabled()) {
            result.add(PendingRequest.forNameWithCode(config.getName(), market, lastUpdate));
        }

        if (isHeaderEnabled()) {
            result.add(PendingRequest.forMarketList(configuration.getFieldNames(), market));
        }

        if (filledItems.size() > 0) {
            for (int j = 0; j < filledItems.size(); j++) {
                result.add(PendingRequest.forItem(filledItems.get(j), market));
            }
        } else {
            // With the enabled flag off, an empty group yields no rows at all, which also drops
            // the title and header already added.
            if (!flags.isEnabled()) {
                return new ArrayList<>();
            }
            // There are three empty states: the request is still pending (forSymbol), it ended
            // with a stored failure response (forNameWithResponse), or it ended with no response,
            // as after data holding none of the group's symbols (forName).
            boolean everyFailed = failedRequests.contains(marketId);
            RequestResponse response = requestResults.get(marketId);
            if (!everyFailed) {
                result.add(PendingRequest.forSymbol(config.getName(), market));
            } else {
                if (response != null) {
                    result.add(PendingRequest.forNameWithResponse(config.getName(), market, response));
                } else {
                    result.add(PendingRequest.forName(config.getName(), market));
                }
            }
        }

        if (isFooterEnabled()) {
            result.add(PendingRequest.forNameWithExtra(config.getName(), market, lastUpdate));
        }

        return result;
    }

    /**
     * Pairs each loaded symbol of an unnamed group with its ticks and skips symbols missing from
     * symbolData. The ticks go in as the stored list when it has entries, as null while the
     * symbol's key hasn't ended, and as a new empty list once it has ended without ticks.
     */
    private List<RalriRaGroup> buildDetails(SymbolGroupConfig config) {
        List<RalriRaGroup> result = new ArrayList<RalriRaGroup>();

        for (int i = 0; i < config.getSymbols().size(); i++) {
            String symbolCode = config.getSymbols().get(i);
            SymbolDataItem symbolDataItem = symbolData.get(symbolCode);

            if (symbolDataItem != null) {
                List<PriceTick> details = symbolDetails.get(symbolCode);

                if (details != null && details.size() > 0) {
                    result.add(RalriRaGroup.create(symbolDataItem, details));
                } else {
                    if (!failedRequests.contains(symbolCode)) {
                        result.add(RalriRaGroup.create(symbolDataItem, null));
                    } else {
                        result.add(RalriRaGroup.create(symbolDataItem, new ArrayList<PriceTick>()));
                    }
                }
            }
        }

        return result;
    }

    /**
     * Adds an item built from the configuration for each configured symbol whose mobile code has
     * no entry yet, passing its position i, and keeps entries already loaded. Later
     * registerRequest or loadIndexSymbols calls replace these entries by code.
     */
    private void fillSymbolData() {
        for (int i = 0; i < configuration.getSymbols().size(); i++) {
            SymbolDataItem symbolDataItem = symbolData.get(configuration.getSymbols().get(i).getMobileCode());
            if (symbolDataItem == null) {
                Symbol symbol = SymbolDataItem.createFromSymbol(configuration.getSymbols().get(i), i);
                ((Map) symbolData).put(symbol.getMobileCode(), symbol);
            }
        }
    }

    /**
     * The optional rows map to flags as follows: header to compact, footer to loading, title to
     * visible.
     */
    private boolean isHeaderEnabled() {
        return flags.isCompact();
    }

    private boolean isFooterEnabled() {
        return flags.isLoading();
    }

    private boolean isTitleEnabled() {
        return flags.isVisible();
    }

    /**
     * Fills configured symbols first, so they have items even before any request returns, then
     * walks the groups in configuration order. A group with a non-empty name adds PendingRequest
     * rows and any other group adds RalriRaGroup entries; both result lists keep the groups'
     * order.
     */
    public WatchListResult build() {
        fillSymbolData();

        List<PendingRequest> requestItems = new ArrayList<>();
        List<RalriRaGroup> itemsToDetail = new ArrayList<>();


        for (int i = 0; i < configuration.getListConfigs().size(); i++) {
            SymbolGroupConfig config = configuration.getListConfigs().get(i);
            if (StringUtils.isNotEmpty(config.getName())) {
                requestItems.addAll(buildItems(config));
            } else {
                itemsToDetail.addAll(buildDetails(config));
            }
        }

        return new WatchListResult(requestItems, itemsToDetail);
    }

    /**
     * Records a successful market request. It clears the market's failure state, marks the market
     * id as ended, replaces its code list with the items' mobile codes in order, and stores or
     * replaces each item by code. An empty list leaves the market with no codes, which buildItems
     * shows as a finished empty group.
     */
    public void registerRequest(String code, List<SymbolDataItem> items) {
        requestResults.put(code, null);
        failedRequests.add(code);
        failureCounts.put(code, 0);
        symbolCodes.put(code, new ArrayList<String>());
        for (int i = 0; i < items.size(); i++) {
            symbolCodes.get(code).add(items.get(i).getMobileCode());
            symbolData.put(items.get(i).getMobileCode(), items.get(i));
        }
    }

    /**
     * Counts retries per key and gives up only on the fifth call after a reset. The count goes
     * from 0 to 1, 2, 3 and 4; the next call sees 4 > 3, marks the key ended and stores the
     * response, and until then buildItems shows the pending row. Past the threshold the count
     * stops growing, so each later call just stores the newest response. An unknown key starts at
     * 0.
     */
    public void recordFailure(String code, RequestResponse response) {
        int currentFail = failureCounts.get(code) != null ? failureCounts.get(code) : 0;


        if (currentFail > 3) {
            failedRequests.add(code);
            requestResults.put(code, response);
        } else {
            failureCounts.put(code, ++currentFail);
        }
    }

    /**
     * Works like registerRequest for the "-1" key but keeps no code list, because symbol-list
     * groups read their codes from the configuration.
     */
    public void loadIndexSymbols(MarketSymbolList items) {
        requestResults.put("-1", null);
        failedRequests.add("-1");
        failureCounts.put("-1", 0);

        for (int i = 0; i < items.size(); i++) {
            Symbol symbol = items.getItem(i);
            ((Map) symbolData).put(symbol.getMobileCode(), symbol);
        }
    }

    /**
     * Applies the same five-call threshold as recordFailure to the "-1" key.
     */
    public void recordIndexFailure(RequestResponse response) {
        int currentFail = failureCounts.get("-1") != null ? failureCounts.get("-1") : 0;

        if (currentFail > 3) {
            failedRequests.add("-1");
            requestResults.put("-1", response);
        } else {
            failureCounts.put("-1", ++currentFail);
        }
    }

    /**
     * Stores the ticks for one symbol and marks its key ended with no failure; an empty or null
     * list makes buildDetails pass an empty list.
     */
    public void setSymbolDetails(Symbol symbol, List<PriceTick> details) {
        requestResults.put(symbol.getMobileCode(), null);
        failedRequests.add(symbol.getMobileCode());
        failureCounts.put(symbol.getMobileCode(), 0);
        symbolDetails.put(symbol.getMobileCode(), details);
    }

    /**
     * Ends the symbol's key at once, with no retry count, and keeps the response. buildDetails
     * then passes an empty tick list unless ticks were stored earlier.
     */
    public void setSymbolFailure(Symbol symbol, RequestResponse response) {
        failedRequests.add(symbol.getMobileCode());
        requestResults.put(symbol.getMobileCode(), response);
    }

    public static class WatchListResult {
        private List<RalriRaGroup> details;
        private List<PendingRequest> items;

        /**
         * Takes the PendingRequest rows first and the RalriRaGroup entries second, the order build
         * uses.
         */
        public WatchListResult(List<PendingRequest> items, List<RalriRaGroup> details) {
            this.items = items;
            this.details = details;
        }

        public List<RalriRaGroup> getItems() {
            return details;
        }

        public List<PendingRequest> getDetails() {
            return items;
        }
    }
}
