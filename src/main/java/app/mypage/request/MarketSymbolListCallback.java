/*
 * Receives the events of a market symbol list request: its start, its failure, and the parsed
 * symbols with a status flag, which MarketSymbolListRequest sets false when the notallowed
 * response header reads as true.
 */
package app.mypage.request;

import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import java.util.List;

public interface MarketSymbolListCallback {

    void onRequestStart(
            RequestStartEvent requestStartEvent
    );

    void onRequestFail(RequestResponse response);

    void onSymbolsReceived(RequestResponse response, List<SymbolDataItem> symbols,
            boolean status);
}
