package com.mirovel.android.core.configuration.model;

import com.mirovel.android.core.utilities.collections.Indexed;
import com.mirovel.android.core.utilities.storage.json.JsonObjectStorable;

import app.settings.PortalPropertyStore;
import app.settings.SymbolStore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One symbol list of an {@link OwnerList} (a My Page list), found by its id.
 */
public class OwnerEntry extends JsonObjectStorable implements Indexed {

    // Default item of the owner lists: what a lookup gives when no entry has the id.
    public static final OwnerEntry INDEXER = new OwnerEntry();

    private String id;

    private List<Symbol> symbols;

    // Not stored: where reload() looks the symbols up again.
    private transient SymbolStore symbolStore;

    protected OwnerEntry() {
        this.id = "";
        this.symbols = new ArrayList<>();
    }

    public static OwnerEntry create(String id, SymbolList list) {
        OwnerEntry entry = new OwnerEntry();
        entry.id = id;
        entry.setPages(list);
        return entry;
    }

    public static OwnerEntry createFromJSON(JSONObject json) throws JSONException {
        OwnerEntry entry = new OwnerEntry();
        entry.fromJSON(json);
        return entry;
    }

    /**
     * An entry that holds symbols (the default item of a lookup holds none).
     */
    public static boolean isValid(OwnerEntry entry) {
        return entry != null && entry != INDEXER && entry.size() > 0;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getIndex() {
        return id;
    }

    public int size() {
        return symbols.size();
    }

    public int getCount() {
        return size();
    }

    public int getItemCount() {
        return size();
    }

    public int getPageCount() {
        return size();
    }

    public int getSymbolCount() {
        return size();
    }

    public Symbol get(int index) {
        return symbols.get(index);
    }

    public Symbol getItem(int index) {
        return get(index);
    }

    public Symbol getSymbol(int index) {
        return get(index);
    }

    // Moves the symbol to the index (a drop in My Page's edit list).
    public void setSymbol(int index, Symbol symbol) {
        remove(symbol);
        if (index >= 0 && index < symbols.size()) {
            symbols.add(index, symbol);
        } else {
            symbols.add(symbol);
        }
    }

    public List<Symbol> getList() {
        return symbols;
    }

    public List<Symbol> getSymbols() {
        return symbols;
    }

    // The codes of at most max symbols, joined with "~": mobile codes for vertx, else group|mobile code.
    public String getSymbolCodes(int max, boolean vertx) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < symbols.size() && i < max; i++) {
            if (i != 0)
                builder.append("~");

            if (!vertx)
                builder.append(symbols.get(i).getGroupId()).append("|");
            builder.append(symbols.get(i).getMobileCode());
        }
        return builder.toString();
    }

    // Replaces the symbols with those of the list.
    public void setPages(SymbolList list) {
        symbols.clear();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                symbols.add(list.getSymbol(i));
            }
        }
    }

    public void setPaging(SymbolStore symbolStore) {
        this.symbolStore = symbolStore;
    }

    // Completes each symbol from the symbol list and gives it its vertx code.
    public void reload() {
        if (symbolStore == null) {
            return;
        }
        for (Symbol symbol : symbols) {
            symbol.updateFromSymbol(symbolStore.getSymbol(symbol.getCode()));
            symbol.updateForVertx();
        }
    }

    // Applies the labels of the settings to the symbols.
    public void setPropertyStore(PortalPropertyStore propertyStore) {
        for (Symbol symbol : symbols) {
            symbol.updateFromLabel(propertyStore.getLabelList());
        }
    }

    public boolean contains(Symbol symbol) {
        return indexOf(symbol) >= 0;
    }

    public void add(Symbol symbol) {
        if (symbol != null && !contains(symbol)) {
            symbols.add(symbol);
        }
    }

    public void remove(Symbol symbol) {
        int index = indexOf(symbol);
        if (index >= 0) {
            symbols.remove(index);
        }
    }

    // Symbols are matched by code: the same symbol comes as different objects from the search and the lists.
    private int indexOf(Symbol symbol) {
        if (symbol == null || symbol.getCode() == null) {
            return -1;
        }
        for (int i = 0; i < symbols.size(); i++) {
            if (symbol.getCode().equals(symbols.get(i).getCode())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void fromJSON(JSONObject json) throws JSONException {
        id = json.getString("id");
        symbols.clear();
        JSONArray array = json.optJSONArray("symbols");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                symbols.add(Symbol.createFromJSON(array.getJSONObject(i)));
            }
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONArray array = new JSONArray();
        for (Symbol symbol : symbols) {
            array.put(symbol.toJSON());
        }
        return new JSONObject()
                .put("id", id)
                .put("symbols", array);
    }
}
