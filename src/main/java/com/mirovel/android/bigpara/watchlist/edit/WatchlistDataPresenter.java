/*
 * Keeps the user's locally cached watchlist in step with the list held on the server.
 * refreshIfStale or requestWatchlist runs a fetch for a logged-in user and stamps the request time
 * in storage. The request reports back through the listener, which merges the returned symbols
 * into the cache with syncSymbols and then signals completion. Success and error paths all end in
 * onComplete, which is posted through runOnExecutor.
 */
package com.mirovel.android.bigpara.watchlist.edit;

import com.mirovel.android.bigpara.core.CoreHolder;
import com.mirovel.android.bigpara.core.PreferencesStore;
import com.mirovel.android.bigpara.watchlist.requests.WatchlistListener;
import com.mirovel.android.bigpara.watchlist.requests.WatchlistRequestTarget;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.base.AsyncBase;
import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.SerialCode;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.request.RequestExecutor;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.storage.Storage;

import core.CoreSdk;
import app.settings.AppCache;
import app.settings.PortalPropertyStore;
import app.settings.SymbolStore;

import java.util.ArrayList;
import java.util.List;

public class WatchlistDataPresenter extends AsyncBase {

    private WatchlistRequestTarget watchlistRepository;

    private RequestExecutor requestQueue;

    private Storage storage;

    private WatchlistDataCallback callback;

    private AppCache watchlistData;

    private PreferencesStore userSession;

    /**
     * Counts fetches started by refreshIfStale. onStart is forwarded only while the count equals
     * 1, and requestWatchlist leaves the count unchanged.
     */
    private int pendingRequests = 0;

    private SymbolStore symbolDefinitions;

    /**
     * Field initializers such as listener run before this body, so setListener receives a non-null
     * listener even though the field is declared below. The watchlistPropertiesHelper argument is
     * not stored.
     */
    protected WatchlistDataPresenter(RequestExecutor requestQueue, WatchlistRequestTarget watchlistRepository, Storage storage, WatchlistDataCallback callback, PreferencesStore userSession, AppCache watchlistData, PortalPropertyStore watchlistPropertiesHelper, SymbolStore symbolDefinitions) {
        this.requestQueue = requestQueue;
        this.watchlistRepository = watchlistRepository;
        watchlistRepository.setListener(listener);
        this.storage = storage;
        this.callback = callback;
        this.userSession = userSession;
        this.watchlistData = watchlistData;
        this.symbolDefinitions = symbolDefinitions;
        // Zeroing the stored time on every construction means staleness is measured from time 0,
        // not from a request made by an earlier presenter.
        storage.putNumber(Long.class, "SP_LAST_WATCHLIST_REQUEST", 0L);
    }

