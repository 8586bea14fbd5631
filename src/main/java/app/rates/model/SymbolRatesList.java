/*
 * Builds one SymbolRates per requested symbol from a JSON body keyed by cloud code, and sorts that
 * list by closing price.
 */
package app.rates.model;

import com.mirovel.android.core.configuration.model.Symbol;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SymbolRatesList {

    private List<SymbolRates> items;

    private SymbolRatesList(List<SymbolRates> items) {
        this.items = items;
    }

    public static SymbolRatesList parse(List<Symbol> symbols, List<Symbol> currencies, JSONObject body) throws JSONException {

        List<SymbolRates> items = new ArrayList<>();

        // Output follows the order of the symbols list; a symbol whose cloud code is absent from
        // the body makes getJSONArray throw and aborts the whole parse.
        for (Symbol symbol : symbols) {
            items.add(SymbolRates.parse(symbol, currencies, body.getJSONArray(symbol.getCloudCode())));
        }

        return new SymbolRatesList(items);
    }

    public List<SymbolRates> getItems() {
        return items;
    }

    /**
     * Sorts the held list in place and returns that same list, so a later sort reorders what
     * earlier callers received.
     */
    public List<SymbolRates> sortByValueDesc() {
        Collections.sort(items, (o1, o2) -> Double.compare(o2.getRates().getClose(), o1.getRates().getClose()));
        return items;
    }

    public List<SymbolRates> sortByValueAsc() {
        Collections.sort(items, (o1, o2) -> Double.compare(o1.getRates().getClose(), o2.getRates().getClose()));
        return items;
    }

}
