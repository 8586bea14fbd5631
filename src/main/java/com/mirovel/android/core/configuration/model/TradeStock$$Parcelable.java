/*
 * Converts a TradeStock to and from an Android Parcel field by field, so it can travel as a
 * Parcelable through Intents or Bundles. The static write and read methods must visit the fields
 * in exactly the same order and encoding, because the parcel carries no field names. Each object
 * is preceded by an integer token from an IdentityCollection, and a token already seen stands for
 * a repeated instance, so shared references come back as one object. The wrapper instance only
 * holds the TradeStock for writeToParcel and getParcel, and CREATOR rebuilds it through read with
 * a fresh collection.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.utilities.date.FDate;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TradeStock$$Parcelable implements Parcelable, ParcelWrapper<TradeStock>  {
    /**
     * The model that writeToParcel serializes and getParcel hands back.
     */
    private TradeStock tradeStock$$0;

    public static final Creator<TradeStock$$Parcelable> CREATOR = new Creator<TradeStock$$Parcelable>() {
        @Override
        public TradeStock$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level unparcel starts with an empty identity collection, so tokens only
            // match objects met within this one parcel.
            return new TradeStock$$Parcelable(TradeStock$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public TradeStock$$Parcelable[] newArray(int size) {
            return new TradeStock$$Parcelable[size];
        }
    };

    public TradeStock$$Parcelable(TradeStock tradeStock$$2) {
        this.tradeStock$$0 = tradeStock$$2;
    }

    /**
     * The token comes first; a token that already maps to a finished instance returns that
     * instance without reading any fields, since write emits only the token for an object it has
     * already written.
     */
    public static TradeStock read(Parcel parcel, IdentityCollection repo$$0) {
        int token$$0 = parcel.readInt();
        if(repo$$0 .containsKey(token$$0)) {
            // A reserved token has no finished instance behind it yet, so there is nothing to
            // return and the read cannot go on.
            if(repo$$0 .isReserved(token$$0)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (TradeStock)repo$$0 .get(token$$0);
            }
        } else {
            // The empty instance is stored under a freshly reserved id before its fields are read,
            // and again under the stream's token at the end, so later tokens pointing at this
            // object find it.
            int id$$1 = repo$$0 .reserve();
            TradeStock tradeStock$$1 = new TradeStock();
            repo$$0 .put(id$$1, tradeStock$$1);
            // Booleans travel as ints, 1 for true and anything else for false; from here on the
            // order mirrors write exactly.
            tradeStock$$1.isFreeMargin = parcel.readInt() == 1;
            // FDate is itself Parcelable, and this wrapper's class loader is used to find its
            // class.
            tradeStock$$1.expireDate = (FDate)parcel.readParcelable(TradeStock$$Parcelable.class.getClassLoader());
            tradeStock$$1.type = parcel.readString();
            tradeStock$$1.isGrossSettl = parcel.readInt() == 1;
            tradeStock$$1.putCall = parcel.readString();
            Double double$$1;
            // A nullable Double is preceded by a flag: a negative flag means null and no double
            // follows, so -1 gives null, while 1 followed by 12.5 gives 12.5.
            if(parcel.readInt() < 0) {
                double$$1 = null;
            } else {
                double$$1 = Double.valueOf(parcel.readDouble());
            }

            tradeStock$$1.strikePrice = double$$1;
            tradeStock$$1.code = parcel.readString();
            tradeStock$$1.riskLevel = parcel.readString();
            tradeStock$$1.historicalCode = parcel.readString();
            tradeStock$$1.groupId = parcel.readString();
            tradeStock$$1.description = parcel.readString();
            tradeStock$$1.serialCode = parcel.readString();
            tradeStock$$1.searchDescription = parcel.readString();
            tradeStock$$1.issuer = parcel.readString();
            tradeStock$$1.cloudCode = parcel.readString();
            tradeStock$$1.displayDesc = parcel.readString();
            tradeStock$$1.fcmNewsAlarmCode = parcel.readString();
            tradeStock$$1.mobileCode = parcel.readString();
            tradeStock$$1.displayCode = parcel.readString();
            tradeStock$$1.symbolLastPrice = parcel.readString();
            tradeStock$$1.symbolDailyDifferencePercentage = parcel.readString();
            tradeStock$$1.searchCode = parcel.readString();
            tradeStock$$1.searchDisplayCode = parcel.readString();
            tradeStock$$1.putOrCall = parcel.readString();
            tradeStock$$1.underlyingSecurity = parcel.readString();
            tradeStock$$1.continuousCode = parcel.readString();
            tradeStock$$1.priceAlarmCode = parcel.readString();
            tradeStock$$1.searchDisplayDescription = parcel.readString();
            // Same flag scheme for the nullable Integer; the first readInt is the flag and the
            // second, read only when the flag is not negative, is the value, so null and zero stay
            // distinct.
            tradeStock$$1.digitCount = parcel.readInt() < 0?null:Integer.valueOf(parcel.readInt());
            tradeStock$$1.searchMarketId = parcel.readString();
            tradeStock$$1.board = parcel.readString();
            tradeStock$$1.newsAlarmCode = parcel.readString();
            repo$$0 .put(token$$0, tradeStock$$1);
            return tradeStock$$1;
        }
    }

    /**
     * getKey returns -1 for an object not yet written; a known object is written as its token
     * alone, otherwise put assigns a new token and the full field list follows it.
     */
    public static void write(TradeStock tradeStock$$3, Parcel parcel$$1, int flags$$1, IdentityCollection repo$$1) {
        int token$$1 = repo$$1 .getKey(tradeStock$$3);
        if(token$$1 != -1) {
            parcel$$1.writeInt(token$$1);
        } else {
            parcel$$1.writeInt(repo$$1 .put(tradeStock$$3));
            parcel$$1.writeInt(tradeStock$$3.isFreeMargin?1:0);
            // writeParcelable records the value's class with it, which read needs to rebuild the
            // FDate.
            parcel$$1.writeParcelable(tradeStock$$3.expireDate, flags$$1);
            parcel$$1.writeString(tradeStock$$3.type);
            parcel$$1.writeInt(tradeStock$$3.isGrossSettl?1:0);
            parcel$$1.writeString(tradeStock$$3.putCall);
            // The -1 and 1 flags match the negative check in read; only the 1 branch writes the
            // double.
            if(tradeStock$$3.strikePrice == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeDouble(tradeStock$$3.strikePrice.doubleValue());
            }

            parcel$$1.writeString(tradeStock$$3.code);
            parcel$$1.writeString(tradeStock$$3.riskLevel);
            parcel$$1.writeString(tradeStock$$3.historicalCode);
            parcel$$1.writeString(tradeStock$$3.groupId);
            parcel$$1.writeString(tradeStock$$3.description);
            parcel$$1.writeString(tradeStock$$3.serialCode);
            parcel$$1.writeString(tradeStock$$3.searchDescription);
            parcel$$1.writeString(tradeStock$$3.issuer);
            parcel$$1.writeString(tradeStock$$3.cloudCode);
            parcel$$1.writeString(tradeStock$$3.displayDesc);
            parcel$$1.writeString(tradeStock$$3.fcmNewsAlarmCode);
            parcel$$1.writeString(tradeStock$$3.mobileCode);
            parcel$$1.writeString(tradeStock$$3.displayCode);
            parcel$$1.writeString(tradeStock$$3.symbolLastPrice);
            parcel$$1.writeString(tradeStock$$3.symbolDailyDifferencePercentage);
            parcel$$1.writeString(tradeStock$$3.searchCode);
            parcel$$1.writeString(tradeStock$$3.searchDisplayCode);
            parcel$$1.writeString(tradeStock$$3.putOrCall);
            parcel$$1.writeString(tradeStock$$3.underlyingSecurity);
            parcel$$1.writeString(tradeStock$$3.continuousCode);
            parcel$$1.writeString(tradeStock$$3.priceAlarmCode);
            parcel$$1.writeString(tradeStock$$3.searchDisplayDescription);
            // digitCount uses the same flag so read can tell null from zero.
            if(tradeStock$$3.digitCount == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(tradeStock$$3.digitCount.intValue());
            }

            parcel$$1.writeString(tradeStock$$3.searchMarketId);
            parcel$$1.writeString(tradeStock$$3.board);
            parcel$$1.writeString(tradeStock$$3.newsAlarmCode);
        }

    }

    @Override
    public int describeContents() {
        // Zero declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$2, int flags$$2) {
        // A new collection per call means identity sharing only holds within this single write.
        write(this.tradeStock$$0, parcel$$2, flags$$2, new IdentityCollection());
    }

    @Override
    public TradeStock getParcel() {
        return this.tradeStock$$0;
    }
}
