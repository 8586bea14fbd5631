/*
 * Receives the events of a signal list request: its start, its failure, and the received signals
 * as SymbolDataItem objects together with the response they came from.
 */
package app.mypage.request;

import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import java.util.List;

public interface SignalListCallback {

    void onRequestStart(
            RequestStartEvent requestStartEvent
    );

    void onRequestFail(RequestResponse response);

    void
    onSignalsReceived(RequestResponse response, List<SymbolDataItem> symbols);
}
