/*
 * Keeps the news list for a feed, merging JSON pages into one collection indexed by entity id and
 * sorted newest first. News3ListRequest reads getNewestDate and getOldestDate to build its "gt"
 * and "lt" bounds, sets the divisor to the number of sources, then passes each response array to
 * parseList, which parses every item through parseEntity. The same store has to be reused across
 * INITIAL, PREVIOUS and REFRESH calls, since lastCount and moreAvailable carry paging state from
 * one call to the next.
 */
package com.mirovel.android.core.modulesportal.news3.model;

import com.mirovel.android.core.configuration.model.SerialCode;
import com.mirovel.android.core.modulesportal.news3.request.News3ListRequestType;
import com.mirovel.android.core.utilities.collections.IndexedParcelableList;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.number.NumberUtilities;

import app.settings.SymbolStore;
import d.a.a.a.y.text.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class News3EntityStore {

	private SymbolStore symbolProvider;

	/**
	 * Size of the list after the last parseList that grew it; a later call that does not exceed it
	 * counts as bringing nothing new.
	 */
	private int lastCount = 0;

	/**
	 * Returned by hasMore; starts true so the first page is assumed to have more behind it.
	 */
	private boolean moreAvailable = true;

	/**
	 * When above 1, parseList keeps only the first newCount / divisor unseen entities of a page;
	 * zero or one keeps all of them.
	 */
	private int divisor;

	private IndexedParcelableList<News3Entity> entities;

	public News3EntityStore(SymbolStore symbolProvider) {
		this.symbolProvider = symbolProvider;
		this.entities = new IndexedParcelableList<>(new News3Entity());
	}

	/**
	 * Resets lastCount so the next parse that adds anything sets moreAvailable true again;
	 * moreAvailable itself is left as it was.
	 */
	public void clear() {
		this.entities.clear();
		this.lastCount = 0;
	}

	/**
	 * Relies on the descending date sort in parseList, so index 0 is the latest item; 0 for an
	 * empty list tells News3ListRequest there is no bound to send.
	 */
	public long getNewestDate() {
		return (entities != null && entities.size() > 0) ? entities.getAt(0).getDateUnix() : 0;
	}

	public long getOldestDate() {
		return (entities != null && entities.size() > 0)
				? entities.getAt(entities.size() - 1).getDateUnix()
				: 0;
	}

	public IndexedParcelableList<News3Entity> getEntities() {
		return entities;
	}

	public boolean hasMore() {
		return moreAvailable;
	}

	public List<News3Entity> parseList(JSONArray array, String cookie,
									   News3ListRequestType type) throws JSONException {
		// INITIAL discards everything held so far, while PREVIOUS and REFRESH merge into the
		// existing list.
		if (type == News3ListRequestType.INITIAL || entities == null)
			entities = new IndexedParcelableList<>(new News3Entity());

		List<News3Entity> newEntities = new ArrayList<>();
		if (array != null && array.length() > 0) {
			for (int i = 0; i < array.length(); i++) {
				News3Entity news = parseEntity(null, array.getJSONObject(i), cookie);
				// An id already held is updated in place through parseEntity and keeps its slot in
				// the index; only unseen ids go into newEntities.
				if (!entities.containsIndex(news.getId())) {
					newEntities.add(parseEntity(null, array.getJSONObject(i), cookie));
				} else {
					parseEntity(entities.getByIndex(news.getId()), array.getJSONObject(i), cookie);
				}
			}
		}

		// Integer division: 10 new entities with divisor 3 keeps subList(0, 3), the first 3; 2 new
		// entities with divisor 3 keeps none.
		if (divisor > 1 && newEntities.size() > 0) newEntities = newEntities.subList(0, (newEntities.size() / divisor));
		entities.addAll(newEntities);

		// Comparing r2 against r1 sorts by dateUnix descending, which getNewestDate and
		// getOldestDate depend on.
		entities.sort((r1, r2) -> NumberUtilities.compareLongs(r2.getDateUnix(), r1.getDateUnix()));

		int size = entities.size();
		// Growth means the page added something, so more may remain; e.g. 20 held, page adds 5,
		// lastCount becomes 25.
		if (size > lastCount) {
			moreAvailable = true;
			lastCount = size;
		} else {
			// A REFRESH that finds nothing new leaves moreAvailable true, because having no newer
			// items says nothing about older pages; INITIAL or PREVIOUS with no growth sets it
			// false.
			if (!(type == News3ListRequestType.REFRESH && moreAvailable)) {
				moreAvailable = false;
			}
		}
		return entities.getList();
	}

	/**
	 * Fills the given entity, or a new one when null, so re-parsing a known id overwrites its
	 * fields; missing string keys come back from optString as empty strings, and cookie is kept
	 * for the detail request's Cookie header.
	 */
	public News3Entity parseEntity(News3Entity entity, JSONObject object, String cookie)
			throws JSONException {
		entity = (entity != null) ? entity : new News3Entity();
		entity.id = object.optString("_id");
		entity.source = object.optString("source");
		entity.sourceReference = object.optString("sourceRef");

		entity.title = object.optString("header");
		entity.summary = object.optString("summary");
		entity.contentUrl = object.optString("content");

		entity.dateUnix = object.optLong("publishDate", 0);
		entity.cookie = cookie;
		// With publishDate absent or 0, date is not assigned, so a reused entity keeps its
		// previous date.
		if (entity.dateUnix != 0) entity.date = FDate.fromMillis(entity.dateUnix);

		// Both lists are rebuilt and filled in step, so relatedSymbols.get(i) is the lookup result
		// for relatedSymbolCodes.get(i); empty codes are skipped in both.
		entity.relatedSymbols = new ArrayList<>();
		entity.relatedSymbolCodes = new ArrayList<>();
		JSONArray relatedStockArray = object.optJSONArray("relatedStock");
		if (relatedStockArray != null && relatedStockArray.length() > 0) {
			for (int i = 0; i < relatedStockArray.length(); i++) {
				String symbolCode = relatedStockArray.getString(i);
				if (StringUtils.isNotEmpty(symbolCode)) {
					entity.relatedSymbolCodes.add(symbolCode);
					entity.relatedSymbols.add(symbolProvider.getSymbols(symbolCode, SerialCode.getSearchSerialCodes()));
				}
			}
		}


		entity.tags = new ArrayList<>();
		JSONArray tagArray = object.optJSONArray("tag");
		if (tagArray != null && tagArray.length() > 0) {
			for (int i = 0; i < tagArray.length(); i++) {
				entity.tags.add(tagArray.getString(i));
			}
		}

		// For KAP items with a non-empty sender title, the title becomes "sender - header"; the
		// sender object itself is not stored on the entity.
		if(object.has("sender")) {
			JSONObject jsonObject = object.optJSONObject("sender");
			News3Sender news3Sender = new News3Sender();
			news3Sender.title = jsonObject.optString("title");
			if (entity.source.equals(News3Source.KAP.getKey()) &&
					StringUtils.isNotEmpty(news3Sender.title)) {
				entity.title = news3Sender.title + " - " + entity.title;
			}
		}

		entity.attachments = new ArrayList<>();
		JSONArray attachmentJson = object.optJSONArray("attachments");
		if (attachmentJson != null && attachmentJson.length() > 0) {
			for (int i = 0; i < attachmentJson.length(); i++) {
				entity.attachments.add(attachmentJson.getString(i));
			}
		}
		// imageURL is the first attachment only when createdBy is "pictured-news" and attachments
		// exist; otherwise it is set empty, even on a reused entity.
		if (object.optString("createdBy").equals("pictured-news") && entity.attachments.size() > 0) {
			entity.imageURL = entity.attachments.get(0);
		} else {
			entity.imageURL = "";
		}
		return entity;
	}


	public void setDivisor(int divisor) {
		this.divisor = divisor;
	}
}
