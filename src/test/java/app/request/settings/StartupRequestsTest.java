package app.request.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.mirovel.android.core.configuration.model.Market;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.configuration.model.SymbolConfiguration;
import com.mirovel.android.core.configuration.model.URLMode;

import org.junit.Test;


import core.CoreSdk;
import stubserver.ScreenTest;

/** What the app's start-up (SplashScreenActivity, AppInitializer) has loaded from the stand-in server before the first screen. */
public class StartupRequestsTest extends ScreenTest<Activity> {

    @Test
    public void urlModePreferencesPointTheSdkAtTheStubServer() {
        assertEquals(URLMode.CUSTOM, CoreSdk.getUrlMode());
        assertEquals(sdk.getServer().getSettingsUrl(), CoreSdk.getMarketService().getBaseUrl());
        assertEquals(sdk.getServer().getBaseUrl(), CoreSdk.getMarketService().getDataUrl());
    }

    @Test
    public void settingsRequestSavesTheServedConfiguration() throws Exception {
        Market risers = null;
        for (Market market : CoreSdk.getQuoteService().getMarketList().getMarkets()) {
            if ("01".equals(market.getId())) {
                risers = market;
            }
        }
        assertFalse(Market.isEmpty(risers));
        assertEquals("BIST Yükselenler", risers.getName());
        assertNotNull(CoreSdk.getQuoteService().getGroupList());
        assertNotNull(CoreSdk.getQuoteService().getServerInfo());
        assertNotNull(CoreSdk.getQuoteService().getNewsTypeList());
        assertNotNull(CoreSdk.getQuoteService().getMainSummary());
        assertFalse(CoreSdk.getQuoteService().getConverterDefinitionList2().getItems().isEmpty());
        // connectionurls: the served relative URLs now name the stand-in server
        assertEquals(sdk.getServer().getBaseUrl() + "labels.json", CoreSdk.getMarketService().getConfigValue("labelsURL"));
        assertFalse(CoreSdk.getMarketService().getConnectionUrls().isEmpty());
    }

    @Test
    public void symbolListRequestFillsTheLocalSymbolList() throws Exception {
        assertFalse(CoreSdk.getWatchlistService().isSymbolListEmpty());
        Symbol thyao = CoreSdk.getWatchlistService().getSymbol("THYAO");
        assertFalse(Symbol.isEmpty(thyao));
        assertEquals("THYAO", thyao.getCode());
        assertNotNull(CoreSdk.getQuoteService().getSearchMarketList());
        // right after onComplete the request resolves the main summary of the settings against the loaded symbols
        SymbolConfiguration summary = CoreSdk.getQuoteService().getMainSummary();
        long end = System.currentTimeMillis() + 5000;
        while (summary.getDefaultSymbols() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertNotNull(summary.getDefaultSymbols());
        assertFalse(summary.getDefaultSymbols().isEmpty());
        assertEquals("XU100", summary.getDefaultSymbols().get(0).getCode());
    }
}
