/*
 * Holds one portfolio position: a Symbol, a held amount and a price. The price stays a weighted
 * average when more is added. It round-trips through org.json with the keys symbol, amount and
 * price. The display getters format the raw doubles with FNumber. Callers build instances through
 * the static create methods, and the parcel reader fills the fields of a no-argument instance
 * directly.
 */
package com.mirovel.android.bigpara.model.tools.investments;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.number.FNumber;
import com.mirovel.android.core.utilities.storage.json.JsonObjectStorable;

import org.json.JSONException;
import org.json.JSONObject;

public class Investment extends JsonObjectStorable {

    protected Symbol symbol;
    protected double amount;
    protected double price;

    protected Investment() {

    }

    protected Investment(Symbol symbol, double amount, double price) {
        this.symbol = symbol;
        this.amount = amount;
        this.price = price;
    }

    public static Investment create(Symbol symbol, double amount, double price) {
        return new Investment(symbol, amount, price);
    }

    /**
     * The symbol is left null, so getSymbol returns null for this instance until the fields are
     * filled.
     */
    public static Investment createEmpty() {
        Investment investment = new Investment();
        investment.symbol = null;
        investment.amount = 0d;
        investment.price = 0d;
        return investment;
    }

    public static Investment createFromJSON(JSONObject jsonObject) throws JSONException {
        Investment investment = new Investment();
        investment.fromJSON(jsonObject);
        return investment;
    }


    // Adds to the position and recomputes the average buy price.
    public void add(double amount, double price) {
        // The old amount must still be in place here, which is why amount is updated after this
        // line. Example: 10 held at 5.0, add 30 at 7.0, gives (50 + 210) / 40 = 6.5, then the
        // amount becomes 40.
        this.price = ((this.price * this.amount) + (price * amount)) / (this.amount + amount);
        this.amount += amount;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // The keys must match those written by toJSON. getJSONObject and getDouble throw
        // JSONException when a key is missing or has the wrong type.
        symbol = Symbol.createFromJSON(jsonObject.getJSONObject("symbol"));
        amount = jsonObject.getDouble("amount");
        price = jsonObject.getDouble("price");
    }

    public double getAmount() {
        return amount;
    }

    public String getAmountDisplay() {
        return FNumber.of(amount).toString();
    }

    public double getPrice() {
        return price;
    }

    public String getPriceDisplay() {
        return FNumber.of(price).toString();
    }

    public Symbol getSymbol() {
        return symbol;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        return new JSONObject()
                .put("symbol", symbol.toJSON())
                .put("amount", amount)
                .put("price", price);
    }
}
