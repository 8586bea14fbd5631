/*
 * Receives symbol lookup outcomes: on success, the loaded MarketSymbolList with its response; on
 * failure, the response with an error message.
 */
package app.symbolsearch;

import com.mirovel.android.core.modulesportal.marketandmypage.model.MarketSymbolList;
import com.mirovel.android.core.utilities.request.response.RequestResponse;

public interface SymbolByNameCallback {
    void onSymbolsLoaded(RequestResponse resp, MarketSymbolList model);

    void onFailure(RequestResponse resp, String msg);
}
