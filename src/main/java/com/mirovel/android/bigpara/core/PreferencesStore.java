/*
 * Keeps user-facing settings in a Storage under fixed keys: Hurpass login and remember-me, intro
 * page, investment and profit-loss lists, symbol appearance choices and search suggestions.
 * setStorage must run before any read or write. The current HurpassUser lives only in memory. It
 * gates the intro page, which is saved together with a user id and read back only for that same
 * id.
 */
package com.mirovel.android.bigpara.core;

import com.mirovel.android.bigpara.search.SearchHistory;
import com.mirovel.android.bigpara.model.core.model.IntroPage;
import com.mirovel.android.bigpara.model.hurpass.model.HurpassUser;
import com.mirovel.android.bigpara.model.hurpass.model.LoginCredentials;
import com.mirovel.android.bigpara.model.tools.investments.InvestmentPortfolio;
import com.mirovel.android.bigpara.model.tools.profitlosscalculation.SymbolListStorage;
import com.mirovel.android.core.utilities.storage.Storage;

public class PreferencesStore {

    private Storage storage;

    /**
     * Held in memory only; setUser and logout change it, and nothing here persists it.
     */
    private HurpassUser user;

    public LoginCredentials getHurpassLogin() {
        return storage.get(LoginCredentials.class,
                "SP_HURPASS_LOGIN_INFO");
    }

    public HurpassUser getUser() {
        return user;
    }

    /**
     * Falls back to BIGPARAM when no user is set or when the saved page belongs to another id. For
     * example, after user "a" saves a page, user "b" gets BIGPARAM until "b" saves one. Only a
     * matching id reads the stored name through IntroPage.fromName.
     */
    public IntroPage getIntroPage() {
        if (user == null
                || !user.getUserId()
                .equals(storage.getOrDefault(String.class, "SP_INTRO_PAGE_USER", ""))) {
            return IntroPage.BIGPARAM;
        }

        return IntroPage.fromName(storage.getOrDefault(String.class, "SP_INTRO_PAGE", ""));
    }

    /**
     * Creates and saves a new portfolio when none is stored, so later reads return the stored one.
     */
    public InvestmentPortfolio getInvestmentList() {
        InvestmentPortfolio list = storage.get(InvestmentPortfolio.class, "SP_INVESTMENT_LIST");

        if (list == null) {
            list = InvestmentPortfolio.create();
            saveInvestmentList(list);
        }

        return list;
    }

    /**
     * Same create-and-save pattern as the investment list, under the profit-loss key.
     */
    public SymbolListStorage getProfitLossList() {
        SymbolListStorage list = storage.get(SymbolListStorage.class, "SP_PROFIT_LOSS_LIST");

        if (list == null) {
            list = SymbolListStorage.create();
            saveProfitLossList(list);
        }

        return list;
    }

    /**
     * Returns null when no appearance was saved, so callers must handle null.
     */
    public String getListAppearance() {
        return storage.getOrDefault(String.class, "SP_SELECTED_SYMBOL_APPEARENCE", null);
    }

    public String getAppearance() {
        return storage.getOrDefault(String.class, "SP_SELECTED_SYMBOL_APPEARENCE_MYPAGE",
                null);
    }

    /**
     * A new history is returned but not saved until saveSuggestions is called.
     */
    public SearchHistory getSuggestions() {
        SearchHistory history = storage.get(SearchHistory.class, "SP_SUGGESTIONS");
        if (history == null) {
            history = new SearchHistory();
        }
        return history;
    }

    public boolean isHurpassRememberMe() {
        return storage.getOrDefault(Boolean.class, "SP_HURPASS_REMEMBER_ME", false);
    }

    public void clearHurpassLogin() {
        storage.remove(LoginCredentials.class, "SP_HURPASS_LOGIN_INFO");
    }

    public void saveHurpassLogin(LoginCredentials credentials) {
        storage.putCachedObject(LoginCredentials.class, "SP_HURPASS_LOGIN_INFO",
                credentials);
    }

    /**
     * Does nothing when no user is set, because the page is stored with the user id that
     * getIntroPage compares against.
     */
    public void saveIntroPage(IntroPage page) {
        if (user != null) {
            storage.putString2(String.class, "SP_INTRO_PAGE", page.name());
            storage.putString2(String.class, "SP_INTRO_PAGE_USER", user.getUserId());
        }
    }

    /**
     * Re-saves the current list, storing a new one if none existed.
     */
    public void refreshInvestmentList() {
        saveInvestmentList(getInvestmentList());
    }

    public void saveInvestmentList(InvestmentPortfolio portfolio) {
        storage.putCachedObject(InvestmentPortfolio.class, "SP_INVESTMENT_LIST", portfolio);
    }

    public void refreshProfitLossList() {
        saveProfitLossList(getProfitLossList());
    }

    public void saveProfitLossList(SymbolListStorage list) {
        storage.putCachedObject(SymbolListStorage.class, "SP_PROFIT_LOSS_LIST", list);
    }

    public void setListAppearance(String type) {
        storage.putString2(String.class, "SP_SELECTED_SYMBOL_APPEARENCE", type);
    }

    public void setAppearance(String type) {
        storage.putString2(String.class, "SP_SELECTED_SYMBOL_APPEARENCE_MYPAGE", type);
    }

    public void saveSuggestions(SearchHistory history) {
        storage.putCachedObject(SearchHistory.class, "SP_SUGGESTIONS", history);
    }

    public void setUser(HurpassUser user) {
        this.user = user;
    }

    public void saveHurpassRememberMe(boolean isChecked) {
        storage.putBoolean2(Boolean.class, "SP_HURPASS_REMEMBER_ME", isChecked);
    }

    public void setStorage(Storage storage) {
        this.storage = storage;
    }

    /**
     * Clears the in-memory user and the stored credentials; the remember-me flag and saved intro
     * page remain.
     */
    public void logout() {
        this.user = null;
        clearHurpassLogin();
    }
}
