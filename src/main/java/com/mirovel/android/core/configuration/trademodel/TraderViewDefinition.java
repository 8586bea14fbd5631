/*
 * Describes one trader view read from and written to JSON. It holds an id, a description, a
 * showMenu flag, string lists for defaults, columns, status codes and details, and a list of
 * column field definitions. The id also serves as the view's index. mergeFrom fills empty parts of
 * this view from another view. fromJSON replaces every collection with a new one, so a parse never
 * mixes with earlier content.
 */
package com.mirovel.android.core.configuration.trademodel;

import com.mirovel.android.core.configuration.model.FieldDefinition;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.mirovel.android.core.utilities.collections.Indexed;
import com.mirovel.android.core.utilities.collections.IndexedParcelableList;
import com.mirovel.android.core.utilities.storage.json.JsonObjectStorable;

public class TraderViewDefinition extends JsonObjectStorable implements Indexed {
	/**
	 * Built with the private constructor and never parsed, so all its lists and its id stay null.
	 */
	public static final TraderViewDefinition EMPTY = new TraderViewDefinition();

	// touches EmptyIndexProvider so that it is initialized with this class
	static {
		EmptyIndexProvider provider = EmptyIndexProvider.EMPTY;
	}

	private TraderViewDefinition() {
	}

	private String id;
	private String description;
	private boolean showMenu;
	private List<String> statusCodes;
	private List<String> defaults;
	private List<String> columns;
	private List<String> details;
	private IndexedParcelableList<FieldDefinition> columnDefinitions;

	public static TraderViewDefinition createFromJSON(JSONObject json) throws JSONException {
		TraderViewDefinition traderDefinitionView = new TraderViewDefinition();
		traderDefinitionView.fromJSON(json);
		return traderDefinitionView;
	}

	public List<String> getColumns() {
		return columns;
	}

	public IndexedParcelableList<FieldDefinition> getColumnDefinitions() {
		return columnDefinitions;
	}

	public List<String> getDefaults() {
		return defaults;
	}

	public List<String> getDetails() {
		return details;
	}

	public List<String> getStatusCodes() {
		return statusCodes;
	}

	@Override
	public void fromJSON(JSONObject jo) throws JSONException {
		// Every collection is created anew before any key is read, so a missing key leaves an
		// empty list rather than null, which toJSON relies on when it iterates.
		defaults = new ArrayList<>();
		columns = new ArrayList<>();
		statusCodes = new ArrayList<>();
		details = new ArrayList<>();
		columnDefinitions = new IndexedParcelableList<>(FieldDefinition.EMPTY);
		// id is required, and getString throws JSONException if it is missing.
		id = jo.getString("id");
		description = jo.optString("desc", "");
		// When showMenu is absent, it defaults to true only when the id is "2": {id:"2"} gives
		// true and {id:"5"} gives false.
		showMenu = jo.optBoolean("showMenu", "2".equals(id));

		JSONArray ja;
		if (jo.has("defaults")) {
			ja = jo.getJSONArray("defaults");
			for (int i = 0; i < ja.length(); i++) {

				defaults.add(ja.getString(i));

			}
		}

		if (jo.has("columns")) {
			ja = jo.getJSONArray("columns");
			for (int i = 0; i < ja.length(); i++) {

				columns.add(ja.getString(i));

			}
		}

		if (jo.has("statusCodes")) {
			ja = jo.getJSONArray("statusCodes");
			for (int i = 0; i < ja.length(); i++) {

				statusCodes.add(ja.getString(i));

			}
		}

		// The key is spelled columndefinitions in lower case, and toJSON writes the same spelling.
		if (jo.has("columndefinitions")) {
			ja = jo.getJSONArray("columndefinitions");
			for (int i = 0; i < ja.length(); i++) {

				columnDefinitions.add(FieldDefinition.parse(ja.getJSONObject(i)));

			}
		}

		if (jo.has("details")) {
			ja = jo.getJSONArray("details");
			for (int i = 0; i < ja.length(); i++) {

				details.add(ja.getString(i));

			}
		}

	}

	public boolean isShowMenu() {
		return showMenu;
	}

	public String getId() {
		return id;
	}

	/**
	 * Returns the id as this view's index for Indexed collections.
	 */
	@Override
	public String getIndex() {
		return id;
	}

	public String getName() {
		return description;
	}

	/**
	 * Each string list and the description are taken from view only when this view's own is null
	 * or empty. For example, own columns [a] stay [a], while empty defaults receive view's
	 * defaults. showMenu is always taken from view.
	 */
	public void mergeFrom(TraderViewDefinition view) {
		if (description == null || description.length() == 0) {
			description = view.getName();
		}

		showMenu = view.isShowMenu();

		if (defaults == null || defaults.size() == 0) {
			defaults = new ArrayList<String>();
			defaults.addAll(view.getDefaults());
		}
		if (columns == null || columns.size() == 0) {
			columns = new ArrayList<String>();
			columns.addAll(view.getColumns());
		}
		if (statusCodes == null || statusCodes.size() == 0) {
			statusCodes = new ArrayList<String>();
			statusCodes.addAll(view.getStatusCodes());
		}
		if (details == null || details.size() == 0) {
			details = new ArrayList<String>();
			details.addAll(view.getDetails());
		}

		// Builds a new list rather than adding to the old one, so view's column definitions
		// replace this view's own instead of extending them.
		columnDefinitions = new IndexedParcelableList<FieldDefinition>(FieldDefinition.EMPTY);
		columnDefinitions.addAll(view.getColumnDefinitions().getList());

	}

	@Override
	public JSONObject toJSON() throws JSONException {

		JSONObject ret = new JSONObject();
		ret.put("id", id);
		ret.put("desc", description);
		ret.put("showMenu", showMenu);
		JSONArray statusCodes_arr = new JSONArray();
		JSONArray defaults_arr = new JSONArray();
		JSONArray columns_arr = new JSONArray();
		JSONArray details_arr = new JSONArray();
		JSONArray columnDefinitions_arr = new JSONArray();

		// fromJSON must have run first: on a never-parsed instance such as EMPTY the lists are
		// null and these loops throw NullPointerException.
		for (int i = 0; i < statusCodes.size(); i++)
			statusCodes_arr.put(statusCodes.get(i));
		ret.put("statusCodes", statusCodes_arr);

		for (int i = 0; i < defaults.size(); i++)
			defaults_arr.put(defaults.get(i));
		ret.put("defaults", defaults_arr);

		for (int i = 0; i < columns.size(); i++)
			columns_arr.put(columns.get(i));
		ret.put("columns", columns_arr);

		for (int i = 0; i < details.size(); i++)
			details_arr.put(details.get(i));
		ret.put("details", details_arr);

		for (int i = 0; i < columnDefinitions.size(); i++)
			columnDefinitions_arr.put(columnDefinitions.getAt(i).toJSON());
		ret.put("columndefinitions", columnDefinitions_arr);

		return ret;

	}

}
