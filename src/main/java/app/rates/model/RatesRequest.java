/*
 * Carries the symbols, currencies, date range and count for a rates query, and turns the symbols
 * and currencies into form parameters for the request executor.
 */
package app.rates.model;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.request.RequestParameters;

import java.util.List;

public class RatesRequest {

    private List<Symbol> symbols;
    private List<Symbol> currencies;
    private FDate from;
    private FDate to;
    private int count;

    private RatesRequest(List<Symbol> symbols, List<Symbol> currencies, FDate from, FDate to, int count) {

        // At most ten symbols are kept: with twelve, subList(0, 10) keeps the first ten, and as a
        // view it still reads through the caller's list.
        if (symbols.size() > 10) {
            this.symbols = symbols.subList(0, 10);
        } else {
            this.symbols = symbols;
        }

        this.currencies = currencies;
        this.from = from;
        this.to = to;
        this.count = count;
    }

    public static RatesRequest create(List<Symbol> symbols, List<Symbol> currencies, FDate from, FDate to, int count) {
        return new RatesRequest(symbols, currencies, from, to, count);
    }

    public List<Symbol> getCurrencies() {
        return currencies;
    }

    public FDate getFrom() {
        return from;
    }

    public int getCount() {
        return count;
    }

    /**
     * Adds one "c" entry per kept symbol and one "cur" entry per currency, each by cloud code,
     * then "at" set to "true"; the dates and count are not sent.
     */
    public RequestParameters toRequest() {
        RequestParameters.FormBuilder requestBuilder = RequestParameters.newFormBuilder();

        for (Symbol symbol : symbols) {
            requestBuilder.add("c", symbol.getCloudCode());
        }

        for (Symbol symbol : currencies) {
            requestBuilder.add("cur", symbol.getCloudCode());
        }

        requestBuilder.add("at", "true");

        return requestBuilder.build();
    }

    public List<Symbol> getSymbols() {
        return symbols;
    }

    public FDate getTo() {
        return to;
    }
}
