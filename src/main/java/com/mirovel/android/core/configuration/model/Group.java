/*
 * Describes a market group and keeps a fixed catalogue of known groups as constants, with lookup
 * by id and conversion to and from JSON. Constants come from create, which also derives searchName
 * from the name. getById scans ALL and falls back to EMPTY. Groups read from JSON start from
 * createEmpty, and fromJSON then keeps the current values for optional keys that are missing.
 * Equality and hashing use only the id.
 */
package com.mirovel.android.core.configuration.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.mirovel.android.core.utilities.collections.Indexed;
import d.a.a.a.y.json.JsonObjectConvertible;
import d.a.a.a.y.text.StringUtils;

public class Group implements JsonObjectConvertible, Indexed {

	/**
	 * After the base come canBuySell, hasDetail, canAddToMyPage and searchPriority, so BIST can
	 * buy and sell and has the highest priority here, 100.
	 */
	public static final Group BIST = create("000", "BIST Hisse Senetleri", GroupBase.BIST, true, true, true, 100);
	public static final Group BIST_ENDEKS = create("001", "BIST Endeksleri", GroupBase.BIST, false, true, true, 90);

	public static final Group VIOP_VADELI = create("100", "BIST Vadeli İşlemler", GroupBase.VIOP, true, true, true, 20);
	public static final Group VIOP_OPSIYON = create("110", "BIST Opsiyonlar", GroupBase.VIOP, true, true, true, 10);

	public static final Group PARITE = create("2", "Pariteler", GroupBase.OTHER, false, true, true, 80);

	public static final Group DUNYA_BORSA_ENDEKS = create("3", "Dünya Borsa Endeksleri", GroupBase.OTHER, false,
			true, true, 0);
	public static final Group SERBEST_PIYASA = create("4", "Serbest Piyasa", GroupBase.OTHER, false, true, true, 80);
	public static final Group MERKEZ_BANKASI_KUR = create("9", "Merkez Bankası Kurları", GroupBase.OTHER, false, true,
			true, 80);
	public static final Group EMTIA = create("11", "Emtia", GroupBase.OTHER, false, true, true, 80);

	public static final Group ASE = create("20", "ASE", GroupBase.ASE, false, true, true, 0);

	public static final Group CSE = create("40", "CSE", GroupBase.CSE, false, true, true, 0);

	public static final Group ADEX_INDEX_OPTIONS = create("50", "ADEX Index Options", GroupBase.ADEX, false, true,
			true, 0);
	public static final Group ADEX_INDEX_FUTURES = create("51", "ADEX Index Futures", GroupBase.ADEX, false, true,
			true, 0);
	public static final Group ADEX_STOCK_OPTIONS = create("52", "ADEX Stock Options", GroupBase.ADEX, false, true,
			true, 0);
	public static final Group ADEX_STOCK_FUTURES = create("53", "ADEX Stock Futures", GroupBase.ADEX, false, true,
			true, 0);
	public static final Group ADEX_STOCK_REPO = create("54", "ADEX Stock Repo", GroupBase.ADEX, false, true, true, 0);
	public static final Group ADEX_REV_REPO = create("55", "ADEX Rev Repo", GroupBase.ADEX, false, true, true, 0);

	public static final Group CBOT = create("41", "CBOT", GroupBase.OTHER, false, true, true, 0);
	public static final Group CBOT_MINI = create("42", "CBOT Mini", GroupBase.OTHER, false, true, true, 0);
	public static final Group CME = create("43", "CME", GroupBase.OTHER, false, true, true, 0);
	public static final Group CME_MINI = create("44", "CME Mini", GroupBase.OTHER, false, true, true, 0);
	public static final Group NASDAQ = create("49", "Nasdaq", GroupBase.OTHER, false, true, true, 0);
	public static final Group COMEX = create("23", "Comex", GroupBase.OTHER, false, true, true, 0);
	public static final Group COMEX_MINI = create("45", "Comex Mini", GroupBase.OTHER, false, true, true, 0);
	public static final Group NYMEX = create("24", "Nymex", GroupBase.OTHER, false, true, true, 0);
	public static final Group NYMEX_MINI = create("46", "Nymex Mini", GroupBase.OTHER, false, true, true, 0);
	public static final Group EURONEXT = create("47", "Euronext", GroupBase.OTHER, false, true, true, 0);
	public static final Group CFD = create("39", "CFD", GroupBase.OTHER, false, true, true, 0);
	public static final Group EUX = create("25", "EUX", GroupBase.OTHER, false, true, true, 0);

