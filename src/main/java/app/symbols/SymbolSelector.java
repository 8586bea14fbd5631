/*
 * Picks up to ten symbols from the AppCache getMyPages list. Each must pass the license-group
 * check, and its group|code key must be stored in the portfolio symbol list. loadRecentSymbols
 * first appends the keys of the first ten allowed page symbols. filteredSymbols and
 * joinMobileCodes run it before selecting; isAmongTop repeats the selection without loading.
 */
package app.symbols;

import com.mirovel.android.core.configuration.model.Symbol;

import app.settings.PortalPropertyStore;
import app.settings.AppCache;
import core.CoreSdk;

import java.util.ArrayList;
import java.util.List;

public class SymbolSelector {

    private AppCache marketData;
    private PortalPropertyStore settings;

    protected SymbolSelector(PortalPropertyStore settings, AppCache marketData) {
        this.settings = settings;
        this.marketData = marketData;
    }

    public static SymbolSelector createDefault() {
        SymbolSelectorFactory.SymbolSelectorFactoryBuilder builder = SymbolSelectorFactory.builder();
        builder.setAppComponent(CoreSdk.getModule());
        SymbolSelectorProvider module = builder.build();
        return module.create();
    }

    private String symbolKey(Symbol s) {
        StringBuilder keyBuilder = new StringBuilder();
        // Group 5 with code "ABC" gives the key "5|ABC".
        keyBuilder.append(s.getGroupId()).append("|").append(s.getMobileCode());
        return keyBuilder.toString();
    }

    // Only the first 20 stored keys are considered
    private boolean isRecent(Symbol s) {
        // The key is recomputed on each pass, and a key stored at index 20 or later is not
        // matched.
        for (int i = 0; i < settings.getPortfolioSymbolList().size(); i++) {
            if (i >= 20) return false;
            if (symbolKey(s).equals(settings.getPortfolioSymbolList().get(i))) return true;
        }
        return false;
    }

    private void loadRecentSymbols() {
        // count tallies allowed symbols whether or not their key was new, so only the first ten
        // allowed symbols in page order are considered.
        int count = 0;
        List<Symbol> list =  marketData.getMyPages().getList();
        for (int i = 0; i < list.size(); i++) {
            Symbol s = list.get(i);
            if (isAllowed(s) && count < 10) {
                String symbolKey = symbolKey(s);
                if (!settings.getPortfolioSymbolList().contains(symbolKey)) {
                    settings.getPortfolioSymbolList().add(symbolKey);
                }
                count++;
            }
        }
    }

    public String joinMobileCodes(){
        // filteredSymbols runs loadRecentSymbols again, and the contains check keeps that second
        // pass from adding duplicate keys.
        loadRecentSymbols();
        List<Symbol> symbols = filteredSymbols();
        StringBuilder builder = new StringBuilder();
        // A, B and C give "A~B~C", one symbol gives "A", and no symbols give an empty string.
        for (int i = 0; i < symbols.size(); i++) {
            builder.append(symbols.get(i).getMobileCode());
            if (i != symbols.size() - 1)
                builder.append("~");
        }
       return builder.toString();
    }

    public List<Symbol> filteredSymbols() {
        loadRecentSymbols();
        List<Symbol> selected = new ArrayList<>();
        List<Symbol> list =  marketData.getMyPages().getList();
        for (int i = 0; i < list.size(); i++) {
            Symbol s = list.get(i);
            if (isAllowed(s) && isRecent(s)) {
                selected.add(s);
                if (selected.size() >= 10) {
                    break;
                }
            }
        }
        return selected;
    }

    public boolean isAllowed(Symbol s) {
        // Returns false for a null symbol or when no license-group map is set; otherwise the group
        // id must be among the map's values.
        return s != null && settings.getPortfolioLicenseGroups() != null && settings.getPortfolioLicenseGroups().containsValue(s.getGroupId());
    }

    /**
     * Matches by key over the same first ten symbols that filteredSymbols selects. It does not
     * call loadRecentSymbols, so it sees only the keys stored so far.
     */
    public boolean isAmongTop(Symbol symbol) {
        List<Symbol> list =  marketData.getMyPages().getList();
        int count = 0;
        for (int i = 0; i < list.size() && count < 10; i++) {
            Symbol s = list.get(i);
            if (isAllowed(s) && isRecent(s)) {
                if(symbolKey(symbol).equals(symbolKey(s)))
                    return true;
                count++;
            }
        }
        return false;
    }
}