    private WatchlistListener listener = new WatchlistListener() {
        @Override
        public void onSymbolsLoaded(List<Symbol> list) {

            AppLogger.warning("WatchListDataHelper", "onComplete: " + list);
            // The merge runs on the thread that delivers the result; only the final onComplete is
            // posted.
            syncSymbols(list);

        }


        @Override
        public void onResultError(RequestResult error) {
            AppLogger.warning("WatchListDataHelper", "onError");

            // Errors still end in onComplete, so a caller waiting for completion is released
            // either way, and the page list stays untouched.
            runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete();
                }
            });
        }

        @Override
        public void onStart() {
            AppLogger.warning("WatchListDataHelper", "onStart");
            // Example: after one refreshIfStale the count is 1 and onStart is forwarded; after a
            // second it is 2, and later starts are not forwarded.
            if (pendingRequests == 1) {
                runOnExecutor(new Runnable() {
                    @Override
                    public void run() {
                        callback.onStart();
                    }
                });
            }
        }

        @Override
        public void onServerError(int status, String message) {
            AppLogger.warning("WatchListDataHelper", "onFail");

            runOnExecutor(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete();
                }
            });
        }
    };

    /**
     * A symbol is eligible only if it is in the BIST group and its serial code is one of the five
     * listed codes, null or empty. Only eligible symbols are added or removed by the merge, so
     * other local entries survive it.
     */
    private boolean isEligibleSymbol(Symbol definition) {

        if (Group.BIST.getId().equals(definition.getGroupId())) {

            // equals with a null serial code just returns false, so the null test is reached, and
            // it must stay before length() to avoid a NullPointerException.
            if (SerialCode.OLD.getSerialCode().equals(definition.getSerialCode())
                    || SerialCode.NEW.getSerialCode().equals(definition.getSerialCode())
                    || SerialCode.PRIMARY_NEW.getSerialCode().equals(definition.getSerialCode())
                    || SerialCode.PRIMARY_OLD.getSerialCode().equals(definition.getSerialCode())
                    || SerialCode.WARRANT.getSerialCode().equals(definition.getSerialCode())
                    || (definition.getSerialCode() == null)
                    || definition.getSerialCode().length() == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches by mobile code only. Differences are first gathered into two lists and applied
     * afterwards, so the index loops never see the page list change. Example: server list A, B and
     * local list B, C, all eligible, gives add A and remove C, leaving B and A.
     */
    private void syncSymbols(List<Symbol> definitionList) {

        AppLogger.error("WatchListDataHelper", "WatchList SymbolList: " + definitionList);
        AppLogger.debug("WatchListDataHelper", "User MyPageList: " + watchlistData.getMyPages().getSymbols());

        List<Symbol> removeSymbolList = new ArrayList<Symbol>();
        List<Symbol> addSymbolList = new ArrayList<Symbol>();

        for (int i = 0; i < definitionList.size(); i++) {

            Symbol symbolDefinition = definitionList.get(i);

            if (isEligibleSymbol(symbolDefinition)) {

                boolean symbolExist = false;
                for (int j = 0; j < watchlistData.getMyPages().size(); j++) {

                    Symbol symbol = watchlistData.getMyPages().get(j);

                    // The server entry's mobile code is dereferenced, so every eligible server
                    // entry needs one.
                    if (symbolDefinition.getMobileCode().equals(symbol.getMobileCode())) {
                        symbolExist = true;
                        break;
                    }
                }

                if (!symbolExist) {
                    addSymbolList.add(symbolDefinition);
                }
            }
        }

        // Reverse pass: eligible local symbols whose mobile code is absent from the server list
        // are marked for removal.
        for (int i = 0; i < watchlistData.getMyPages().size(); i++) {

            Symbol symbol = watchlistData.getMyPages().get(i);

            if (isEligibleSymbol(symbol)) {
                boolean symbolExist = false;

                for (int j = 0; j < definitionList.size(); j++) {

                    Symbol symbolDefinition = definitionList.get(j);

                    if (symbolDefinition.getMobileCode().equals(symbol.getMobileCode())) {
                        symbolExist = true;
                        break;
                    }
                }

                if (!symbolExist) {
                    removeSymbolList.add(symbol);
                }
            }

        }

        for (int i = 0; i < removeSymbolList.size(); i++) {
            watchlistData.getMyPages().remove(removeSymbolList.get(i));
        }

        for (int i = 0; i < addSymbolList.size(); i++) {
            watchlistData.getMyPages().add(addSymbolList.get(i));
        }

        AppLogger.error("WatchListDataHelper", "AddSymbolList: " + addSymbolList);
        AppLogger.error("WatchListDataHelper", "RemoveSymbolList: " + removeSymbolList);
        AppLogger.error("WatchListDataHelper", "UserMyPageList: " + watchlistData.getMyPages().getSymbols());

        removeSymbolList.clear();
        for (int i = 0; i < watchlistData.getMyPages().size(); i++) {

            Symbol symbol = watchlistData.getMyPages().get(i);

            // The lookup uses the symbol's code, not the mobile code used for matching above.
            Symbol symbolDefinition = symbolDefinitions.getSymbolByName(symbol.getCode());
            AppLogger.info("WatchListDataHelper", "Symbol: " + symbol);
            AppLogger.error("WatchListDataHelper", "Definition Symbol: " + symbolDefinition);

            // Empty symbols are removed after the loop; every other entry takes its fields from
            // the definition that was looked up.
            if (Symbol.isEmpty(symbol)) {
                removeSymbolList.add(symbol);
            } else {
                symbol.updateFromSymbol(symbolDefinition);
            }
        }

        for (int i = 0; i < removeSymbolList.size(); i++) {
            watchlistData.getMyPages().remove(removeSymbolList.get(i));
        }

        // The list is persisted once, after all edits and before the callback is told.
        watchlistData.persistMyPageList();
        AppLogger.error("WatchListDataHelper", "UserMyPageList: " + watchlistData.getMyPages().getSymbols());

        runOnExecutor(new Runnable() {
            @Override
            public void run() {
                callback.onComplete();
            }
        });
    }

    /**
     * Builds through the component from the SDK module, the shared core holder and a data module
     * that wraps the callback.
     */
    public static WatchlistDataPresenter create(WatchlistDataCallback callback) {
        return WatchlistDataComponent.builder().setAppComponent(CoreSdk.getModule())
                .setService(CoreHolder.get())
                .setModule(new WatchlistDataModule((callback)))
                .build()
                .get();
    }

    public boolean isLoggedIn() {
        return userSession.getUser() != null;
    }

    public void requestWatchlist() {

        if (userSession.getUser() != null) {
            requestQueue.executeSingleRequest(watchlistRepository);
            storage.putNumber(Long.class, "SP_LAST_WATCHLIST_REQUEST", System.currentTimeMillis());
        } else {
            AppLogger.info("WatchListDataHelper", "hurpassUser is not login");
        }
    }


    public void refreshIfStale() {

        AppLogger.info("WatchListDataHelper", "hurPassUser: " + userSession.getUser());
        // With no user logged in, the method returns without any callback, so callers must not
        // wait for onComplete in that case.
        if (userSession.getUser() != null) {

            long lastTime = storage.get(Long.class, "SP_LAST_WATCHLIST_REQUEST");
            long differenceInSeconds = DateUtils.secondsBetween(System.currentTimeMillis(), lastTime);
            // Example: a difference of 5 is not above 10, so no fetch is made and onComplete fires
            // at once; 11 triggers a counted fetch.
            if (differenceInSeconds > 10) {
                pendingRequests++;
                requestQueue.executeSingleRequest(watchlistRepository);
                storage.putNumber(Long.class, "SP_LAST_WATCHLIST_REQUEST", System.currentTimeMillis());
            } else {
                // Unlike the listener paths, this call runs on the caller's thread, not through
                // runOnExecutor.
                callback.onComplete();
            }

        }
    }
}
