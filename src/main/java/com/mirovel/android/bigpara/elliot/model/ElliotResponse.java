/*
 * Carries the error code, result text and Elliot text from the server's elliot object; parse fills
 * it, and it can be carried across Parcel boundaries.
 */
package com.mirovel.android.bigpara.elliot.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ElliotResponse implements Parcelable {


    public static ElliotResponse create() {
        return new ElliotResponse();
    }

    /**
     * ElliotRequest calls this only when errorCode is "0", so on that path the parsed code is "0";
     * any missing key becomes an empty string through optString.
     */
    public static ElliotResponse parse(JSONObject json) {
        ElliotResponse response = create();
        response.errorCode = json.optString("errorCode");
        response.resultString = json.optString("resultString");
        response.elliot = json.optString("elliot");
        return response;
    }

    private String errorCode;
    private String resultString;
    private String elliot;

    /**
     * Empty strings instead of null let getElliot be read safely on a fresh create() result.
     */
    private ElliotResponse() {
        errorCode = "";
        resultString = "";
        elliot = "";
    }

    public String getElliot() {
        return elliot;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.errorCode);
        dest.writeString(this.resultString);
        dest.writeString(this.elliot);
    }

    /**
     * Reads the fields in the order writeToParcel writes them: error code, then result text, then
     * Elliot text.
     */
    protected ElliotResponse(Parcel in) {
        this.errorCode = in.readString();
        this.resultString = in.readString();
        this.elliot = in.readString();
    }

    public static final Parcelable.Creator<ElliotResponse> CREATOR = new Parcelable.Creator<ElliotResponse>() {
        @Override
        public ElliotResponse createFromParcel(Parcel source) {
            return new ElliotResponse(source);
        }

        @Override
        public ElliotResponse[] newArray(int size) {
            return new ElliotResponse[size];
        }
    };
}
