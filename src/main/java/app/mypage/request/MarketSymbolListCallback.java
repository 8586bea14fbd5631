package app.mypage.request;

import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import java.util.List;

public interface MarketSymbolListCallback {

    void onRequestError(
            RequestStartEvent requestStartEvent
    );

    void onRequestSuccess(RequestResponse response);

    void onSymbolsReceived(RequestResponse response, List<SymbolDataItem> symbols,
            boolean status);
}
