/*
 * Holds one news article: its id, titles, body, picture, link, tags and date. fromJson fills it
 * from a JSON object, and the Parcelable members copy it between components. The private
 * no-argument constructor sets every field to a non-null default except the date. create and
 * fromJson both start from that constructor. The Parcel constructor must read fields in exactly
 * the order writeToParcel writes them, or later fields get earlier fields' bytes.
 */
package com.mirovel.android.bigpara.news.article;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.bigpara.news.presenter.NewsTag;
import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.date.FDate;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsDetail implements Parcelable {
    private int id;
    private String title;
    private String spotTitle;
    private String topTitle;
    private String body;
    private String picture;
    private String newsUrl;
    private List<NewsTag> tags;
    private FDate date;

    public static NewsDetail create() {
        return new NewsDetail();
    }

    /**
     * Missing keys fall back to the org.json defaults rather than to the constructor's values. For
     * example, a JSON object without "id" yields id 0, not -1, and a missing "title" yields an
     * empty string.
     */
    public static NewsDetail fromJson(JSONObject newsObject) throws JSONException {
        NewsDetail news = new NewsDetail();
        news.id = newsObject.optInt("id");
        news.title = newsObject.optString("title");
        news.spotTitle = newsObject.optString("spotTitle");
        news.topTitle = newsObject.optString("topTitle");
        news.picture = newsObject.optString("picture");
        news.newsUrl = newsObject.optString("newsUrl", "");
        news.body = newsObject.optString("body");
        // A missing "newsDate" reaches DateUtils.toDate as 0, because optLong returns 0 for an
        // absent key.
        news.date = DateUtils.toDate(newsObject.optLong("newsDate"));

        // Tags are only appended to the list created by the constructor, so an absent "tagList"
        // leaves an empty list rather than null. A present key that is not an array makes
        // getJSONArray throw JSONException.
        if (newsObject.has("tagList")) {
            JSONArray tags = newsObject.getJSONArray("tagList");
            for (int i = 0; i < tags.length(); i++) {
                // Every element must be a JSON object; any other element type makes this cast
                // throw ClassCastException rather than JSONException.
                JSONObject tagObject = (JSONObject) tags.get(i);
                NewsTag tag = NewsTag.fromJson(tagObject);
                news.tags.add(tag);
            }
        }

        return news;
    }

    public String getBody() {
        return body;
    }

    public FDate getDate(){return date;}

    public String getPicture() {
        return picture;
    }

    public String getNewsUrl() {
        return newsUrl;
    }

    public String getSpotTitle() {
        return spotTitle;
    }

    public List<NewsTag> getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Every string starts empty and tags start as an empty list, so getters return non-null values
     * except getDate, which starts null.
     */
    private NewsDetail() {
        id = -1;
        title = "";
        spotTitle = "";
        topTitle = "";
        body = "";
        picture = "";
        tags = new ArrayList<>();
        date = null;
    }

    /**
     * Reads id, five strings, the tag list and the date, matching the write order in
     * writeToParcel.
     */
    private NewsDetail(Parcel src) {
        id = src.readInt();
        title = src.readString();
        spotTitle = src.readString();
        topTitle = src.readString();
        body = src.readString();
        picture = src.readString();
        tags = new ArrayList<>();
        // Each tag is rebuilt through NewsTag.CREATOR into the fresh list.
        src.readTypedList(tags, NewsTag.CREATOR);
        // FDate's own class loader is passed so the nested Parcelable can be resolved when
        // reading.
        date = src.readParcelable(FDate.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(spotTitle);
        dest.writeString(topTitle);
        dest.writeString(body);
        dest.writeString(picture);
        dest.writeTypedList(tags);
        dest.writeParcelable(date, flags);
    }

    /**
     * Android uses this creator to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<NewsDetail> CREATOR = new Creator<NewsDetail>() {
        @Override
        public NewsDetail createFromParcel(Parcel source) {
            return new NewsDetail(source);
        }

        @Override
        public NewsDetail[] newArray(int size) {
            return new NewsDetail[size];
        }
    };
}
