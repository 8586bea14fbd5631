/*
 * Builds a collection of Symbol entries from a JSON object whose keys each hold an array of symbol
 * objects, and writes it back grouped by search market id. createFromJSON parses first and only
 * then calls updateLabels with the property store, so labels are applied after every symbol has
 * been appended.
 */
package com.mirovel.android.core.configuration.model;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.settings.PortalPropertyStore;
import sdk.core.android.base.symbols.BaseSymbolCollection;

public class SymbolCollection extends BaseSymbolCollection<Symbol> {

	/**
	 * Shared instance with no symbols; isEmpty recognises it by identity.
	 */
	public static SymbolCollection EMPTY = new SymbolCollection();

	protected SymbolCollection() {
		super(Symbol.EMPTY);
	}

	public static SymbolCollection createFromJSON(JSONObject json, PortalPropertyStore portalPropertyStore)
			throws JSONException {
		SymbolCollection symbolCollection = new SymbolCollection();
		symbolCollection.fromJSON(json);
		symbolCollection.updateLabels(portalPropertyStore);
		return symbolCollection;
	}

	/**
	 * True for null, the EMPTY instance, a null symbol list or a list of size zero.
	 */
	public static boolean isEmpty(SymbolCollection symbolCollection) {
		return symbolCollection == null || symbolCollection == SymbolCollection.EMPTY
				|| symbolCollection.getSymbols() == null || symbolCollection.getSymbols().size() == 0;
	}

	@Override
	public void fromJSON(JSONObject json) throws JSONException {
		Iterator<String> keys = json.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			JSONArray arr = json.getJSONArray(key);
			for (int i = 0; i < arr.length(); i++) {
				JSONObject obj = arr.getJSONObject(i);
				// Writes the group key into each element before parsing it, which changes the
				// input JSON, so the key travels into Symbol.createFromJSON with the object.
				obj.put("lmi", key);
				append(Symbol.createFromJSON(obj));
			}
		}
	}

	@Override
	public JSONObject toJSON() throws JSONException {
		JSONObject json = new JSONObject();

		for (int i = 0; i < getSymbols().size(); i++) {
			String searchMarketId = getSymbols().get(i).getSearchMarketId();
			// Creates the array for a market id the first time that id is seen, and later symbols
			// append to it. For example, ids A, B, A give {A:[s1,s3], B:[s2]}.
			if (json.optJSONArray(searchMarketId) == null) {
				json.put(searchMarketId, new JSONArray());
			}
			json.getJSONArray(searchMarketId).put(getSymbols().get(i).toJSON());
		}
		return json;

	}

}
