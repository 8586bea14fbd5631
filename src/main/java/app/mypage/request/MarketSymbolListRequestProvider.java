/*
 * Declares get(), through which MarketSymbolListPresenterFactory hands out configured requests.
 */
package app.mypage.request;

public interface MarketSymbolListRequestProvider {

    MarketSymbolListRequest get();
}
