package app.marketwatch;

import com.mirovel.android.core.configuration.model.Market;
import com.mirovel.android.core.modulesportal.marketandmypage.model.SymbolDataItem;
import com.mirovel.android.core.utilities.request.response.RequestResponse;

import java.util.List;

/**
 * An entry of the compiled list; its type tells which factory method created it.
 */
public class PendingRequest {

    /**
     * Type codes by factory: 1 item, 2 name with code, 3 name with extra, 4 symbol, 5 name with or
     * without response, 6 market list. Two factories share type 5.
     */
    private int type;
    private String name;
    private Market market;
    private String extra;
    private SymbolDataItem item;

    private PendingRequest(
        final int type2,
        final Market market2, final String name2, final RequestResponse requestResponse,
        final SymbolDataItem item2, final String extra2, final List<String> list) {
        this.type = type2;
        this.market = market2;
        this.name = name2;
        this.item = item2;
        this.extra = extra2;
    }

    /**
     * Creates a type 6 entry for a list of codes of a market.
     */
    public static PendingRequest forMarketList(final List<String> list, final Market market) {
        // Type 6 entries have a null name and an empty extra.
        return new PendingRequest(6, market, null, null, null, "", list);
    }

    /**
     * Creates a type 5 entry with a name.
     */
    public static PendingRequest forName(final String name, final Market market) {
        return new PendingRequest(5, market, name, null, null, "", null);
    }

    /**
     * Creates a type 5 entry with a name and a response.
     */
    public static PendingRequest forNameWithResponse(final String name, final Market market, final RequestResponse requestResponse) {
        return new PendingRequest(5, market, name, requestResponse, null, "", null);
    }

    /**
     * Creates a type 3 entry with a name and extra text.
     */
    public static PendingRequest forNameWithExtra(final String name, final Market market, final String extra) {
        return new PendingRequest(3, market, name, null, null, extra, null);
    }

    /**
     * Creates a type 2 entry with a name and a code.
     */
    public static PendingRequest forNameWithCode(final String name, final Market market, final String code) {
        // The code is kept in the extra field and read back through getExtra().
        return new PendingRequest(2, market, name, null, null, code, null);
    }

    /**
     * Creates a type 4 entry with a name.
     */
    public static PendingRequest forSymbol(final String name, final Market market) {
        return new PendingRequest(4, market, name, null, null, "", null);
    }

    /**
     * Creates a type 1 entry for a symbol data item.
     */
    public static PendingRequest forItem(final SymbolDataItem item2, final Market market) {
        // Only this factory leaves extra and name null. All the others set extra to an empty
        // string or the given text.
        return new PendingRequest(1, market, null, null, item2, null, null);
    }

    public String getExtra() {
        return this.extra;
    }

    public Market getMarket() {
        return this.market;
    }

    public SymbolDataItem getItem() {
        return this.item;
    }

    public String getName() {
        return this.name;
    }

    public int getType() {
        return type;
    }
}
