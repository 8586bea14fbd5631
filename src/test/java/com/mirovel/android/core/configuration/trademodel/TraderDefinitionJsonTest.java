package com.mirovel.android.core.configuration.trademodel;

import static org.junit.Assert.assertEquals;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class TraderDefinitionJsonTest {

    @Test
    public void aBrokerWithoutPortfolioColumnsIsReadAndWrittenBack() throws JSONException {
        JSONObject broker = new JSONObject("{\"id\":\"B1\",\"desc\":\"Aracı Kurum\","
                + "\"stockDailyOrders\":[],\"viopDailyOrders\":[],\"loginFields\":[]}");

        JSONObject written = TraderDefinition.parse(broker, false).toJSON();

        assertEquals("B1", written.getString("id"));
        assertEquals(0, written.getJSONObject("stockPortfolioColumns").getJSONArray("columns").length());
        assertEquals(0, written.getJSONObject("viopPortfolioColumns").getJSONArray("defaults").length());
    }
}
