/*
 * Holds one news item parsed from a server JSON object, with its tags, and carries it across
 * Android Parcels. fromJson fills a fresh instance from optional fields and passes each tagList
 * element to NewsTag.fromJson. writeToParcel and the Parcel constructor must keep the same field
 * order, because Parcel reads are positional. NewsList builds lists of these, and NewsRequest
 * hands them to listeners.
 */
package com.mirovel.android.bigpara.news.presenter;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.date.FDate;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class News implements Parcelable{
    private int id;

    private String title;

    private String spotTitle;

    private String topTitle;

    private String picture;

    private String headlineLink;

    private int newsCategoryId;

    private List<NewsTag> tags;

    private FDate createdDate;

    private FDate updatedDate;

    /**
     * These defaults last only until fromJson overwrites every field, so a JSON object without
     * "id" yields 0 from optInt, not -1, and a missing string key yields an empty string.
     */
    private News() {
        this.id = -1;
        this.title = "";
        this.spotTitle = "";
        this.topTitle = "";
        this.picture = "";
        this.headlineLink = "";
        this.newsCategoryId = -1;
        this.tags = new ArrayList<>();
        this.createdDate = null;
        this.updatedDate = null;
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, title, spotTitle, topTitle, picture,
     * newsCategoryId, tags, createdDate, updatedDate, and headlineLink last. A new field must go
     * in at the same position on both sides, or every later read shifts.
     */
    private News(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.spotTitle = in.readString();
        this.topTitle = in.readString();
        this.picture = in.readString();
        this.newsCategoryId = in.readInt();
        this.tags = new ArrayList<>();
        in.readTypedList(tags, NewsTag.CREATOR);
        this.createdDate = in.readParcelable(FDate.class.getClassLoader());
        this.updatedDate = in.readParcelable(FDate.class.getClassLoader());
        this.headlineLink = in.readString();
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public String getHeadlineLink() {
        return headlineLink;
    }

    public FDate getCreatedDate() {
        return createdDate;
    }

    public List<NewsTag> getTags() {
        return tags;
    }

    public static News fromJson(JSONObject json) throws JSONException {
        News news = new News();

        news.id = json.optInt("id");
        news.title = json.optString("title");
        news.spotTitle = json.optString("spotTitle");
        news.topTitle = json.optString("topTitle");
        news.picture = json.optString("picture");
        news.headlineLink = json.optString("headlineLink");
        news.newsCategoryId = json.optInt("newsCategoryId");
        // Dates arrive as longs, so a missing key passes 0 to DateUtils.toDate.
        news.createdDate = DateUtils.toDate(json.optLong("createdDate"));
        news.updatedDate = DateUtils.toDate(json.optLong("updatedDate"));

        news.tags = new ArrayList<>();
        // Without a tagList key the tags stay an empty list rather than null. Each element is cast
        // to JSONObject, so a non-object element throws ClassCastException instead of
        // JSONException.
        if (json.has("tagList")) {
            JSONArray jsonTagArray = json.getJSONArray("tagList");
            for (int index = 0; index < jsonTagArray.length(); index++) {
                JSONObject tagJson = (JSONObject) jsonTagArray.get(index);
                NewsTag tag = NewsTag.fromJson(tagJson);
                news.tags.add(tag);
            }
        }

        return news;
    }

    public static final Creator<News> CREATOR = new Creator<News>() {
        @Override
        public News createFromParcel(Parcel in) {
            return new News(in);
        }

        @Override
        public News[] newArray(int size) {
            return new News[size];
        }
    };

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
        dest.writeString(picture);
        dest.writeInt(newsCategoryId);
        dest.writeTypedList(tags);
        dest.writeParcelable(createdDate, flags);
        dest.writeParcelable(updatedDate, flags);
        dest.writeString(headlineLink);
    }
}
