/*
 * Holds one news article parsed from a server JSON object and lets it travel between Android
 * components as a Parcelable. fromJson is the only way to fill an instance from data, because the
 * no-arg constructor is private. The Parcel constructor rebuilds an instance from the values
 * writeToParcel wrote, in the same order. getIndex exposes the numeric id as a string key for the
 * Indexed contract.
 */
package com.mirovel.android.bigpara.news.article2;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.utilities.collections.Indexed;
import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.date.FDate;

import org.json.JSONObject;

public class Article implements Parcelable, Indexed {

  private int id;
  private String title;
  private String spotTitle;
  private String body;
  private Uri picture;
  private Uri bigPicture;
  private FDate articleDate;
  private String authorFullName;
  private Uri articleUrl;

  private Article() {
  }

  @Override public int describeContents() {
    return 0;
  }

  public Uri getBigPicture() {
    return bigPicture;
  }


  public String getBody() {
    return body;
  }

  public FDate getArticleDate() {
    return articleDate;
  }

  public String getAuthorFullName() {
    return authorFullName;
  }

  /**
   * Example: id 42 gives the key "42", and an article parsed without an id gives "0".
   */
  @Override public String getIndex() {
    return String.valueOf(id);
  }

  public int getId() {
    return id;
  }

  public Uri getPicture() {
    return picture;
  }

  public Uri getArticleUrl() {
    return articleUrl;
  }

  public String getSpotTitle() {
    return spotTitle;
  }

  public String getTitle() {
    return title;
  }

  /**
   * Missing keys never throw here: optInt yields 0 and optString yields an empty string. Text
   * fields then come back empty and the Uri fields parse to empty Uris. Title, spot title and body
   * are trimmed, while the author name is kept as sent.
   */
  public static Article fromJson(JSONObject json) {
    Article article = new Article();
    article.id = json.optInt("id");
    article.title = json.optString("title").trim();
    article.spotTitle = json.optString("spotTitle").trim();
    article.body = json.optString("body", "").trim();
    article.picture = Uri.parse(json.optString("picture"));
    article.bigPicture = Uri.parse(json.optString("bigPicture"));
    article.authorFullName = json.optString("authorFullName");
    article.articleUrl = Uri.parse(json.optString("articleUrl", ""));


    // Prefers articleDate, falls back to createdDate, then to 0. For example, a JSON with only
    // createdDate uses that value.
    long articleDate = json.optLong("articleDate", json.optLong("createdDate", 0));

    article.articleDate = DateUtils.toDate(articleDate);
    return article;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.id);
    dest.writeString(this.title);
    dest.writeString(this.spotTitle);
    dest.writeString(this.body);
    dest.writeParcelable(this.picture, 0);
    dest.writeParcelable(this.articleDate, flags);
  }

  /**
   * Reads must follow writeToParcel field by field, and reordering either side misaligns every
   * later value.
   */
  protected Article(Parcel in) {
    this.id = in.readInt();
    this.title = in.readString();
    this.spotTitle = in.readString();
    this.body = in.readString();
    this.picture = in.readParcelable(Uri.class.getClassLoader());
    this.articleDate = in.readParcelable(FDate.class.getClassLoader());
  }

  public static final Creator<Article> CREATOR = new Creator<Article>() {
    @Override public Article createFromParcel(Parcel source) {
      return new Article(source);
    }

    @Override public Article[] newArray(int size) {
      return new Article[size];
    }
  };
}
