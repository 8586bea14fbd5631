/*
 * Holds one market entry: an id (JSON key num), a separate text id, a name, short and long
 * descriptions, display flags and a nested list of sub-markets. Instances come from the factory
 * methods or from fromJSON, which overlays only the keys present onto the current values. toJSON
 * writes the same keys back out, and both directions recurse through sub-markets. getIndex exposes
 * id as the Indexed key, and the protected fields let the Parcel wrapper in this package read and
 * set them directly.
 */
package com.mirovel.android.core.configuration.model;

import java.util.ArrayList;
import java.util.List;

import com.mirovel.android.core.utilities.collections.Indexed;
import d.a.a.a.y.json.JsonObjectConvertible;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents model of markets.
 */
@SuppressWarnings({"checkstyle:operatorwrap", "checkstyle:linelength"})
public class Market implements JsonObjectConvertible, Indexed {
    /**
     * Empty market object.
     */
    public static Market EMPTY = Market.createEmpty();

    // Maps to JSON key num, while textId maps to key id; isEmpty and getIndex both rely on this
    // field.
    protected String id;

    protected String textId;

    protected String name;

    protected String shortDesc;

    protected String longDesc;

    protected boolean showDesc;

    protected boolean overrideSymbols;

    protected boolean showInList;

    // The no-argument and id-only constructors start it as an empty ArrayList; the eight-argument
    // constructor keeps the caller's list itself, so later changes to that list show here.
    protected List<Market> subMarketList;

    /**
     * Instantiates a new Market.
     */
    protected Market() {
        this.id = "";
        this.textId = "";
        this.name = "";
        this.shortDesc = "";
        this.longDesc = "";
        this.showDesc = false;
        this.overrideSymbols = false;
        // showInList is set true by every constructor; only fromJSON or a parcel read can make it
        // false.
        this.showInList = true;
        this.subMarketList = new ArrayList<>();
    }

    /**
     * Instantiates a new Market.
     *
     * @param id            market id
     * @param shortDesc     market description
     * @param longDesc      market long description
     * @param showDesc      desc visibility
     * @param subMarketList list of sub markets
     */
    public static Market create(String id, String name, String shortDesc, String longDesc, boolean overrideSymbols, boolean showDesc, List<Market> subMarketList) {
        // Passes id as both id and textId.
        return new Market(id, id, name, shortDesc, longDesc, overrideSymbols, showDesc, subMarketList);
    }

    public static Market createEmpty() {
        return new Market();
    }

    public static Market createEmptyWithId(String id) {
        return new Market(id);
    }

    public static Market createFromJSON(JSONObject jsonObject) throws JSONException {
        Market Market = new Market();
        Market.fromJSON(jsonObject);
        return Market;
    }

    public static boolean isEmpty(Market market) {
        // Counts null, the shared EMPTY instance, or a market with a zero-length id or name as
        // empty; for example createEmptyWithId("5") is still empty because its name is "".
        return market == null || (market == EMPTY || market.getId().length() == 0 || market.getName().length() == 0);
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        // Each optX call falls back to the current value, so fields absent from the JSON keep what
        // they had.
        id = jsonObject.optString("num", id);
        textId = jsonObject.optString("id", textId);
        name = jsonObject.optString("name", name);
        shortDesc = jsonObject.optString("desc", shortDesc);
        longDesc = jsonObject.optString("licenseDesc", longDesc);
        // showDesc is read as an int and is true only when it equals 1; toJSON writes it as the
        // string "1" or "0", which optInt converts back.
        showDesc = jsonObject.optInt("showDesc", showDesc ? 1 : 0) == 1;
        overrideSymbols = jsonObject.optBoolean("overrideSymbols", overrideSymbols);
        // getBoolean runs only after has, so a missing key leaves showInList unchanged, while a
        // present value that is neither a boolean nor the text true/false throws JSONException.
        if (jsonObject.has("showInList")) {
            showInList = jsonObject.getBoolean("showInList");
        }

        // When submarkets is present, the existing list is cleared and rebuilt, with each element
        // parsed recursively through createFromJSON; when absent, the list is left as is.
        if (jsonObject.has("submarkets")) {
            subMarketList.clear();
            JSONArray jsonArray = jsonObject.getJSONArray("submarkets");
            for (int i = 0; i < jsonArray.length(); i++) {
                subMarketList.add(createFromJSON(jsonArray.getJSONObject(i)));
            }
        }
    }

    public String getId() {
        return id;
    }

    @Override
    public String getIndex() {
        return id;
    }

    public String getLongDesc() {
        return longDesc;
    }

    public String getName() {
        return name;
    }

    public String getShortDesc() {
        return shortDesc;
    }

    public List<Market> getSubMarketList() {
        return subMarketList;
    }

    public String getTextId() {
        return textId;
    }

    public boolean hasChild() {
        return subMarketList.size() > 0;
    }

    public boolean isOverrideSymbols() {
        return overrideSymbols;
    }

    public boolean isShowDesc() {
        return showDesc;
    }

    public boolean isShowInList() {
        return showInList;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("num", id);
        jsonObject.put("id", textId);
        jsonObject.put("name", name);
        jsonObject.put("desc", shortDesc);
        jsonObject.put("overrideSymbols", overrideSymbols);
        jsonObject.put("licenseDesc", longDesc);
        jsonObject.put("showDesc", showDesc ? "1" : "0");
        jsonObject.put("showInList", showInList);
        // submarkets is omitted for an empty list, which fromJSON reads back as leaving the list
        // unchanged.
        if (subMarketList.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            for (Market subMarket : subMarketList) {
                jsonArray.put(subMarket.toJSON());
            }
            jsonObject.put("submarkets", jsonArray);
        }
        return jsonObject;
    }

    @Override
    public String toString() {
        return "";
    }

    public static Market create(String id, String textId, String name, String shortDesc, String longDesc, boolean overrideSymbols, boolean showDesc, List<Market> subMarketList) {
        return new Market(id, textId, name, shortDesc, longDesc, overrideSymbols, showDesc, subMarketList);
    }

    // Uses the same id for textId; name and descriptions start empty.
    protected Market(String id) {
        this.id = id;
        this.name = "";
        this.textId = id;
        this.shortDesc = "";
        this.longDesc = "";
        this.showDesc = false;
        this.overrideSymbols = false;
        this.showInList = true;
        this.subMarketList = new ArrayList<>();
    }

    // showInList is not a parameter and is always true here; the list argument is stored, not
    // copied.
    protected Market(String id, String textId,String name, String shortDesc, String longDesc, boolean overrideSymbols, boolean showDesc, List<Market> subMarketList) {
        this.id = id;
        this.textId = textId;
        this.name = name;
        this.shortDesc = shortDesc;
        this.showDesc = showDesc;
        this.longDesc = longDesc;
        this.overrideSymbols = overrideSymbols;
        this.showInList = true;
        this.subMarketList = subMarketList;
    }
}
