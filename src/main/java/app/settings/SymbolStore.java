/*
 * Answers symbol lookups by group, exchange, code, name or ISIN against the SymbolCollection kept
 * in Storage. It also hands out the trade contract, trade stock and VIOP board lists. Each lookup
 * fetches the collection again through getSymbolListStore. LastModifiedStore relies on
 * isSymbolListEmpty to decide whether the symbol list timestamp may be used.
 */
package app.settings;

import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.model.SymbolCollection;
import com.mirovel.android.core.configuration.model.TradeContractCollection;
import com.mirovel.android.core.configuration.model.TradeStockList;
import com.mirovel.android.core.configuration.model.ViopSegments;
import com.mirovel.android.core.utilities.storage.ObjectStore;
import com.mirovel.android.core.utilities.storage.Storage;

import java.util.List;

public class SymbolStore {
    protected Storage storage;

    protected ObjectStore prefs;

    protected SymbolStore(Storage storage, ObjectStore prefs) {
        this.storage = storage;
        this.prefs = prefs;
    }

    public static SymbolStore create(Storage storage, ObjectStore prefs){
        return new SymbolStore(storage, prefs);
    }

    public List<Symbol> getSymbolsByGroup(Group group){
        // group.getId() is called directly, so a null group throws NullPointerException.
        return getSymbolsByGroupId(group.getId());
    }

    public List<Symbol> getSymbolsByGroupId(String groupId){
        return getSymbolListStore().getByGroupId(groupId);
    }

    public List<Symbol> getSymbolsByExchange(String exchange){
        return getSymbolListStore().getByExchange(exchange);
    }

    public List<Symbol> getAllSymbols(){
        return getSymbolListStore().getAll();
    }

    public Symbol getSymbolByCode(String code){
        return getSymbolListStore().getByCode(code);
    }

    public Symbol getSymbolByName(String code){
        return getSymbolListStore().getByName(code);
    }

    public Symbol getSymbolByIsin(String code){
        return getSymbolListStore().getByIsin(code);
    }

    public SymbolCollection getSymbolListStore(){
        // Every symbol method goes through here. A missing key yields SymbolCollection.EMPTY, so
        // lookups run against an empty collection instead of failing on null.
        return storage.getOrDefault(SymbolCollection.class, "PD_SYMBOL_LIST", SymbolCollection.EMPTY);
    }

    public TradeContractCollection getTradeContractList(){
        TradeContractCollection value = storage.get(TradeContractCollection.class, "SP_TRADE_CONTRACT_LIST");
        // A missing list is replaced by an empty one and stored, so the next call reads it back;
        // getTradeStockList follows the same pattern.
        if(value == null) {
            value = TradeContractCollection.create();
            storage.putCachedObject(TradeContractCollection.class, "SP_TRADE_CONTRACT_LIST", value);
        }
        return value;
    }

    public TradeStockList getTradeStockList(){
        TradeStockList value = storage.get(TradeStockList.class, "SP_TRADE_STOCK_LIST");
        if(value == null) {
            value = TradeStockList.create();
            storage.putCachedObject(TradeStockList.class, "SP_TRADE_STOCK_LIST", value);
        }
        return value;
    }

    public ViopSegments getViopBoardList(){
        // Returns null when no board list is stored.
        return storage.get(ViopSegments.class, "SP_VIOP_BOARD_LIST");
    }

    public boolean isSymbolListEmpty(){
        return SymbolCollection.isEmpty2(getSymbolListStore());
    }

    public Symbol getSymbol(String code){
        // Looks the code up without validation; use the two-argument form to pass validate through
        // to SymbolCollection.find.
        return getSymbol(code, false);
    }

    public Symbol getSymbol(String code, boolean validate){
        return getSymbolListStore().find(code, validate);
    }

    public Symbol getSymbols(String format, String... list){
        // Passes the format and code array straight to findMany and returns the single Symbol it
        // yields.
        return getSymbolListStore().findMany(format, list);
    }

    // new settings were saved: nothing of them is held here, every getter reads the storage anew
    public void clearPagingState() {
    }

    public void clearPagingCache() {
    }

    public void clearPagingIndex() {
    }

    public void clearPagingSize() {
    }
}
