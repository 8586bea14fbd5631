/*
 * Wraps the News items from the news service's JSON array and makes them Parcelable. fromJson
 * converts each array element with News.fromJson in order. empty() gives an item-free list for the
 * request factory. The Parcel pair writes and reads the items as one typed list through
 * News.CREATOR.
 */
package com.mirovel.android.bigpara.news.presenter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <b>NewsAndArticles -- Haber Listesi  Servisi</b>
 *
 * JSON yanıtına kıyasla Object Halini temsil eden class
 */

public class NewsList implements Parcelable {
    private List<News> items;

    private NewsList() {
        this.items = new ArrayList<>();
    }

    public List<News> getItems() {
        return items;
    }

    public static NewsList empty() {
        return new NewsList();
    }

    public static NewsList fromJson(JSONArray json) throws JSONException {
        NewsList newsList = new NewsList();
        newsList.items = new ArrayList<>();

        // Keeps the array's order. An empty array gives an empty list, and a non-object element
        // fails the JSONObject cast with ClassCastException.
        for (int i = 0; i < json.length(); i++) {
            JSONObject newsJson = (JSONObject) json.get(i);
            News news = News.fromJson(newsJson);
            newsList.items.add(news);
        }

        return newsList;
    }

    /**
     * Must mirror writeToParcel, which writes one typed list decoded by News.CREATOR.
     */
    private NewsList(Parcel in) {
        this.items = new ArrayList<>();
        in.readTypedList(items, News.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(items);
    }

    public static final Creator<NewsList> CREATOR = new Creator<NewsList>() {
        @Override
        public NewsList createFromParcel(Parcel in) {
            return new NewsList(in);
        }

        @Override
        public NewsList[] newArray(int size) {
            return new NewsList[size];
        }
    };
}