	public static final Group DJI = create("27", "DJI", GroupBase.OTHER, false, true, true, 0);
	public static final Group S_AND_P = create("28", "S & P", GroupBase.OTHER, false, true, true, 0);
	public static final Group DAX = create("29", "Dax", GroupBase.OTHER, false, true, true, 0);
	public static final Group PRECIOUS_METALS_SPOT_RATE = create("30", "Precious Metal Spot Rate", GroupBase.OTHER,
			false, true, true, 0);
	public static final Group GOVERNMENT_BOND_YIELD = create("34", "Goverment Bond Yield", GroupBase.OTHER, false,
			true, true, 0);

	/**
	 * These two share a name but differ in id and have canAddToMyPage false; they are not in ALL,
	 * so getById returns EMPTY for "200" and "300".
	 */
	public static final Group DEUTSCHE_VARANT = create("200", "Varantlar", GroupBase.BIST, true, true, false, 0);
	public static final Group IS_VARANT = create("300", "Varantlar", GroupBase.BIST, true, true, false, 0);
	/**
	 * Empty id and all flags false; getById returns it for unknown ids, and isEmpty recognises it.
	 */
	public static final Group EMPTY = create("", "", GroupBase.OTHER, false, false, false, 0);

	/**
	 * Must come after every constant it lists, because static fields initialise in textual order
	 * and an earlier array would hold nulls; getById returns the first match in this order.
	 */
	public static final Group[] ALL = new Group[] { BIST, BIST_ENDEKS, VIOP_VADELI, VIOP_OPSIYON, PARITE,
			DUNYA_BORSA_ENDEKS, SERBEST_PIYASA, MERKEZ_BANKASI_KUR, EMTIA, CBOT, CBOT_MINI, CME, CME_MINI, NASDAQ,
			COMEX, COMEX_MINI, NYMEX, NYMEX_MINI, EURONEXT, CFD, EUX, DJI, S_AND_P, DAX, PRECIOUS_METALS_SPOT_RATE,
			GOVERNMENT_BOND_YIELD, EMPTY, ASE, CSE, ADEX_INDEX_FUTURES, ADEX_INDEX_OPTIONS, ADEX_STOCK_OPTIONS,
			ADEX_STOCK_FUTURES, ADEX_STOCK_REPO, ADEX_REV_REPO };

	public static class NewsProperty {

		protected List<String> sources;
		protected int count;

		/**
		 * Empty list and count 0 is what fromJSON uses when the JSON has no news object.
		 */
		protected NewsProperty() {
			sources = new ArrayList<>();
			count = 0;
		}

		/**
		 * A missing "count" reads as 0, and a missing "source" array leaves the list empty;
		 * returning this lets a new instance be built and filled in one expression.
		 */
		private NewsProperty fromJson(JSONObject json) throws JSONException {
			count = json.optInt("count");
			sources = new ArrayList<>();
			final JSONArray sourceArray = json.optJSONArray("source");
			if (sourceArray != null) {
				for (int i = 0; i < sourceArray.length(); i++) {
					sources.add(sourceArray.getString(i));
				}
			}
			return this;
		}

		private JSONObject toJSON() throws JSONException {
			final JSONArray jsonArray = new JSONArray();
			for (String source : sources) {
				jsonArray.put(source);
			}
			// Uses the same keys as fromJson, so the result reads back unchanged.
			return new JSONObject().put("count", count).put("source", jsonArray);
		}


		public int getCount() {
			return count;
		}

		public List<String> getSources() {
			return sources;
		}

	}

	protected String name;
	protected String id;
	protected boolean canBuySell;
	protected boolean hasDetail;
	protected boolean canAddToMyPage;
	protected GroupBase groupBase;
	protected NewsProperty newsProperty;
	protected boolean hasNews = false;
	protected String searchName;
	/**
	 * Only create sets this; createEmpty and fromJSON leave it at 0.
	 */
	protected int searchPriority;

	public static Group create(String id, String name, GroupBase groupBase, boolean canBuySell,
								  boolean hasDetail, boolean canAddToMyPage, int searchPriority) {
		return new Group(id, name, groupBase, canBuySell, hasDetail, canAddToMyPage, searchPriority);
	}

