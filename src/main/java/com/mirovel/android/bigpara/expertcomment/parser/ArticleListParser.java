/*
 * Turns a JSON array of article objects into Article items and skips ids it already holds. The
 * list field outlives each call, so later parse calls add to what earlier ones kept.
 */
package com.mirovel.android.bigpara.expertcomment.parser;

import com.mirovel.android.bigpara.news.article2.Article;
import com.mirovel.android.core.utilities.collections.IndexedParcelableList;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ArticleListParser {

	private IndexedParcelableList<Article> articles;

	private ArticleListParser() {
		articles = new IndexedParcelableList<>();
	}

	public static ArticleListParser create() {
		return new ArticleListParser();
	}

	public List<Article> parse(JSONArray jsonArray) throws JSONException{
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject jsonObject = jsonArray.getJSONObject(i);
			int id = jsonObject.getInt("id");

			// getInt throws JSONException when id is missing or not numeric, which aborts the
			// whole parse.
			if(!articles.containsIndex(String.valueOf(id)))
				articles.add(Article.fromJson(jsonObject));
		}

		return articles.getList();
	}

}
