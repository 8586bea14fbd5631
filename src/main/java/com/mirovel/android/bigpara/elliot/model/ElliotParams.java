/*
 * Parses the type and currency option lists nested under an elliotParams object, and parcels them
 * as two typed lists. parse walks each JSON array in order and turns every element into an
 * ElliotParam, so each list keeps the order of its array. Only the currency list has a getter.
 */
package com.mirovel.android.bigpara.elliot.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ElliotParams implements Parcelable {

    public static ElliotParams create() {
        return new ElliotParams();
    }

    public static ElliotParams parse(JSONObject jsonObject) throws JSONException {
        ElliotParams params = create();
        // getJSONObject and getJSONArray throw JSONException when elliotParams, type or currency
        // is missing, so parse fails as a whole rather than returning partial lists.
        JSONObject jsonElliotParams = jsonObject.getJSONObject("elliotParams");
        JSONArray jsonArrayType = jsonElliotParams.getJSONArray("type");
        JSONArray jsonArrayCurrency = jsonElliotParams.getJSONArray("currency");
        for (int i = 0; i < jsonArrayType.length(); i++) {
            // The cast throws ClassCastException if an array element is not a JSON object; an
            // empty array just leaves the list empty.
            params.types.add(ElliotParam.parse((JSONObject) jsonArrayType.get(i)));
        }
        for (int i = 0; i < jsonArrayCurrency.length(); i++) {
            params.currencies.add(ElliotParam.parse((JSONObject) jsonArrayCurrency.get(i)));
        }
        return params;
    }


    private List<ElliotParam> types;
    private List<ElliotParam> currencies;

    private ElliotParams() {
        types = new ArrayList<>();
        currencies = new ArrayList<>();
    }

    public List<ElliotParam> getCurrencies() {
        return currencies;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.types);
        dest.writeTypedList(this.currencies);
    }

    /**
     * Reads the types list first and then the currencies list, matching the order in
     * writeToParcel.
     */
    protected ElliotParams(Parcel in) {
        this.types = in.createTypedArrayList(ElliotParam.CREATOR);
        this.currencies = in.createTypedArrayList(ElliotParam.CREATOR);
    }

    public static final Creator<ElliotParams> CREATOR = new Creator<ElliotParams>() {
        @Override
        public ElliotParams createFromParcel(Parcel source) {
            return new ElliotParams(source);
        }

        @Override
        public ElliotParams[] newArray(int size) {
            return new ElliotParams[size];
        }
    };
}
