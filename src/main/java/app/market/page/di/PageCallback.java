/*
 * Callback contract through which the presenter reports request start and failure, cleared lists,
 * column configuration, server messages and loaded symbols back to the page's view.
 */
package app.market.page.di;

import com.mirovel.android.core.configuration.model.ColumnList;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import java.util.List;

public interface PageCallback {

  void onRequestStart(RequestStartEvent requestStartEvent);

  void onRequestFail(RequestResponse requestResponse);

  void onCleared();

  void onConfig(ColumnList columnList);

  void onMessage(String messageText);

  void onSymbolsLoaded(RequestResponse requestResponse, List<SymbolDataItem> list);
}
