/*
 * Keeps the ordered list of news categories and stores it as a JSON array of category objects. It
 * can rebuild the list from server data while keeping each category's active flag.
 */
package com.mirovel.android.bigpara.model.news.common;

import com.mirovel.android.bigpara.model.twitter.TwitterNewsType;
import com.mirovel.android.core.configuration.model.NewsType;
import com.mirovel.android.core.utilities.storage.json.JsonArrayStorable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Haber kategori listesi modeli
 */
public class NewsCategoryList extends JsonArrayStorable {

	private List<BigParaNewsCategory> categories;

	public NewsCategoryList() {
		this.categories = new ArrayList<>();
	}

	public static NewsCategoryList create() {
		return new NewsCategoryList();

	}

	public List<BigParaNewsCategory> getCategories() {
		return categories;
	}

	/**
	 * Snapshots the old entries, then rebuilds the list with two fixed categories first, one per
	 * server news type next and one per social feed type last. It finally copies the active flag
	 * from any old entry with the same stripped title, so a category turned off stays off after a
	 * refresh; with duplicate old titles, the last match wins.
	 */
	public void updateCategories(List<NewsType> categoriesFromServer, List<TwitterNewsType> twitterCategoriesFromServer) {
		List<BigParaNewsCategory> tmpCategories = new ArrayList<>(categories);

		categories.clear();
		categories.add(BigParaNewsCategory.createBigpara());
		categories.add(BigParaNewsCategory.createExpert());
		int i,j;
		for (i = 0; i < categoriesFromServer.size(); i++) {
			// The server id "999" gets the fixed crypto category instead of one built from the
			// news type.
			if (categoriesFromServer.get(i).getId().equals("999"))// kripto haberleri id'sidir
			{
				categories.add(BigParaNewsCategory.createCripto());
			}
			else
			{
				categories.add(BigParaNewsCategory.createMirovel(categoriesFromServer.get(i)));

			}
		}
		for (i = 0; i < twitterCategoriesFromServer.size(); i++) {
			categories.add(BigParaNewsCategory.createTwitter(twitterCategoriesFromServer.get(i)));
		}

		for (i = 0; i<categories.size(); i++) {
			for (j = 0; j < tmpCategories.size(); j++) {
				if(categories.get(i).getTitle().equals(tmpCategories.get(j).getTitle())) {
					categories.get(i).setActive(tmpCategories.get(j).active);
				}
			}
		}
	}

	@Override
	public void fromJSONArray(JSONArray jsonArray) throws JSONException {
		// Appends to the current entries without clearing them; non-object elements become default
		// categories through parse.
		if (jsonArray != null && jsonArray.length() > 0) {
			for (int i = 0; i < jsonArray.length(); i++) {
				categories.add(BigParaNewsCategory.parse(jsonArray.optJSONObject(i)));
			}
		}

	}

	@Override
	public JSONArray toJSON() throws JSONException {
		JSONArray jsonArray = new JSONArray();

		for (int i = 0; i < categories.size(); i++) {
			jsonArray.put(categories.get(i).toJSON());
		}

		return jsonArray;
	}
}
