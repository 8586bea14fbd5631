/*
 * Holds one closing price read from a JSON quote object.
 */
package app.rates.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Quote {

    private double close;

    private Quote(double open, double close) {
        this.close = close;
    }

    /**
     * Both "cl" and "c" must be numeric or getDouble throws JSONException; only the "c" value is
     * kept, as the close.
     */
    public static Quote parse(JSONObject jsonObject) throws JSONException {
        return new Quote(jsonObject.getDouble("cl"), jsonObject.getDouble("c"));
    }

    public double getClose() {
        return close;
    }
}
