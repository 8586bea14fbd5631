/*
 * Holds news query options: language, category and related-stock filters, the field names to
 * fetch, the sources, a count, date limits, and whether tags match with "or" or "all". Most
 * setters return this so calls can be chained. Several setters also reset other filters.
 * setCategories and setSymbols each clear both categories and related stocks, fill one of them,
 * and switch to "or", while setSymbolWithCategory sets one of each and switches to "all".
 * getFirstDate and getLastDate combine a caller's date with the stored limits.
 */
package com.mirovel.android.core.modulesportal.news3.model;

import d.a.a.a.y.text.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class News3Options {

	private static final String TAG_OPERATOR_OR = "or";
	private static final String TAG_OPERATOR_ALL = "all";

	protected String language = "tr";
	protected List<String> categories = new ArrayList<>();
	protected List<String> relatedStocks = new ArrayList<>();
	protected List<String> fields = new ArrayList<>();
	protected List<String> sources = new ArrayList<>();
	protected int count;
	protected long maxFirstDate;
	protected long maxLastDate;
	protected String tagOperator;

	/**
	 * Both date limits start at -1, which the date getters treat as unset because only positive
	 * values count.
	 */
	public News3Options() {
		fields.add("_id");
		fields.add("publishDate");
		fields.add("header");
		fields.add("summary");
		fields.add("content");
		fields.add("tag");
		fields.add("sources");
		fields.add("relatedStock");

		count = 15;

		maxFirstDate = -1;
		maxLastDate = -1;

		tagOperator = TAG_OPERATOR_ALL;
	}

	public News3Options clearRelatedStocks() {
		relatedStocks.clear();
		return this;
	}

	/**
	 * Copies the four lists, so later changes do not reach the source; it needs options and those
	 * lists to be non-null, and it keeps this object's date limits and tag operator.
	 */
	public void fillFromOptions(News3Options options) {
		language = options.language;
		sources = new ArrayList<>(options.sources);
		categories = new ArrayList<>(options.categories);
		relatedStocks = new ArrayList<>(options.relatedStocks);
		fields = new ArrayList<>(options.fields);
		count = options.count;
	}

	public List<String> getCategories() {
		return categories;
	}

	public int getCount() {
		return count;
	}

	public long getFirstDate(long date) {
		// the earlier of date and maxFirstDate, ignoring values that are not positive
		if (maxFirstDate > 0 && date > 0) {
			// For example, with maxFirstDate 100, a date of 150 returns 100 and a date of 50
			// returns 50.
			return date >= maxFirstDate ? maxFirstDate : date;
		}
		else if (date > 0) {
			return date;
		}
		else if (maxFirstDate > 0) {
			return maxFirstDate;
		}
		else {
			return 0;
		}
	}

	public String getLanguage() {
		return language;
	}

	public long getLastDate(long date) {
		// the later of date and maxLastDate, ignoring values that are not positive
		if (maxLastDate > 0 && date > 0) {
			// For example, with maxLastDate 100, a date of 50 returns 100 and a date of 150
			// returns 150.
			return date <= maxLastDate ? maxLastDate : date;
		}
		else if (date > 0) {
			return date;
		}
		else if (maxLastDate > 0) {
			return maxLastDate;
		}
		else {
			return 0;
		}
	}

	public long getMaxFirstDate() {
		return maxFirstDate;
	}

	public long getMaxLastDate() {
		return maxLastDate;
	}

	public List<String> getRelatedStocks() {
		return relatedStocks;
	}

	public List<String> getSources() {
		return sources;
	}

	public String getTagOperator() {
		return tagOperator;
	}

	/**
	 * Values for which StringUtils.isNotEmpty fails are skipped, and any related-stock filter set
	 * earlier is cleared.
	 */
	public News3Options setCategories(String... value) {
		categories.clear();
		relatedStocks.clear();

		for (int i = 0; i < value.length; i++) {
			if (StringUtils.isNotEmpty(value[i])) {
				categories.add(value[i]);
			}
		}
		tagsOr();
		return this;
	}

	public News3Options setCount(int value) {
		count = value;
		return this;
	}

	public News3Options setLanguage(String value) {
		language = value;
		return this;
	}

	public News3Options setMaxFirstDate(long value) {
		maxFirstDate = value;
		return this;
	}

	public News3Options setMaxLastDate(long value) {
		maxLastDate = value;
		return this;
	}

	/**
	 * Copies into the existing list rather than keeping the caller's list; a null list throws from
	 * addAll.
	 */
	public News3Options setSources(List<String> value) {
		sources.clear();
		sources.addAll(value);
		return this;
	}

	public News3Options setSources(String... value) {
		setSources(Arrays.asList(value));
		return this;
	}

	/**
	 * Replaces all sources with the single "PICNEWS" entry.
	 */
	public News3Options setSourceToNewsWithImages() {
		sources.clear();
		sources.add("PICNEWS");
		return this;
	}

	public News3Options setSymbolWithCategory(String symbolCode, String category) {
		relatedStocks.clear();
		relatedStocks.add(symbolCode);

		categories.clear();
		categories.add(category);

		tagsAll();
		return this;
	}

	/**
	 * Unlike setCategories, values are added without any emptiness check.
	 */
	public News3Options setSymbols(List<String> value) {
		categories.clear();
		relatedStocks.clear();
		relatedStocks.addAll(value);
		tagsOr();
		return this;
	}

	public News3Options setSymbols(String... value) {
		setSymbols(Arrays.asList(value));
		return this;
	}

	public News3Options tagsAll() {
		tagOperator = TAG_OPERATOR_ALL;
		return this;
	}

	public News3Options tagsOr() {
		tagOperator = TAG_OPERATOR_OR;
		return this;
	}

}
