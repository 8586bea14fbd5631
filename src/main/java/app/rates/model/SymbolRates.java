/*
 * Parses one symbol's entry from a JSON array into its own quote plus one quote per requested
 * currency, keeping the currencies in request order.
 */
package app.rates.model;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.date.FDate;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SymbolRates {

    private Symbol symbol;
    private Quote rates;
    private Map<Symbol, Quote> ratesBySymbol;

    private SymbolRates(Symbol symbol, Quote rates, FDate date, Map<Symbol, Quote> ratesBySymbol) {
        this.symbol = symbol;
        this.rates = rates;
        this.ratesBySymbol = ratesBySymbol;
    }

    public static SymbolRates create(Symbol symbol, Quote rates, FDate date, Map<Symbol, Quote> ratesBySymbol) {
        return new SymbolRates(symbol, rates, date, ratesBySymbol);
    }

    /**
     * Reads element 1 of the array, not element 0, taking the symbol's quote from it, the
     * timestamp in "d" and the currency list in "cur"; a missing key or a shorter array throws
     * JSONException.
     */
    public static SymbolRates parse(Symbol symbol, List<Symbol> currencies, JSONArray jsonArray) throws JSONException {
        JSONObject jObj = jsonArray.getJSONObject(1);
        Quote rates = Quote.parse(jObj);
        FDate date = DateUtils.toDate(jObj.getLong("d"));

        Map<Symbol, Quote> ratesBySymbol = new LinkedHashMap<>();

        JSONArray jsCurrencyArr = jObj.getJSONArray("cur");

        // Matches each requested currency against every "cur" entry by its "n" name; a currency
        // with no match is left out of the map, and if two entries share a name the later one
        // wins.
        for (Symbol cur : currencies) {
            for (int i = 0; i < jsCurrencyArr.length(); i++) {
                if (cur.getCloudCode().equals(jsCurrencyArr.getJSONObject(i).getString("n"))) {
                    ratesBySymbol.put(cur, Quote.parse(jsCurrencyArr.getJSONObject(i)));
                }
            }
        }

        return create(symbol, rates, date, ratesBySymbol);
    }

    public Map<Symbol, Quote> getRatesBySymbol() {
        return ratesBySymbol;
    }

    public Symbol getSymbol() {
        return symbol;
    }

    public Quote getRates() {
        return rates;
    }
}
