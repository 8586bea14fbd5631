package app.mypage.request;

import app.symbols.SymbolSelector;
import app.settings.AppCache;
import com.mirovel.android.core.modulesportal.marketandmypage.model.MarketSymbolList;

/**
 * Dagger module for providing mypage-level objects.
 */
public class MyPageModule {

    /**
     * Provides the symbol selector.
     */
    public SymbolSelector provideSymbolSelector() {
        return SymbolSelector.createDefault();
    }

    /**
     * Provides the model.
     *
     * @param cache the global cache.
     */
    public MarketSymbolList provideModel(final AppCache cache) {
        // The model reflects whatever My Page data the cache holds at the time of this call.
        return MarketSymbolList.fromConfiguration(cache.getMyPages());
    }
}
