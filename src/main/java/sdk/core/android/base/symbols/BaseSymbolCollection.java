package sdk.core.android.base.symbols;

import com.mirovel.android.core.configuration.model.Symbol;

import java.util.List;

import app.symbols2.SymbolCollection;

/**
 * The SDK's symbol collection: the indexed collection with the lookups the symbol store asks by.
 */
public abstract class BaseSymbolCollection<T extends Symbol> extends SymbolCollection<T> {

    protected BaseSymbolCollection(T defaultSymbol) {
        super(defaultSymbol);
    }

    public static boolean isEmpty2(BaseSymbolCollection<?> collection) {
        return collection == null || collection.size() == 0;
    }

    public List<T> getAll() {
        return getSymbols();
    }

    /**
     * The symbols of an exchange (search market id).
     */
    public List<T> getByExchange(String exchange) {
        return getByMarketId(exchange);
    }

    /**
     * The symbol of that code, else the one that any other of its codes names.
     */
    public T getByName(String name) {
        T symbol = getByCode(name);
        return Symbol.isEmpty(symbol) ? find(name, false) : symbol;
    }

    /**
     * The symbol that one of its codes (cloud, code, mobile, alarm, continuous) names.
     */
    public T getByIsin(String code) {
        return find(code, false);
    }

    /**
     * The symbol of that code among those of the given serial codes.
     */
    public T findMany(String code, String... serialCodes) {
        return findBySerialCode(code, serialCodes);
    }

    public boolean contains(T symbol) {
        return symbol != null && !Symbol.isEmpty(getByCode(symbol.getCode()));
    }
}
