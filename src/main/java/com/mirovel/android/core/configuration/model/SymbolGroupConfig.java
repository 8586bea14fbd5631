/*
 * Holds one symbol group read from JSON: a name, a list of symbol strings, and goto, market and
 * limit strings, written back under the same keys. Every field starts empty rather than null, and
 * fromJSON only overwrites keys that are present, so a missing key keeps its default.
 */
package com.mirovel.android.core.configuration.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.mirovel.android.core.utilities.storage.json.JsonObjectStorable;
import d.a.a.a.y.json.JsonUtils;

public class SymbolGroupConfig extends JsonObjectStorable {
	private String name = "";
	private List<String> symbols = new ArrayList<>();
	private String gotoTarget = "";
	private String market = "";
	private String limit = "";

	public static SymbolGroupConfig createFromJSON(JSONObject json)
			throws JSONException {
		SymbolGroupConfig group = new SymbolGroupConfig();
		group.fromJSON(json);
		return group;
	}

	public String getGotoTarget() {
		return gotoTarget;
	}

	public String getLimit() {
		return limit;
	}

	public String getMarket() {
		return market;
	}

	/**
	 * Returns the live list, so any change the caller makes alters this group.
	 */
	public List<String> getSymbols() {
		return symbols;
	}

	@Override
	public void fromJSON(JSONObject json) throws JSONException {
		if (json.has("name")) {
			name = json.getString("name");
		}
		// Appends to the existing list rather than replacing it, so calling fromJSON twice on one
		// object repeats the entries already read.
		if (json.has("symbols")) {

			JSONArray arr = json.getJSONArray("symbols");
			for (int i = 0; i < arr.length(); i++) {
				symbols.add(arr.getString(i));
			}
		}
		// The JSON key goto is stored in gotoTarget, and toJSON writes it back under goto.
		if (json.has("goto")) {
			gotoTarget = json.getString("goto");
		}
		if (json.has("market")) {
			market = json.getString("market");
		}
		if (json.has("limit")) {
			limit = json.getString("limit");
		}
	}

	public String getName() {
		return name;
	}

	@Override
	public JSONObject toJSON() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("name", name);
		json.put("symbols", JsonUtils.toJsonArray(symbols));
		json.put("goto", gotoTarget);
		json.put("market", market);
		json.put("limit", limit);
		return json;
	}

}