	public static Group createEmpty() {
		return new Group();
	}

	public static Group createFromJSON(JSONObject json) throws JSONException {
		Group group = createEmpty();
		group.fromJSON(json);
		return group;
	}

	/**
	 * A null argument matches nothing, so the result is EMPTY, never null.
	 */
	public static Group getById(String id) {
		for (Group group : ALL) {
			if (group.getId().equals(id)) {
				return group;
			}
		}
		return EMPTY;
	}

	public static boolean isEmpty(Group group) {
		// Also catches non-constant groups whose id has zero length, for example one read from
		// JSON.
		return group == null || group == EMPTY || group.getId().length() == 0;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		Group group = (Group) o;
		// Groups with the same id are equal whatever their names or flags; id must already be set,
		// so an object from createEmpty compares only after fromJSON.
		return id.equals(group.id);
	}

	protected Group() {
		this.canBuySell = false;
		this.hasDetail = false;
		this.canAddToMyPage = false;
	}

	@Override
	public void fromJSON(JSONObject json) throws JSONException {
		// getString throws JSONException when "id" is missing, making id the one required key.
		this.id = json.getString("id");
		final String name = json.optString("name", null);
		// An absent or empty name keeps the current one, and searchName is then recomputed from
		// the resulting name.
		this.name = (name != null && name.length() > 0) ? name : this.name;
		this.searchName = StringUtils.toSlug(this.name);
		// optInt also parses the "1"/"0" strings that toJSON writes, so toJSON output reads back
		// here; a missing key keeps the current flag.
		this.canBuySell = json.optInt("canBuySell", (this.canBuySell ? 1 : 0)) == 1;
		this.hasDetail = json.optInt("hasDetail", (this.hasDetail ? 1 : 0)) == 1;
		this.canAddToMyPage = json.optInt("canAddtoMypage", (this.canAddToMyPage ? 1 : 0)) == 1;
		// JSON carries no base, so the current one is kept, and a group from createEmpty gets
		// OTHER.
		this.groupBase = groupBase != null ? groupBase : GroupBase.OTHER;

		// Without a news object, newsProperty is still non-null, with count 0.
		JSONObject newsPropertyJson = json.optJSONObject("news");
		if (newsPropertyJson != null) {
			this.hasNews = true;
			this.newsProperty = new NewsProperty().fromJson(newsPropertyJson);
		} else {
			this.hasNews = false;
			this.newsProperty = new NewsProperty();
		}
	}

	public GroupBase getGroupBase() {
		return groupBase;
	}

	public String getId() {
		return id;
	}

	@Override
	public String getIndex() {
		return id;
	}

	public String getName() {
		return name;
	}

	public NewsProperty getNewsProperty() {
		return newsProperty;
	}

	public String getSearchName() {
		return searchName;
	}

	public int getSearchPriority() {
		return searchPriority;
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}

	public boolean isCanAddToMyPage() {
		return canAddToMyPage;
	}

	public boolean isCanBuySell() {
		return canBuySell;
	}

	public boolean isHasDetail() {
		return hasDetail;
	}

	public boolean isHasNews() {
		// Depends on count alone: a news object with "count" 0 gives false even though hasNews is
		// true, and a constant from create, whose newsProperty is null, also gives false.
		return newsProperty != null && newsProperty.getCount() > 0;
	}

	@Override
	public JSONObject toJSON() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("id", id);
		json.put("name", name);
		json.put("canBuySell", canBuySell ? "1" : "0");
		json.put("hasDetail", hasDetail ? "1" : "0");
		json.put("canAddtoMypage", canAddToMyPage ? "1" : "0");

		// Constants from create have no NewsProperty, so their JSON has no "news" key.
		if (newsProperty != null) {
			json.put("news", newsProperty.toJSON());
		}

		return json;
	}

	protected Group(String id, String name, GroupBase groupBase, boolean canBuySell, boolean hasDetail,
			boolean canAddToMyPage, int searchPriority) {
		this.id = id;
		this.name = name;
		this.canBuySell = canBuySell;
		this.groupBase = groupBase;
		this.hasDetail = hasDetail;
		this.canAddToMyPage = canAddToMyPage;
		this.searchPriority = searchPriority;
		this.searchName = StringUtils.toSlug(name);
	}

	@Override
	public String toString() {
		return "";
	}

}
