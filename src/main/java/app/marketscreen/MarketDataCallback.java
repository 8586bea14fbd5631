/*
 * Receives MarketScreen's results: market info, loaded column config, request start and failure,
 * and symbol lists.
 */
package app.marketscreen;

import com.mirovel.android.core.configuration.model.ColumnList;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import java.util.List;

public abstract class MarketDataCallback {

    public abstract void onMarketInfo(String code, String desc, String licenseDesc);
    public abstract void onConfigLoaded(ColumnList selectedFields);
    public abstract void onRequestFail(RequestResponse requestResponse);
    public abstract void onSymbolsLoaded(RequestResponse requestResponse, List<SymbolDataItem> itemList);
    /**
     * This hook is optional and does nothing by default. MarketScreen submits it right after
     * onSymbolsLoaded for each result and adds the listChanged flag.
     */
    public void onSymbolsUpdated(RequestResponse requestResponse, List<SymbolDataItem> itemList, boolean listChanged) {}
    public abstract void onRequestStart(RequestStartEvent requestStartEvent);

}
