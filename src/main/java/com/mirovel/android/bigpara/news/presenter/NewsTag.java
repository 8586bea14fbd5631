/*
 * Holds one tag of a news item. News.fromJson builds it from a tagList element, and it travels
 * inside News parcels through CREATOR. fromJson, the Parcel constructor and writeToParcel each
 * handle id, name and description, and the Parcel pair uses the same order.
 */
package com.mirovel.android.bigpara.news.presenter;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * Etiketler
 */
public class NewsTag implements Parcelable {

    private int id;

    private String name;

    private String description;

    /**
     * fromJson overwrites these defaults: a missing id becomes 0 from optInt, and a missing name
     * or description becomes an empty string.
     */
    private NewsTag() {
        this.id = -1;
        this.name = "";
        this.description = "";
    }

    /**
     * Reads id, name and description in the order writeToParcel writes them; reordering either
     * side misaligns the fields.
     */
    private NewsTag(Parcel in) {
        id = in.readInt();
        name = in.readString();
        description = in.readString();
    }

    public static NewsTag fromJson(JSONObject tagJson) {
        NewsTag newsTag = new NewsTag();
        newsTag.id = tagJson.optInt("id");
        newsTag.name = tagJson.optString("name");
        newsTag.description = tagJson.optString("description");
        return newsTag;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "BigparaNewsTag{" +
                "id=" + id +
                ", name=" + name +
                ", description=" + description +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(description);
    }

    public static final Creator<NewsTag> CREATOR = new Creator<NewsTag>() {
        @Override
        public NewsTag createFromParcel(Parcel in) {
            return new NewsTag(in);
        }

        @Override
        public NewsTag[] newArray(int size) {
            return new NewsTag[size];
        }
    };
}
