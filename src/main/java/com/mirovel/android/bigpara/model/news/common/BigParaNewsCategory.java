/*
 * Models one news category shown in a list: its title, its kind, an optional linked news or social
 * feed type, an active flag and an ad key. The factory methods build each kind already active,
 * while fromJSON and toJSON round-trip stored categories. The kind is stored as its enum ordinal.
 */
package com.mirovel.android.bigpara.model.news.common;

import com.mirovel.android.bigpara.model.twitter.TwitterNewsType;
import com.mirovel.android.core.configuration.model.NewsType;
import com.mirovel.android.core.utilities.storage.json.JsonObjectStorable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Haber kategori modelidir
 */
public class BigParaNewsCategory extends JsonObjectStorable {

	protected String title;
	protected BigparaNewsCategoryType categoryType;
	protected NewsType newsType;
	protected TwitterNewsType twitterNewsType;

	protected boolean active;
	protected String adKey;

	/**
	 * Leaves active false and adKey null until fromJSON fills them.
	 */
	protected BigParaNewsCategory() {
		title = "";
		categoryType = null;
		newsType = null;
		twitterNewsType = null;
	}

	protected BigParaNewsCategory(String title, BigparaNewsCategoryType categoryType, NewsType newsType,
			TwitterNewsType twitterNewsType, boolean active, String adKey) {

		this.title = title;
		this.categoryType = categoryType;
		this.newsType = newsType;
		this.twitterNewsType = twitterNewsType;
		this.active = active;
		this.adKey = adKey;
	}

	public static BigParaNewsCategory createBigpara() {
		return new BigParaNewsCategory("Bigpara", BigparaNewsCategoryType.BIGPARA, null, null, true,
				"bp_haberler_bigpara");
	}

	public static BigParaNewsCategory createCripto() {
		return new BigParaNewsCategory("Kripto Para", BigparaNewsCategoryType.CRIPTOPARA, null, null, true,
				"bp_haberler_Kripto Para");
	}

	public static BigParaNewsCategory createExpert() {
		return new BigParaNewsCategory("Uzman Yorumları", BigparaNewsCategoryType.EXPERT, null, null, true,
				"bp_haberler_uzman");
	}

	/**
	 * Uses the news type's description for both the title and the ad key suffix, so newsType must
	 * be non-null.
	 */
	public static BigParaNewsCategory createMirovel(NewsType newsType) {
		return new BigParaNewsCategory(newsType.getDesc(), BigparaNewsCategoryType.MIROVEL, newsType, null, true,
				"bp_haberler_" + newsType.getDesc());
	}

	/**
	 * Follows the same pattern with the feed type's name, which becomes the title and the suffix
	 * after "bp_haberler_twitter_" in the ad key.
	 */
	public static BigParaNewsCategory createTwitter(TwitterNewsType twitterNewsType) {
		return new BigParaNewsCategory(twitterNewsType.getName(), BigparaNewsCategoryType.TWITTER, null, twitterNewsType,
				true, "bp_haberler_twitter_" + twitterNewsType.getName());
	}

	/**
	 * A null object yields a category with the constructor defaults instead of throwing.
	 */
	public static BigParaNewsCategory parse(JSONObject jsonObject) throws JSONException {
		BigParaNewsCategory card = new BigParaNewsCategory();

		if (jsonObject != null) {
			card.fromJSON(jsonObject);
		}

		return card;
	}

	public String getAdKey() {
		return adKey;
	}

	public BigparaNewsCategoryType getCategoryType() {
		return categoryType;
	}

	public NewsType getNewsType() {
		return newsType;
	}

	public String getTitle() {

		// Drops every " Haberleri" from the title, so "Ekonomi Haberleri" gives "Ekonomi", and a
		// null title gives an empty string; NewsCategoryList matches categories by these stripped
		// titles.
		String returnTitle = d.a.a.a.y.text.StringUtils.nullToEmpty(title).replace(" Haberleri", "");

		return returnTitle;
	}

	public TwitterNewsType getTwitterNewsType() {
		return twitterNewsType;
	}

	public boolean isActive() {
		return active;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	@Override
	public void fromJSON(JSONObject jsonObject) throws JSONException {

		title = jsonObject.optString("title", "");
		// Reads the kind by ordinal and defaults to 0, the first constant; a stored number must
		// lie within the enum's range.
		categoryType = BigparaNewsCategoryType.values()[jsonObject.optInt("categoryType", 0)];
		active = jsonObject.optBoolean("isActive", true);
		adKey = jsonObject.optString("adKey", "");

		// Each linked type is rebuilt only when it is present as an object and is otherwise
		// cleared, so reloading never keeps an earlier value.
		if (jsonObject.optJSONObject("mirovelNewsType") != null) {
			newsType = NewsType.createFromJSON(jsonObject.optJSONObject("mirovelNewsType"));
		} else {
			newsType = null;
		}

		if (jsonObject.optJSONObject("twitterNewsType") != null) {
			twitterNewsType = TwitterNewsType.createFromJSON(jsonObject.optJSONObject("twitterNewsType"));
		} else {
			twitterNewsType = null;
		}
	}

	@Override
	public JSONObject toJSON() throws JSONException {

		JSONObject jsonObject = new JSONObject();

		// org.json's put with a null value removes the key, so a category without a linked type is
		// stored without that key, and fromJSON reads it back as null.
		jsonObject.put("title", title).put("categoryType", categoryType.ordinal()).put("isActive", active)
				.put("adKey", adKey).put("mirovelNewsType", newsType != null ? newsType.toJSON() : null)
				.put("twitterNewsType", twitterNewsType != null ? twitterNewsType.toJSON() : null);

		return jsonObject;
	}

	/**
	 * Order matters: toJSON stores ordinal(), so reordering or inserting constants changes the
	 * meaning of saved categories.
	 */
	public enum BigparaNewsCategoryType {

		BIGPARA /* BIGPARA */, 
		EXPERT /* UZMAN YORUMLARI */, 
		CRIPTOPARA,
		MIROVEL, 
		TWITTER
	}
}
