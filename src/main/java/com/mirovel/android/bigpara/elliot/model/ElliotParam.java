/*
 * Holds one key and name pair read from JSON and carries it across Parcel boundaries. parse fills
 * it from a JSON object, and the Parcel constructor, reached through CREATOR, rebuilds it from
 * what writeToParcel wrote.
 */
package com.mirovel.android.bigpara.elliot.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ElliotParam implements Parcelable {

    public static ElliotParam create() {
        return new ElliotParam();
    }

    public static ElliotParam parse(JSONObject json) {
        ElliotParam elliotParam = create();
        // optString returns an empty string for a missing key, so parse never leaves either field
        // null.
        elliotParam.key = json.optString("key");
        elliotParam.name = json.optString("name");
        return elliotParam;
    }

    private String key;
    private String name;

    private ElliotParam() {
        this.key = "";
        this.name = "";
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.name);
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them; changing one order
     * without the other would swap key and name.
     */
    protected ElliotParam(Parcel in) {
        this.key = in.readString();
        this.name = in.readString();
    }

    public static final Creator<ElliotParam> CREATOR = new Creator<ElliotParam>() {
        @Override
        public ElliotParam createFromParcel(Parcel source) {
            return new ElliotParam(source);
        }

        @Override
        public ElliotParam[] newArray(int size) {
            return new ElliotParam[size];
        }
    };
}
