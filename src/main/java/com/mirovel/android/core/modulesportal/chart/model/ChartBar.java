/*
 * Builds one chart bar from a server JSON event: price and volume fields come from its "e" object,
 * indicator results from its "r" object, and per-symbol prices from a map keyed by cloud code. The
 * request decides which indicators and symbols appear. Every bar therefore carries one entry for
 * each requested indicator key and each requested symbol, with zero placeholders when data is
 * absent. Instances are created only through fromJson and have no setters.
 */
package com.mirovel.android.core.modulesportal.chart.model;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.collections.OrderedMap;
import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.date.FDate;

import org.json.JSONException;
import org.json.JSONObject;

public class ChartBar {

    private FDate date;

    private Double volume;
    private Double open;
    private Double high;
    private Double low;
    private Double close;

    /**
     * Keyed by IndicatorConfig.getKey(), in the request's indicator order.
     */
    private OrderedMap<String, IndicatorValues> indicators;

    /**
     * Keyed by Symbol.getCloudCode(), in the request's symbol order.
     */
    private OrderedMap<String, SymbolPrice> symbolPrices;

    private ChartBar(FDate date,
                     Double amount,
                     Double volume,
                     Double open,
                     Double high,
                     Double low,
                     Double close,
                     OrderedMap<String, IndicatorValues> indicators,
                     OrderedMap<String, SymbolPrice> symbolPrices) {

        this.date = date;
        this.volume = volume;
        this.open = open;
        this.high = high;
        this.low = low;
        this.close = close;

        this.indicators = indicators;
        this.symbolPrices = symbolPrices;
    }

    /**
     * Throws JSONException when data lacks an "r" or "e" object. Numeric fields in "e" that are
     * missing or non-numeric default to 0, and a missing "d" gives DateUtils.toDate(0). cloudData
     * must be keyed by the same cloud codes the request's symbols report, or those symbols fall
     * back to zero prices.
     */
    public static ChartBar fromJson(ChartRequest request, JSONObject data, OrderedMap<String, JSONObject> cloudData) throws JSONException {
        JSONObject indicatorValues = data.getJSONObject("r");
        JSONObject barValue = data.getJSONObject("e");

        double amount = barValue.optDouble("a", 0D);
        double volume = barValue.optDouble("v", 0D);
        double open = barValue.optDouble("o", 0D);
        double high = barValue.optDouble("h", 0D);
        double low = barValue.optDouble("l", 0D);
        double close = barValue.optDouble("c", 0D);
        FDate date = DateUtils.toDate(barValue.optLong("d", 0L));

        OrderedMap<String, IndicatorValues> indicatorValuesTmp = new OrderedMap<String, IndicatorValues>();

        for (int i = 0; i < request.getIndicators().size(); i++) {
            IndicatorConfig config = request.getIndicators().get(i);
            // A request for SMA with per 20 looks up "r" under its key "SMA=per:20". If the server
            // omitted it, IndicatorValues.zero supplies 0 for each field of the type.
            if (indicatorValues.has(config.getKey())) {
                IndicatorValues values = IndicatorValues.fromJson(config, indicatorValues.getJSONObject(config.getKey()));
                indicatorValuesTmp.put(config.getKey(), values);
            } else {
                indicatorValuesTmp.put(config.getKey(), IndicatorValues.zero(config));
            }
        }

        OrderedMap<String, SymbolPrice> symbolPriceTmp = new OrderedMap<String, SymbolPrice>();


        for (int i = 0; i < request.getSymbols().size(); i++) {
            Symbol symbol = request.getSymbol(i);
            // A malformed record for a present symbol throws from SymbolPrice.fromJson and aborts
            // the whole bar.
            if (cloudData.containsKey(symbol.getCloudCode())) {
                SymbolPrice p = SymbolPrice.fromJson(symbol, cloudData.get(symbol.getCloudCode()));
                symbolPriceTmp.put(symbol.getCloudCode(), p);
            } else {
                symbolPriceTmp.put(symbol.getCloudCode(), SymbolPrice.zero(symbol));
            }
        }

        return new ChartBar(date, amount, volume, open, high, low, close, indicatorValuesTmp, symbolPriceTmp);
    }


    public Double getClose() {
        return close;
    }

    public FDate getDate() {
        return date;
    }

    public OrderedMap<String, SymbolPrice> getSymbolPrices() {
        return symbolPrices;
    }

    public Double getHigh() {
        return high;
    }

    public OrderedMap<String, IndicatorValues> getIndicators() {
        return indicators;
    }

    public Double getLow() {
        return low;
    }

    public Double getOpen() {
        return open;
    }

    public Double getVolume() {
        return volume;
    }

    @Override
    public String toString() {
        return "";
    }


}
