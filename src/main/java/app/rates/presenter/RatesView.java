/*
 * Receives the three outcomes the presenter relays: loading, a failed result, or parsed rates.
 */
package app.rates.presenter;

import app.rates.model.SymbolRatesList;

import com.mirovel.android.core.utilities.request.RequestResult;

public interface RatesView {

    void onLoading();

    void onError(RequestResult result);

    void onData(SymbolRatesList data);
}
