/*
 * Collects TradeContract entries parsed from the array under key l and writes them back under the
 * same key. While parsing, it also records each distinct underlying security in the order it is
 * first seen. Only fromJSON fills that list, and toJSON does not write it.
 */
package com.mirovel.android.core.configuration.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import sdk.core.android.base.symbols.BaseSymbolCollection;

public class TradeContractCollection extends BaseSymbolCollection<TradeContract> {

	private List<String> underlyingSecurities = new ArrayList<>();

	public TradeContractCollection() {
		super(TradeContract.EMPTY);
	}

	public static TradeContractCollection create() {
		return new TradeContractCollection();
	}

	@Override
	public void fromJSON(JSONObject json) throws JSONException {
		// getJSONArray throws JSONException if l is missing or is not an array.
		JSONArray arr = json.getJSONArray("l");

		for (int i = 0; i < arr.length(); i++) {
			TradeContract contract = TradeContract.createFromJSON(arr.getJSONObject(i));

			// The contains check keeps the list free of duplicates: contracts on X, Y, X leave [X,
			// Y], while all three contracts are still appended.
			if (!underlyingSecurities.contains(contract.getUnderlyingSecurity())) {
				underlyingSecurities.add(contract.getUnderlyingSecurity());
			}
			append(contract);
		}
	}

	@Override
	public JSONObject toJSON() throws JSONException {
		JSONObject json = new JSONObject();
		JSONArray json_arr = new JSONArray();

		for (int i = 0; i < getSymbols().size(); i++) {
			json_arr.put(getSymbols().get(i).toJSON());
		}

		json.put("l", json_arr);

		return json;
	}
}
