/*
 * Sends subscription tracking events to the Adjust SDK; each enum constant holds the event token
 * it reports under.
 */
package com.mirovel.android.bigpara.utils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.mirovel.android.core.utilities.model.NameValue;

import java.util.List;

public class FAdjust {

    public enum Type {
        LICENSE_MONTH("<ADJUST_EVENT_TOKEN_LICENSE_MONTH>"),
        LICENSE_3_MONTH("<ADJUST_EVENT_TOKEN_LICENSE_3_MONTH>"),
        LICENSE_6_MONTH("<ADJUST_EVENT_TOKEN_LICENSE_6_MONTH>"),
        LICENSE_ANUAL("<ADJUST_EVENT_TOKEN_LICENSE_ANUAL>"),
        LICENSE_BUY("<ADJUST_EVENT_TOKEN_LICENSE_BUY>");

        private String type;

        Type(String type) {
            this.type = type;
        }
    }

    /**
     * A null type sends nothing. Null values add no callback parameters, and a null revenue leaves
     * the event without revenue, so currency is used only together with revenue. Example:
     * LICENSE_MONTH with revenue 9.99 tracks one event carrying that amount.
     */
    public static void track(Type type, List<NameValue> values, Double revenue, String currency) {
        if(type != null) {
            AdjustEvent event = new AdjustEvent(type.type);

            if(values != null) {
                for (NameValue nameValue : values) {
                    event.addCallbackParameter(nameValue.getName(), nameValue.getValue());
                }
            }

            if(revenue != null) {
                event.setRevenue(revenue, currency);
            }

            Adjust.trackEvent(event);
        }
    }
}
