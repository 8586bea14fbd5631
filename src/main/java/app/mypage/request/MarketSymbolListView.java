/*
 * Lists the calls that set up a symbol list request task: fields by slot or by name, the last slot
 * index, the callback, the market and the limit.
 */
package app.mypage.request;

import com.mirovel.android.core.configuration.model.Market;
import com.mirovel.android.core.utilities.request.RequestTask;

public interface MarketSymbolListView extends RequestTask {

    void addField(String field);

    void setField(int i, String value);

    void setFieldCount(int lastIndex);

    void setCallback(MarketSymbolListCallback callback);

    void setMarket(Market market);

    void setLimit(int limit);
}
