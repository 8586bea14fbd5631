/*
 * Turns depth and transaction responses for one symbol into SeldaLixSnapshot objects for a
 * DepthRequestListener. Each process call updates that feed's failure counters and success streak,
 * parses a successful body into shared state (depthEntryMap and levels for depth, transactions for
 * trades), stores the ETag and then calls publishSnapshot. publishSnapshot throttles, picks one
 * result code from the counters and hands the listener list copies taken under lock, the same lock
 * that guards the list rebuilds in the parsers. setCallback must be called before a publication
 * reaches the listener, and reset restores everything except the callback for a new symbol.
 */
package com.mirovel.android.core.modulesportal.seldalix.model;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.model.SymbolInfo;
import com.mirovel.android.core.modulestrade.model.BuySellType;
import com.mirovel.android.core.utilities.number.FNumber;
import com.mirovel.android.core.utilities.number.NumberUtilities;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.response.RequestResponse;

import app.settings.PortalPropertyStore;
import seldalix.request.DepthRequestListener;

import d.a.a.a.y.text.StringUtils;

import okhttp3.Headers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SeldaLixRequestParser {

    private PortalPropertyStore propertyStore;

    private Symbol symbol;
    /**
     * -1 until the first depth body is read; afterwards 1 when only the first row is kept, or
     * Integer.MAX_VALUE when every row is kept.
     */
    private int depthLimit = -1;
    private List<SeldaLixLevel> levels;
    private List<SeldaLixItem> transactions;
    /**
     * Keyed by JSON keys such as "b1" and "a1", so entries survive across responses and their
     * hashes can be compared; only reset clears it.
     */
    private Map<String, SeldaLixEntry> depthEntryMap;
    /**
     * Highest row number seen in any key since the last reset; it only grows.
     */
    private int maxLevelNumber = 0;

    private DepthRequestListener callback;

    /**
     * Consecutive counts per feed; publishSnapshot reports a problem once any failure counter
     * reaches 4, and a success streak of 2 allows a SUCCESS report even when the snapshot is
     * empty.
     */
    private int depthAuthFailures = 0;
    private int transactionAuthFailures = 0;
    private int depthConnectionFailures = 0;
    private int transactionConnectionFailures = 0;
    private int depthParseFailures = 0;
    private int transactionParseFailures = 0;
    private int depthSuccessStreak = 0;
    private int transactionSuccessStreak = 0;

    /**
     * Consecutive depth bodies with and without the need-depth header set; parseDepth uses them to
     * switch depthLimit.
     */
    private int depthFullStreak = 0;
    private int depthPartialStreak = 0;

    private boolean needDepth = false;
    private boolean needAkd = false;

    private String depthEtag = "";
    private String transactionEtag = "";

    private long lastProcessTime = 0;

    /**
     * Guards levels and transactions while they are rebuilt and while publishSnapshot copies them.
     */
    private final Object lock = new Object();

    public SeldaLixRequestParser(Symbol symbol, PortalPropertyStore propertyStore) {
        depthEntryMap = new HashMap<String, SeldaLixEntry>();
        levels = new ArrayList<SeldaLixLevel>();
        transactions = new ArrayList<SeldaLixItem>();
        this.propertyStore = propertyStore;
        this.symbol = symbol;
    }

    public String getDepthEtag() {
        return depthEtag;
    }

    public String getTransactionEtag() {
        return transactionEtag;
    }

    /**
     * SUCCESS resets auth and connection failures and then counts a parse success or failure;
     * NOT_MODIFIED extends the success streak; NOT_AUTHORIZED and other results reset the
     * remaining counters and add one to their own. Every non-success branch clears the row update
     * flags. For example three NOT_AUTHORIZED calls followed by a SUCCESS that parses leave
     * depthAuthFailures at 0 and depthSuccessStreak at 1.
     */
    public void processDepthResponse(RequestResponse requestResponse, Headers responseHeaders, String responseContent) {

        if (requestResponse.getResult() == RequestResult.SUCCESS) {

            depthAuthFailures = 0;
            depthConnectionFailures = 0;

            boolean needLevel = false;

            // Only the exact header value "true" enables single-row mode; a missing header or null
            // headers count as false.
            if (responseHeaders != null) {
                if ("true".equals(responseHeaders.get("need-depth"))) {
                    needLevel = true;
                }
            }

            try {
                JSONObject jsonObject = new JSONObject(responseContent);
                parseDepth(jsonObject, needLevel);
                // Stored whenever parseDepth returns, even when it skipped the body; null when
                // responseHeaders is null.
                depthEtag = responseHeaders != null ? responseHeaders.get("ETag") : null;
                depthParseFailures = 0;
                depthSuccessStreak++;
            } catch (Exception e) {
                depthParseFailures++;
                depthSuccessStreak = 0;
            }

        } else if (requestResponse.getResult() == RequestResult.NOT_AUTHORIZED) {

            clearUpdatedFlags();

            depthConnectionFailures = 0;
            depthParseFailures = 0;
            depthSuccessStreak = 0;
            depthAuthFailures++;

        } else if (requestResponse.getResult() == RequestResult.NOT_MODIFIED) {

            clearUpdatedFlags();

            depthConnectionFailures = 0;
            depthAuthFailures = 0;
            depthParseFailures = 0;
            depthSuccessStreak++;
        } else {

            clearUpdatedFlags();

            depthAuthFailures = 0;
            depthParseFailures = 0;
            depthSuccessStreak = 0;
            depthConnectionFailures++;
        }

        // Hangisi degisirse degissin ui update yap
        publishSnapshot();

    }

    /**
     * Mirrors processDepthResponse for the trade feed, using the need-akd header and a JSON array
     * body; unlike the depth method it leaves the depth update flags untouched on non-success
     * results.
     */
    public void processTransactionResponse(RequestResponse requestResponse, Headers responseHeaders, String responseContent) {

        if (requestResponse.getResult() == RequestResult.SUCCESS) {

            transactionAuthFailures = 0;
            transactionConnectionFailures = 0;

            boolean needLevel = false;

            if (responseHeaders != null) {
                if ("true".equals(responseHeaders.get("need-akd"))) {
                    needLevel = true;
                }
            }

            try {
                JSONArray jsonArray = new JSONArray(responseContent);
                parseTransactions(jsonArray, needLevel);
                transactionEtag = responseHeaders != null ? responseHeaders.get("ETag") : null;
                transactionParseFailures = 0;
                transactionSuccessStreak++;
            } catch (Exception e) {
                transactionParseFailures++;
                transactionSuccessStreak = 0;
            }


        } else if (requestResponse.getResult() == RequestResult.NOT_AUTHORIZED) {

            transactionConnectionFailures = 0;
            transactionParseFailures = 0;
            transactionAuthFailures++;
            transactionSuccessStreak = 0;

        } else if (requestResponse.getResult() == RequestResult.NOT_MODIFIED) {

            transactionConnectionFailures = 0;
            transactionAuthFailures = 0;
            transactionParseFailures = 0;
            transactionSuccessStreak++;
        } else {

            transactionAuthFailures = 0;
            transactionParseFailures = 0;
            transactionSuccessStreak = 0;
            transactionConnectionFailures++;
        }

        // Hangisi degisirse degissin ui update yap
        publishSnapshot();

    }

    /**
     * Decides first whether this body matches the current depthLimit, then merges every keyed row
     * into depthEntryMap and rebuilds levels. Streaks are counted before the skip checks, so
     * skipped bodies still move the limit. Example from depthLimit MAX_VALUE: bodies 1 to 3 with
     * needLevel true are skipped; the 4th makes depthFullStreak 4, sets depthLimit to 1, clears
     * depthEtag and is processed.
     */
    public void parseDepth(JSONObject jsonObject, boolean needLevel) throws JSONException {
        AppLogger.debug("SeldaLixRequestParser", "ParseDepthStart");
        if (Symbol.isEmpty(symbol)) {
            return;
        }

        if (needLevel) {
            depthPartialStreak = 0;
            depthFullStreak++;
        } else {
            depthFullStreak = 0;
            depthPartialStreak++;
        }

        // The first body fixes the starting limit from its own header.
        if (depthLimit == -1 && needLevel) {
            depthLimit = 1;
        } else if (depthLimit == -1) {
            depthLimit = Integer.MAX_VALUE;
        } else {
            // Reset edilen streakler ilk ayara donme zamanini belirliyor. Eger tam guncelleme isteklerinin
            // sayisi yeterli geldiyse isteklerimizi tek veriyi almak uzere degistiriyoruz eger eksiltme
            // isteklerinin sayisi yeterli geldiyse tekrar geri dondurerek tam verileri almaya donuyoruz.
            if (depthFullStreak >= 4 && depthLimit != 1) {
                depthLimit = 1;
                depthEtag = "";
            } else if (depthPartialStreak >= 4 && depthLimit == 1) {
                depthLimit = Integer.MAX_VALUE;
                depthEtag = "";
            }
        }

        // Eger ilk istenen veri bizim ihtiyacimiz olan degilse bosuna isliyoruz
        if (depthLimit == 1 && !needLevel) {
            return;
        }

        // Eger veri istenen veriden daha fazla donuyorsa bosuna isliyoruz
        if (depthLimit > 1 && needLevel) {
            return;
        }

        this.needDepth = needLevel;

        Iterator<?> keys = jsonObject.keys();

        // Clears every flag first so rows missing from this body are no longer marked as changed.
        clearUpdatedFlags();

        while (keys.hasNext()) {
            String key = (String) keys.next();
            if (StringUtils.isNotEmpty(key)) {

                JSONObject itemJson = jsonObject.getJSONObject(key);

                SeldaLixEntry seldaLixEntry = depthEntryMap.get(key);

                boolean isFirst = false;

                // A key seen for the first time is never marked updated, since there is no earlier
                // hash to compare with.
                if (seldaLixEntry == null) {
                    seldaLixEntry = new SeldaLixEntry(key);
                    isFirst = true;
                }

                int oldHash = seldaLixEntry.hashCode();

                // Missing fields fall back to 0 or an empty string instead of throwing; only
                // getJSONObject above throws, for a value that is not an object.
                seldaLixEntry.quantity = itemJson.optInt("qt", 0);
                seldaLixEntry.amount = itemJson.optInt("am", 0);
                seldaLixEntry.price = itemJson.optDouble("pr", 0D);
                seldaLixEntry.lastUpdate = itemJson.optString("cl", "");

                // Prices at or below 0.00001 show as "-"; otherwise the price is formatted with
                // the symbol's digit count.
                if (seldaLixEntry.price > 0.00001) {
                    FNumber priceNumber = FNumber.of(seldaLixEntry.price);
                    priceNumber.setDecimals(symbol.getDigitCount());
                    seldaLixEntry.priceText = priceNumber.toString();
                } else {
                    seldaLixEntry.priceText = "-";
                }
                if (seldaLixEntry.amount > 0) {
                    FNumber amountNumber = FNumber.of(seldaLixEntry.amount);
                    amountNumber.setDecimals(0);
                    seldaLixEntry.amountText = amountNumber.toIntegerString();
                } else {
                    seldaLixEntry.amountText = "-";
                }
                if (seldaLixEntry.quantity > 0) {
                    FNumber quantityNumber = FNumber.of(seldaLixEntry.quantity);
                    quantityNumber.setDecimals(0);
                    seldaLixEntry.quantityText = quantityNumber.toIntegerString();
                } else {
                    seldaLixEntry.quantityText = "-";
                }

                // Takes the digits of the key as the row number, so "b12" gives 12 and "a3" gives
                // 3.
                int level = NumberUtilities.toInt(key.replaceAll("[^0-9]", ""));

                if (level > maxLevelNumber) {
                    maxLevelNumber = level;
                }

                int newHash = seldaLixEntry.hashCode();

                // Marked as changed only when an existing entry's hash moved, so highlighting
                // follows changes in price, amount or update time.
                if (!isFirst && oldHash != newHash) {
                    seldaLixEntry.updated = true;
                } else {
                    seldaLixEntry.updated = false;
                }

                depthEntryMap.put(key, seldaLixEntry);


            }
        }

        // Builds rows 1 up to the smaller of maxLevelNumber and depthLimit; with depthLimit 1 and
        // maxLevelNumber 10 only row 1 is built. A row missing on one side gets a fresh entry
        // whose texts are "-".
        synchronized (lock) {
            AppLogger.error("SeldaLixRequestParser", "ParseTransaction Sync Start");
            levels.clear();
            for (int l = 1; l <= maxLevelNumber; l++) {
                if (l > depthLimit) {
                    break;
                }

                SeldaLixEntry entryBuy = depthEntryMap.get("b" + l);
                if (entryBuy == null) {
                    entryBuy = new SeldaLixEntry("b" + l);
                }

                SeldaLixEntry entrySell = depthEntryMap.get("a" + l);
                if (entrySell == null) {
                    entrySell = new SeldaLixEntry("a" + l);
                }

                SeldaLixLevel levelData = new SeldaLixLevel(entryBuy, entrySell);
                levels.add(levelData);
            }
            AppLogger.error("SeldaLixRequestParser", "ParseTransaction Sync End");
        }
        AppLogger.debug("SeldaLixRequestParser", "ParseDepthEnd");
    }

    /**
     * Converts each array element into a SeldaLixItem outside the lock, then merges the batch into
     * transactions under the lock, sorted by level from highest to lowest and cut to 100 items.
     */
    public void parseTransactions(JSONArray jsonArray, boolean needLevel) throws JSONException {
        AppLogger.debug("SeldaLixRequestParser", "ParseTransactionStart");
        if (Symbol.isEmpty(symbol)) {
            return;
        }

        this.needAkd = needLevel;

        List<SeldaLixItem> txItems = new ArrayList<SeldaLixItem>();

        for (int i = 0; i < jsonArray.length(); i++) {

            JSONObject item = jsonArray.getJSONObject(i);
            SeldaLixItem transaction = new SeldaLixItem();

            // The "clo" text goes into sellPrice and its digits later give the level; "pri" is
            // formatted with the symbol's digit count into buyQuantity and "amo" as a whole number
            // into buyPrice.
            transaction.sellPrice = item.optString("clo", "-");
            FNumber priceNumber = FNumber.parse(item.optString("pri", "-"));
            priceNumber.setDecimals(symbol.getDigitCount());
            transaction.buyQuantity = priceNumber.toString();
            FNumber amountNumber = FNumber.parse(item.optString("amo", "-"));
            amountNumber.setDecimals(0);
            transaction.buyPrice = amountNumber.toIntegerString();
            BuySellType.fromString(item.optString("dir", "-"));
            transaction.volume = item.optString("buc", "-");
            transaction.change = item.optString("sec", "-");
            transaction.level = NumberUtilities.toInt(transaction.sellPrice.replaceAll("[^0-9]", ""));

            // The "buc" and "sec" codes are looked up in the cloud trader list; the display name
            // is used when found, otherwise the raw code, and a blank result becomes "-".
            SymbolInfo sellQuantityInfo = propertyStore.getCloudTraderList().findByCode(transaction.volume);
            SymbolInfo changeRateInfo = propertyStore.getCloudTraderList().findByCode(transaction.change);

            transaction.sellQuantity = sellQuantityInfo != null ? sellQuantityInfo.getDisplayName() : transaction.volume;
            transaction.changeRate = changeRateInfo != null ? changeRateInfo.getDisplayName() : transaction.change;

            if (StringUtils.isEmptyOrNullLiteral(transaction.sellQuantity)) {
                transaction.sellQuantity = "-";
            }

            if (StringUtils.isEmptyOrNullLiteral(transaction.changeRate)) {
                transaction.changeRate = "-";
            }

            transaction.normalizeEmptyValues();
            txItems.add(transaction);
        }

        synchronized (lock) {
            AppLogger.error("SeldaLixRequestParser", "ParseTransaction Sync Start");
            transactions.addAll(txItems);
            // Compares rhs to lhs, giving descending order: stored levels 5 and 3 plus a new 7
            // become 7, 5, 3.
            Collections.sort(transactions, (lhs, rhs) -> NumberUtilities.compareInts(rhs.getLevel(), lhs.getLevel()));
            // A copy of the first 100 replaces the list, so items past the 100th, the lowest
            // levels, are dropped.
            if (transactions.size() > 100) {
                transactions = new ArrayList<SeldaLixItem>(transactions.subList(0, 100));
            }
            AppLogger.error("SeldaLixRequestParser", "ParseTransaction Sync End");
        }
        AppLogger.debug("SeldaLixRequestParser", "ParseTransactionEnd");
    }

    /**
     * Reports one snapshot with the most serious status: authorization, then connection, then
     * parse failures, each needing a counter at 4 on either feed, then SUCCESS when the snapshot
     * has data or either success streak is at least 2. If none apply the listener is not called,
     * but lastProcessTime is still updated.
     */
    public void publishSnapshot() {
        AppLogger.debug("SeldaLixRequestParser", "Process Start");
        long nowTime = System.currentTimeMillis();

        // Hizli updateleri ignorelayalim
        if (nowTime - lastProcessTime < 500L) {
            return;
        }

        // Herhangi bir yetkilendirme hatasi donduysa dataimizin ilgili parcasini temizliyoruz
        // Bu cok kritik, yetkilendirme hatasi gerceklestikten sonra dataya bagli islemlerin yapilmamasi icin data temizleniyor
        // ve callback haberdar ediliyor. Boylelikle kullanici yetki hatasi altinda data gostermemis oluyor.
        if (depthAuthFailures >= 4) {
            levels.clear();
        }

        if (transactionAuthFailures >= 4) {
            transactions.clear();
        }

        synchronized (lock) {
            AppLogger.error("SeldaLixRequestParser", "Process Sync Start");
            // The snapshot holds copies of both lists, so later rebuilds do not change what the
            // listener holds; the level and item objects themselves are shared.
            SeldaLixSnapshot snapshot = new SeldaLixSnapshot();
            snapshot.levels = new ArrayList<SeldaLixLevel>(levels);
            snapshot.transactions = new ArrayList<SeldaLixItem>(transactions);

            if (depthAuthFailures >= 4 || transactionAuthFailures >= 4) {
                // Requestlerimizden birisi yetkilendirme hatasi alirsa callbackten bildiriyoruz
                callback.onRequestResult(RequestResult.NOT_AUTHORIZED, snapshot);

            } else if (depthConnectionFailures >= 4 || transactionConnectionFailures >= 4) {
                // Requestlerimizden birisi baglanti hatasi alirsa callbackten bildiriyoruz
                callback.onRequestResult(RequestResult.FAIL_CONNECTION, snapshot);

            } else if (depthParseFailures >= 4 || transactionParseFailures >= 4) {
                // Requestlerimizden birisinin donen sonucu parse edilemezse callbackten bildiriyoruz
                callback.onRequestResult(RequestResult.FAIL_PARSE, snapshot);
            } else if (!snapshot.isEmpty() || transactionSuccessStreak >= 2 || depthSuccessStreak >= 2) {
                callback.onRequestResult(RequestResult.SUCCESS, snapshot);
            }

            lastProcessTime = System.currentTimeMillis();
            AppLogger.error("SeldaLixRequestParser", "Process Sync End");
        }
        AppLogger.debug("SeldaLixRequestParser", "Process End");
    }

    /**
     * Returns counters, streaks, ETags, throttle time, data and depth limit to their starting
     * values and switches to the new symbol; the callback stays set.
     */
    public void reset(Symbol symbol) {
        this.depthAuthFailures = 0;
        this.transactionAuthFailures = 0;
        this.depthConnectionFailures = 0;
        this.transactionConnectionFailures = 0;
        this.depthParseFailures = 0;
        this.transactionParseFailures = 0;
        this.depthSuccessStreak = 0;
        this.transactionSuccessStreak = 0;
        this.depthEtag = "";
        this.transactionEtag = "";
        this.lastProcessTime = 0L;
        this.levels.clear();
        this.transactions.clear();
        this.depthEntryMap.clear();
        this.maxLevelNumber = 0;
        this.depthLimit = -1;
        this.depthFullStreak = 0;
        this.depthPartialStreak = 0;
        this.symbol = symbol;
    }

    public void setCallback(DepthRequestListener callback) {
        this.callback = callback;
    }

    /**
     * Sets updated to false on every stored entry; levels already built keep the flags they
     * copied.
     */
    public void clearUpdatedFlags() {
        Set<Map.Entry<String, SeldaLixEntry>> entries = depthEntryMap.entrySet();
        Iterator<Map.Entry<String, SeldaLixEntry>> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, SeldaLixEntry> entry = iterator.next();
            entry.getValue().updated = false;
        }
    }

}
