/*
 * Describes the instrument that an Elliot request is made for: a display name, the raw symbol, and
 * a currency form derived from that symbol. All three fields are parceled.
 */
package com.mirovel.android.bigpara.elliot.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ElliotSymbol implements Parcelable {

    /**
     * The second argument becomes both the symbol and the derived currency. For example,
     * create("Dollar", "USD") gives symbol USD and currency USD_, while a five-character value
     * such as ABCDE is kept unchanged in both fields.
     */
    public static ElliotSymbol create(String name, String symbol) {
        return new ElliotSymbol(name, symbol);
    }

    public static ElliotSymbol createEmpty() {
        return new ElliotSymbol();
    }

    private String name;
    private String currency;
    private String symbol;

    private ElliotSymbol() {
        this.name = "";
        this.currency = "";
        this.symbol = "";
    }

    /**
     * currency must not be null, because its length is read.
     */
    private ElliotSymbol(String name, String currency) {
        this.name = name;
        // Values of up to four characters get a trailing underscore
        if (currency.length() <= 4) {
            this.currency = currency + "_";
        } else {
            this.currency = currency;
        }
        this.symbol = currency;
    }

    public String getName() {
        return name;
    }

    public String getCurrency() {
        return currency;
    }

    public String getSymbol() {
        return symbol;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.currency);
        dest.writeString(this.symbol);
    }

    /**
     * Reads back name, currency and symbol in the order writeToParcel uses; the stored currency
     * already carries any underscore, so none is added again.
     */
    protected ElliotSymbol(Parcel in) {
        this.name = in.readString();
        this.currency = in.readString();
        this.symbol = in.readString();
    }

    public static final Creator<ElliotSymbol> CREATOR = new Creator<ElliotSymbol>() {
        @Override
        public ElliotSymbol createFromParcel(Parcel source) {
            return new ElliotSymbol(source);
        }

        @Override
        public ElliotSymbol[] newArray(int size) {
            return new ElliotSymbol[size];
        }
    };
}
