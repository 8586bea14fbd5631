/*
 * Adds symbols to and removes them from the user's cached page list. BIST symbols, and BIST_ENDEKS
 * ones on removal, go to the server first through one shared edit request, and the cache changes
 * only when that request's callback reports success. Other symbols change the cache directly.
 * Limit and login checks tell the listener directly, while request events and applied changes
 * reach it through runOnExecutor.
 */
package com.mirovel.android.bigpara.watchlist.edit;

import com.mirovel.android.bigpara.model.main.mypage.model.WatchlistEdit;
import com.mirovel.android.bigpara.model.main.mypage.model.WatchlistEditResult;
import com.mirovel.android.bigpara.model.main.mypage.model.WatchlistEditType;
import com.mirovel.android.bigpara.core.CoreHolder;
import com.mirovel.android.bigpara.core.PreferencesStore;
import com.mirovel.android.bigpara.watchlist.requests.WatchlistEditRequest;
import com.mirovel.android.bigpara.watchlist.requests.WatchlistEditRequestCallback;
import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.RequestResult;

import core.CoreSdk;
import app.settings.AppCache;
import app.settings.PortalPropertyStore;
import d.a.a.a.y.text.StringUtils;

public class WatchlistEditPresenter extends AsyncBase {

    /**
     * One edit request object is reused for every server edit, with its parameters set just before
     * each execution.
     */
    private WatchlistEditRequest view;

    private AppCache watchlistData;

    private RequestExecutor requestQueue;

    private WatchlistEditListener listener;

    private PreferencesStore userSession;


    /**
     * The callback field initializer has already run, so a non-null callback is attached here.
     * watchlistPropertiesHelper is not stored.
     */
    protected WatchlistEditPresenter(PreferencesStore userSession, RequestExecutor executor, WatchlistEditRequest watchlistEditRequest, WatchlistEditListener listener, AppCache watchlistData,
                                     PortalPropertyStore watchlistPropertiesHelper) {
        this.requestQueue = executor;
        this.view = watchlistEditRequest;
        watchlistEditRequest.setListener(callback);
        this.listener = listener;
        this.watchlistData = watchlistData;
        this.userSession = userSession;
    }

    public static WatchlistEditPresenter create(WatchlistEditListener listener) {
        return WatchlistEditPresenterComponent.builder().setAppComponent(CoreSdk.getModule())
                .setService(CoreHolder.get())
                .setModule(new WatchlistEditModule(listener))
                .build()
                .get();
    }

    /**
     * The size check comes first, so with 100 entries onMaxReached fires even for a logged-out
     * user. Example: with 99 entries one more add is allowed; with 100 it is rejected.
     */
    public void addSymbol(Symbol symbol) {

        if (watchlistData.getMyPages().size() < 100) {

            if (userSession.getUser() != null) {

                if (isBistSymbol(symbol)) {
                    view.setParams(WatchlistEdit.add(symbol, userSession.getUser().getUserId()));

                    requestQueue.executeSingleRequest(view);

                } else {
                    applyAdd(symbol);
                }

            } else {
                listener.onSessionMissing();
            }
        } else {
            listener.onMaxReached();
        }
    }

    /**
     * Relies on the page list's contains, so matching follows that list's equality rules.
     */
    public boolean containsSymbol(Symbol symbol) {
        return watchlistData.getMyPages().contains(symbol);
    }

    /**
     * BIST's id is the receiver, so a null group id counts as non-BIST.
     */
    private boolean isBistSymbol(Symbol symbol) {

        if (Group.BIST.getId().equals(symbol.getGroupId())) {
            return true;
        } else {
            return false;
        }
    }

    private void notifyAdded(Symbol symbol) {
        listener.onSymbolChanged(WatchlistEditType.ADD, symbol);
    }

    private void notifyRemoved(Symbol symbol) {
        listener.onSymbolChanged(WatchlistEditType.REMOVE, symbol);
    }

    public void removeSymbol(Symbol symbol) {

        if (userSession.getUser() != null) {

            // Unlike isBistSymbol, the symbol's group id is the receiver here, so it must not be
            // null. BIST_ENDEKS removals also go through the server.
            if (symbol.getGroupId().equals(Group.BIST.getId())||symbol.getGroupId().equals(Group.BIST_ENDEKS.getId())) {
                view.setParams(WatchlistEdit.remove(symbol, userSession.getUser().getUserId()));
                requestQueue.executeSingleRequest(view);
            } else {
                applyRemove(symbol);
            }
        } else {
            listener.onSessionMissing();
        }
    }

    /**
     * Runs on the caller's thread for local edits and on the request callback's thread after a
     * server success; only the listener notification is posted.
     */
    private void applyAdd(Symbol symbol) {

        watchlistData.getMyPages().add(symbol);

        watchlistData.persistMyPageList();

        runOnExecutor(() -> notifyAdded(symbol));
    }

    private void applyRemove(Symbol symbol) {

        watchlistData.getMyPages().remove(symbol);

        watchlistData.persistMyPageList();

        runOnExecutor(() -> notifyRemoved(symbol));
    }

    private WatchlistEditRequestCallback callback = new WatchlistEditRequestCallback() {
        @Override
        public void onRequestFail(WatchlistEdit request, RequestResult result, int status, String message, String error) {
            runOnExecutor(() -> notifyRequestFail(request, result));
        }

        @Override
        public void onRequestStart() {
            runOnExecutor(() -> notifyRequestStart());
        }

        @Override
        public void onSuccess(WatchlistEditResult result) {
            if (result.isSuccess()) {
                // Any type other than ADD is treated as a removal.
                if (result.getRequest().getType() == WatchlistEditType.ADD) {
                    applyAdd(result.getRequest().getSymbol());
                } else {
                    applyRemove(result.getRequest().getSymbol());
                }
            } else {

                // An empty result string falls back to the fixed message.
                String message = StringUtils.isNotEmpty(result.getResultString()) ? result.getResultString() : "Sayfam d\u00fczenlenirken bir hata olu\u015ftu, l\u00fctfen tekrar deneyiniz";

                runOnExecutor(() -> notifyError(result, message));

            }
        }

        private void notifyRequestFail(WatchlistEdit request, RequestResult result) {
            listener.onRequestFail(request.getType(), request.getSymbol(), result);
        }

        private void notifyError(WatchlistEditResult result, String message) {
            listener.onError(result.getRequest().getType(), result.getRequest().getSymbol(), message);
        }

        private void notifyRequestStart() {
            listener.onRequestStart();
        }

    };
}
