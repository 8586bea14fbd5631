/*
 * Assembles an ordered list of chart bars from one JSON array of bar events plus, for each symbol
 * cloud code, a JSON array of that symbol's price records. Each event is wrapped in a BarBuilder
 * indexed by its "e"."d" timestamp. Symbol records are attached to the builder with the same "d",
 * and each builder is then turned into a ChartBar using the request. Parsing is lenient: failures
 * are logged and the offending item is skipped rather than failing the series.
 */
package com.mirovel.android.core.modulesportal.chart.model;

import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.utilities.collections.OrderedMap;
import com.mirovel.android.core.utilities.date.FDate;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChartBarSeries {

    private List<ChartBar> bars;

    private ChartBarSeries(List<ChartBar> bars) {
        this.bars = bars;
    }

    public static ChartBarSeries fromJson(ChartRequest request, JSONArray data, OrderedMap<String, JSONArray> cloudData) {
        List<ChartBar> bars = new ArrayList<ChartBar>();
        OrderedMap<Long, BarBuilder> m = new OrderedMap<Long, BarBuilder>();

        for (int i = 0; i < data.length(); i++) {
            try {
                JSONObject eventData = data.getJSONObject(i);
                BarBuilder b = new BarBuilder();
                b.setBar(eventData);
                // The event timestamp is the join key for symbol records; an event without "e"."d"
                // is logged and dropped.
                m.put(eventData.getJSONObject("e").getLong("d"), b);
            } catch (Exception e) {
                AppLogger.throwable(e);
            }
        }

        for (int j = 0; j < cloudData.size(); j++) {
            try {
                String symbolCode = cloudData.keyAt(j);
                JSONArray cloudList = cloudData.getValueAt(j);
                // Records whose date matches no event are ignored. The try encloses this whole
                // loop, so one bad record stops the remaining records of that symbol.
                for (int k = 0; k < cloudList.length(); k++) {
                    long date = cloudList.getJSONObject(k).getLong("d");
                    BarBuilder b = m.get(date);
                    if (b != null) {
                        b.putIndicator(symbolCode, cloudList.getJSONObject(k));
                    }
                }
            } catch (Exception e) {
                AppLogger.throwable(e);
            }
        }
        for (int l = 0; l < m.size(); l++) {
            try {
                BarBuilder b = m.getValueAt(l);
                // A bar that fails to parse, for example one lacking "r", is left out, so the
                // result can have fewer bars than events.
                ChartBar bar = ChartBar.fromJson(request, b.bar, b.indicatorData);
                bars.add(bar);
            } catch (Exception e) {
                AppLogger.throwable(e);
            }
        }
        return new ChartBarSeries(bars);
    }

    public List<ChartBar> getBars() {
        // Returns a copy, so callers cannot reorder or edit the series' own list.
        return new ArrayList<ChartBar>(bars);
    }

    public FDate getFirstDate() {
        if (bars.size() > 0) {
            ChartBar firstItem = bars.get(0);
            return firstItem.getDate();
        }
        // Null when the series is empty; getLastDate behaves the same way.
        return null;
    }

    public FDate getLastDate() {
        if (bars.size() > 0) {
            ChartBar lastItem = bars.get(bars.size() - 1);
            return lastItem.getDate();
        }
        return null;
    }

    @Override
    public String toString() {
        return "";
    }

    private static class BarBuilder {

        private OrderedMap<String, JSONObject> indicatorData;
        private JSONObject bar;

        private BarBuilder() {
            indicatorData = new OrderedMap<String, JSONObject>();
        }

        public void putIndicator(String symbol, JSONObject data) {
            indicatorData.put(symbol, data);
        }

        public void setBar(JSONObject bar) {
            this.bar = bar;
        }

        @Override
        public String toString() {
            return "";
        }
    }


}
