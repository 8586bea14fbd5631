/*
 * Holds trader views parsed from a JSON array in an IndexedParcelableList, so a view can be
 * fetched by its id, and writes them back in list order. mergeFrom goes through this list's views
 * and merges into each one the view with the same id from another list. The views list is created
 * only in fromJSONArray, so only instances from createFromJSON are ready to use.
 */
package com.mirovel.android.core.configuration.trademodel;

import org.json.JSONArray;
import org.json.JSONException;

import com.mirovel.android.core.utilities.collections.IndexedParcelableList;
import com.mirovel.android.core.utilities.storage.json.JsonArrayStorable;

public class TraderViewDefinitionList extends JsonArrayStorable {
	private TraderViewDefinitionList() {
	}

	private IndexedParcelableList<TraderViewDefinition> views;

	public static TraderViewDefinitionList createFromJSON(JSONArray json) throws JSONException {
		TraderViewDefinitionList traderViewDefinitionList = new TraderViewDefinitionList();
		traderViewDefinitionList.fromJSONArray(json);
		return traderViewDefinitionList;
	}

	/**
	 * Delegates the lookup to the indexed list; mergeFrom checks the result against null and EMPTY
	 * before using it.
	 */
	public TraderViewDefinition getView(String id) {
		return views.getByIndex(id);
	}

	/**
	 * Only views already in this list are changed, and views found only in viewList are not added.
	 * For example, this [1,2] merged with [2,3] updates view 2 only.
	 */
	public void mergeFrom(TraderViewDefinitionList viewList) {
		for (int i = 0; i < views.size(); i++) {
			TraderViewDefinition definition = views.getAt(i);
			TraderViewDefinition source = viewList.getView(definition.getId());
			if (source != null && source != TraderViewDefinition.EMPTY)
				definition.mergeFrom(source);
		}
	}

	@Override
	public void fromJSONArray(JSONArray json) throws JSONException {

		// Each call builds a new list with TraderViewDefinition.EMPTY as its default element,
		// which drops any views from an earlier parse.
		views = new IndexedParcelableList<TraderViewDefinition>(TraderViewDefinition.EMPTY);
		for (int i = 0; i < json.length(); i++) {
			TraderViewDefinition traderDefinitionView = TraderViewDefinition.createFromJSON(json.getJSONObject(i));
			views.add(traderDefinitionView);
		}
	}

	@Override
	public JSONArray toJSON() throws JSONException {
		JSONArray ret = new JSONArray();
		for (int i = 0; i < views.size(); i++)
			ret.put(views.getAt(i).toJSON());
		return ret;
	}

}
