/*
 * Holds one news item: identifiers, source, title, summary, content and image links, tags, related
 * symbol codes, a sender, and both a Unix timestamp and an FDate. Its id is its index key, so
 * indexed collections find it by id. The fields are protected so that the parcel wrapper in the
 * same package can read and write them directly. relatedSymbols is the only field that the wrapper
 * does not carry.
 */
package com.mirovel.android.core.modulesportal.news3.model;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.collections.Indexed;
import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.date.FDate;

import java.util.ArrayList;
import java.util.List;

public class News3Entity implements Indexed {

	protected String id = "";
	protected String source = "";
	protected String sourceReference = "";
	protected List<String> relatedSymbolCodes = new ArrayList<>();
	/**
	 * Not written by the parcel wrapper, so after unparceling this is the empty list from the
	 * initializer.
	 */
	protected transient List<Symbol> relatedSymbols = new ArrayList<>();
	protected List<String> tags = new ArrayList<>();
	protected News3Sender sender = new News3Sender();
	protected String title = "";
	protected String summary = "";
	protected String contentUrl = "";
	protected long dateUnix = 0;
	/**
	 * Null until set; while null, getDateFormatted returns "-".
	 */
	protected FDate date = null;
	protected List<String> attachments = new ArrayList<>();
	protected String imageURL = "";
	/**
	 * The only string field without a default, so it starts as null rather than empty.
	 */
	protected String cookie;

	public String getContentUrl() {
		return contentUrl;
	}

	public String getCookie() {
		return cookie;
	}

	public String getDateFormatted() {
		return getDateFormatted("DD.MM.YYYY hh:mm:ss");
	}

	/**
	 * Only the FDate is formatted; dateUnix is never consulted, so an entity with only dateUnix
	 * set still shows "-".
	 */
	public String getDateFormatted(String format) {
		if (date != null) {
			return DateUtils.formatWith(date, format);
		}
		return "-";
	}


	public long getDateUnix() {
		return dateUnix;
	}

	public String getId() {
		return id;
	}

	public String getImageURL() {
		return imageURL;
	}

	/**
	 * Returns id, so entities with the same id share one index key.
	 */
	@Override
	public String getIndex() {
		return id;
	}

	public List<String> getRelatedSymbolCodes() {
		return relatedSymbolCodes;
	}

	public List<Symbol> getRelatedSymbols() {
		return relatedSymbols;
	}

	public News3Sender getSender() {
		return sender;
	}

	public String getSource() {
		return source;
	}

	/**
	 * Maps the raw source through News3SourceType.getValueByKey.
	 */
	public String getSourceDisplay() {
		return News3SourceType.getValueByKey(getSource());
	}

	public String getSourceReference() {
		return sourceReference;
	}

	public String getSummary() {
		return summary;
	}

	public List<String> getTags() {
		return tags;
	}

	public String getTitle() {
		return title;
	}

	public void setContentUrl(String contentUrl) {
		this.contentUrl = contentUrl;
	}

	public void setCookie(String cookie) {
		this.cookie = cookie;
	}

	public void setDate(FDate date) {
		this.date = date;
	}

	public void setDateUnix(long dateUnix) {
		this.dateUnix = dateUnix;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	/**
	 * Keeps the caller's list itself, so later changes to that list show through this entity and
	 * through its parcel.
	 */
	public void setRelatedSymbolCodes(List<String> relatedSymbolCodes) {
		this.relatedSymbolCodes = relatedSymbolCodes;
	}

	public void setRelatedSymbols(List<Symbol> relatedSymbols) {
		this.relatedSymbols = relatedSymbols;
	}

	public void setSender(News3Sender sender) {
		this.sender = sender;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setSourceReference(String sourceReference) {
		this.sourceReference = sourceReference;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
