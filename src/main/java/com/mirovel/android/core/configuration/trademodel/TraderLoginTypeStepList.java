/*
 * A list of TraderLoginTypeStep items that fills itself from a JSON array and writes itself back
 * as one, element for element and in the same order.
 */
package com.mirovel.android.core.configuration.trademodel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import d.a.a.a.y.json.JsonArrayConvertible;

public class TraderLoginTypeStepList extends ArrayList<TraderLoginTypeStep> implements JsonArrayConvertible {

	public static TraderLoginTypeStepList createFromJSON(JSONArray jo) throws JSONException {
		TraderLoginTypeStepList rep = new TraderLoginTypeStepList();
		rep.fromJSONArray(jo);
		return rep;
	}

	/**
	 * Appends to whatever the list already holds. Each element must be a JSON object, or
	 * getJSONObject throws JSONException.
	 */
	@Override
	public void fromJSONArray(JSONArray jsonArray) throws JSONException {

		for (int i = 0; i < jsonArray.length(); i++) {
			this.add(TraderLoginTypeStep.parse(jsonArray.getJSONObject(i)));
		}

	}

	@Override
	public JSONArray toJSON() throws JSONException {
		JSONArray rep = new JSONArray();

		// Each step produces its own JSON, and the output order matches the list order.
		for (int i = 0; i < this.size(); i++) {
			rep.put(this.get(i).toJSON());
		}

		return rep;

	}
}
