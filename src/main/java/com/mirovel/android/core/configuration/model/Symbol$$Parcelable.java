/*
 * Lets a Symbol cross Android Parcel boundaries by wrapping it in a Parcelable. CREATOR rebuilds
 * an incoming parcel by calling read with a fresh IdentityCollection, writeToParcel does the
 * reverse through write, and getParcel hands back the wrapped Symbol. read and write share one
 * wire layout: an identity int, then every Symbol field in a fixed order. Any field added, removed
 * or reordered on one side must change identically on the other, or every later value is read into
 * the wrong field.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Symbol$$Parcelable
        implements Parcelable, ParcelWrapper<Symbol> {

    public static final Creator<Symbol$$Parcelable> CREATOR = new Creator<Symbol$$Parcelable>() {
        @Override
        public Symbol$$Parcelable createFromParcel(Parcel parcel) {
            return new Symbol$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Symbol$$Parcelable[] newArray(int size) {
            return new Symbol$$Parcelable[size];
        }
    };
    /**
     * The wrapped instance, set once by the constructor and returned unchanged by getParcel.
     */
    private Symbol symbol$$0;

    public Symbol$$Parcelable(Symbol symbol$$0) {
        this.symbol$$0 = symbol$$0;
    }

    /**
     * The identity comes first. A known id returns the instance already built from this parcel, so
     * shared references stay shared. An unknown id gets a new Symbol whose fields are read in
     * exactly the order write emits them.
     */
    public static Symbol read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A reserved id points back at an object still under construction, which this reader
            // cannot resolve, so deserialization stops with ParcelerRuntimeException.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (Symbol) identityMap.get(identity);
        }
        // Registering the new Symbol under a reserved slot before its fields are read lets lookups
        // made during the read see it as in progress.
        int identity2 = identityMap.reserve();
        Symbol symbol = new Symbol();
        identityMap.put(identity2, symbol);
        symbol.code = parcel.readString();
        symbol.riskLevel = parcel.readString();
        symbol.historicalCode = parcel.readString();
        symbol.groupId = parcel.readString();
        symbol.description = parcel.readString();
        symbol.serialCode = parcel.readString();
        symbol.searchDescription = parcel.readString();
        symbol.issuer = parcel.readString();
        symbol.cloudCode = parcel.readString();
        symbol.displayDesc = parcel.readString();
        symbol.fcmNewsAlarmCode = parcel.readString();
        symbol.mobileCode = parcel.readString();
        symbol.displayCode = parcel.readString();
        symbol.symbolLastPrice = parcel.readString();
        symbol.symbolDailyDifferencePercentage = parcel.readString();
        symbol.searchCode = parcel.readString();
        symbol.searchDisplayCode = parcel.readString();
        symbol.putOrCall = parcel.readString();
        symbol.underlyingSecurity = parcel.readString();
        symbol.continuousCode = parcel.readString();
        symbol.priceAlarmCode = parcel.readString();
        symbol.searchDisplayDescription = parcel.readString();
        // The nullable Integer uses a marker int: negative means null, and otherwise a second int
        // holds the value. The two readInt calls consume the parcel in sequence, matching write's
        // -1, or 1 followed by the value.
        symbol.digitCount = parcel.readInt() < 0 ? null : parcel.readInt();
        symbol.searchMarketId = parcel.readString();
        symbol.board = parcel.readString();
        symbol.newsAlarmCode = parcel.readString();
        // The instance is also stored under the id taken from the stream, so later references to
        // that id resolve to it.
        identityMap.put(identity, symbol);
        return symbol;
    }

    public static void write(Symbol symbol, Parcel parcel, int i, IdentityCollection identityMap) {
        // getKey gives -1 for a Symbol not yet written through this collection. A repeat writes
        // only its id, and the reader returns its cached instance.
        int identity = identityMap.getKey(symbol);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns and returns the new id, which is written ahead of the full field list.
            parcel.writeInt(identityMap.put(symbol));
            parcel.writeString(symbol.code);
            parcel.writeString(symbol.riskLevel);
            parcel.writeString(symbol.historicalCode);
            parcel.writeString(symbol.groupId);
            parcel.writeString(symbol.description);
            parcel.writeString(symbol.serialCode);
            parcel.writeString(symbol.searchDescription);
            parcel.writeString(symbol.issuer);
            parcel.writeString(symbol.cloudCode);
            parcel.writeString(symbol.displayDesc);
            parcel.writeString(symbol.fcmNewsAlarmCode);
            parcel.writeString(symbol.mobileCode);
            parcel.writeString(symbol.displayCode);
            parcel.writeString(symbol.symbolLastPrice);
            parcel.writeString(symbol.symbolDailyDifferencePercentage);
            parcel.writeString(symbol.searchCode);
            parcel.writeString(symbol.searchDisplayCode);
            parcel.writeString(symbol.putOrCall);
            parcel.writeString(symbol.underlyingSecurity);
            parcel.writeString(symbol.continuousCode);
            parcel.writeString(symbol.priceAlarmCode);
            parcel.writeString(symbol.searchDisplayDescription);
            // For example, digitCount 7 is written as 1 then 7, and null is written as -1 alone.
            if (symbol.digitCount == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(symbol.digitCount);
            }
            parcel.writeString(symbol.searchMarketId);
            parcel.writeString(symbol.board);
            parcel.writeString(symbol.newsAlarmCode);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A new collection per call means identity sharing only spans a single writeToParcel.
        write(this.symbol$$0, parcel, i, new IdentityCollection());
    }

    @Override
    public Symbol getParcel() {
        return this.symbol$$0;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
