/*
 * Converts a TradeStockDetail to and from an Android Parcel and wraps one instance for the
 * Parcelable API. writeToParcel and CREATOR each start a fresh IdentityCollection and pass it down
 * through write or read and through the nested TradePrice, PriceSteps, ModulePermission and
 * SeldaLixLevel converters. An object met again in the same pass is written as a back reference
 * and restored as the same instance. read must consume values in exactly the order write produces
 * them; changing a field in one method without the other misaligns every later read.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.base.ValueDirection;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixLevel;
import com.mirovel.android.core.modulesportal.seldalix.model.SeldaLixLevel$$Parcelable;
import com.mirovel.android.core.modulestrade.model.PriceSteps$$Parcelable;
import com.mirovel.android.core.modulestrade.model.TradePrice$$Parcelable;
import com.mirovel.android.core.utilities.date.FDate;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TradeStockDetail$$Parcelable
implements Parcelable, ParcelWrapper<TradeStockDetail> {
    /**
     * Instance handed out by getParcel and written by writeToParcel, set once in the constructor.
     */
    private TradeStockDetail tradeStockDetail$$0;
    public static final Parcelable.Creator<TradeStockDetail$$Parcelable> CREATOR = new Parcelable.Creator<TradeStockDetail$$Parcelable>(){

        @Override
        public TradeStockDetail$$Parcelable createFromParcel(Parcel parcel) {
            // Each restore starts its own identity map, so back references resolve only within the
            // one parcel being read.
            return new TradeStockDetail$$Parcelable(TradeStockDetail$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public TradeStockDetail$$Parcelable[] newArray(int size) {
            return new TradeStockDetail$$Parcelable[size];
        }
    };

    /**
     * Wraps an existing instance for writing; CREATOR also uses it to wrap a freshly read one.
     */
    public TradeStockDetail$$Parcelable(TradeStockDetail tradeStockDetail$$0) {
        this.tradeStockDetail$$0 = tradeStockDetail$$0;
    }

    /**
     * Restores one TradeStockDetail from the parcel's current position, including fields inherited
     * from TradeStock such as code and digitCount. identityMap must be the map used for the whole
     * read so that keys written by write resolve to the same object.
     */
    public static TradeStockDetail read(Parcel parcel, IdentityCollection identityMap) {
        // The leading int is this object's identity key. A key already mapped to a finished
        // instance means write emitted only a back reference, so no fields follow and the earlier
        // object is returned.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key that is still only reserved points to an instance whose construction has not
            // finished; the code treats that as a loop and stops with an exception.
            if (!identityMap.isReserved(identity)) return (TradeStockDetail)identityMap.get(identity);
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // The new instance is registered before any field is read so nested converters can find
        // it. new TradeStockDetail() also runs the field initialisers, whose defaults are
        // overwritten below.
        int reservation = identityMap.reserve();
        TradeStockDetail tradeStockDetail = new TradeStockDetail();
        identityMap.put(reservation, tradeStockDetail);
        tradeStockDetail.buyPrice = parcel.readDouble();
        tradeStockDetail.floorPrice = parcel.readDouble();
        tradeStockDetail.ceilPrice = parcel.readDouble();
        tradeStockDetail.stockBistMarketCode = parcel.readString();
        // Booleans travel as ints, and only 1 reads as true.
        tradeStockDetail.isPermitted = parcel.readInt() == 1;
        ArrayList<SeldaLixLevel> levels = null;
        // A negative size marks a null list, matching the -1 that write emits; otherwise exactly
        // size entries follow. The restored list is a plain ArrayList rather than the
        // DefaultArrayList the field starts with.
        int size = parcel.readInt();
        if (size < 0) {
            levels = null;
        } else {
            ArrayList<SeldaLixLevel> readLevels = new ArrayList<SeldaLixLevel>(size);
            int i = 0;
            while (i < size) {
                readLevels.add(SeldaLixLevel$$Parcelable.read(parcel, identityMap));
                ++i;
            }
            levels = readLevels;
        }
        tradeStockDetail.seldaLixLevelList = levels;
        tradeStockDetail.hasDepth = parcel.readInt() == 1;
        tradeStockDetail.isInBist30 = parcel.readInt() == 1;
        tradeStockDetail.sellPrice = parcel.readDouble();
        tradeStockDetail.dailyDifference = parcel.readDouble();
        tradeStockDetail.stockMirovelMarketCode = parcel.readString();
        tradeStockDetail.buyTradePrice = TradePrice$$Parcelable.read(parcel, identityMap);
        tradeStockDetail.lastTradePrice = TradePrice$$Parcelable.read(parcel, identityMap);
        tradeStockDetail.lastUpdate = parcel.readString();
        tradeStockDetail.warning = parcel.readString();
        tradeStockDetail.depthPermission = ModulePermission$$Parcelable.read(parcel, identityMap);
        tradeStockDetail.stockGroupType = parcel.readString();
        tradeStockDetail.depthSize = parcel.readInt();
        tradeStockDetail.dailyDifferencePercentage = parcel.readDouble();
        tradeStockDetail.sellTradePrice = TradePrice$$Parcelable.read(parcel, identityMap);
        tradeStockDetail.priceSteps = PriceSteps$$Parcelable.read(parcel, identityMap);
        String dailyChangeDirectionName = parcel.readString();
        // The direction travels as its enum name. null maps back to null, while a name unknown to
        // ValueDirection makes Enum.valueOf throw IllegalArgumentException.
        tradeStockDetail.dailyChangeDirection = dailyChangeDirectionName == null ? null : Enum.valueOf(ValueDirection.class, dailyChangeDirectionName);
        tradeStockDetail.lastPrice = parcel.readDouble();
        tradeStockDetail.isFreeMargin = parcel.readInt() == 1;
        // expireDate uses the platform's own Parcelable mechanism rather than a Parceler
        // converter, with this class's loader used to find the FDate class. A null written by
        // writeParcelable reads back as null.
        tradeStockDetail.expireDate = (FDate)parcel.readParcelable(TradeStockDetail$$Parcelable.class.getClassLoader());
        tradeStockDetail.type = parcel.readString();
        boolean isGrossSettl = parcel.readInt() == 1;
        tradeStockDetail.isGrossSettl = isGrossSettl;
        tradeStockDetail.putCall = parcel.readString();
        // Nullable numbers use a presence int: a negative value means null and no value follows,
        // otherwise the double comes next. Writing 12.5 emits 1 then 12.5, and reading sees 1 and
        // takes 12.5.
        tradeStockDetail.strikePrice = parcel.readInt() < 0 ? null : Double.valueOf(parcel.readDouble());
        tradeStockDetail.code = parcel.readString();
        tradeStockDetail.riskLevel = parcel.readString();
        tradeStockDetail.historicalCode = parcel.readString();
        tradeStockDetail.groupId = parcel.readString();
        tradeStockDetail.description = parcel.readString();
        tradeStockDetail.serialCode = parcel.readString();
        tradeStockDetail.searchDescription = parcel.readString();
        tradeStockDetail.issuer = parcel.readString();
        tradeStockDetail.cloudCode = parcel.readString();
        tradeStockDetail.displayDesc = parcel.readString();
        tradeStockDetail.fcmNewsAlarmCode = parcel.readString();
        tradeStockDetail.mobileCode = parcel.readString();
        tradeStockDetail.displayCode = parcel.readString();
        tradeStockDetail.symbolLastPrice = parcel.readString();
        tradeStockDetail.symbolDailyDifferencePercentage = parcel.readString();
        tradeStockDetail.searchCode = parcel.readString();
        tradeStockDetail.searchDisplayCode = parcel.readString();
        tradeStockDetail.putOrCall = parcel.readString();
        tradeStockDetail.underlyingSecurity = parcel.readString();
        tradeStockDetail.continuousCode = parcel.readString();
        tradeStockDetail.priceAlarmCode = parcel.readString();
        tradeStockDetail.searchDisplayDescription = parcel.readString();
        // Same presence scheme as strikePrice, with an int payload.
        tradeStockDetail.digitCount = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
        tradeStockDetail.searchMarketId = parcel.readString();
        tradeStockDetail.board = parcel.readString();
        tradeStockDetail.newsAlarmCode = parcel.readString();
        // Registers the finished object under the identity written by write, so a later back
        // reference with that key returns this instance.
        identityMap.put(identity, tradeStockDetail);
        return tradeStockDetail;
    }

    /**
     * Writes an identity int and then, unless the object was already written in this pass, every
     * field in the order read expects. flags are passed on to the nested converters and to
     * writeParcelable.
     */
    public static void write(TradeStockDetail tradeStockDetail, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(tradeStockDetail);
        // An object already in the map is written as its key alone, and read then returns the
        // instance it restored earlier.
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // put assigns the next key to a new object, and that key is written ahead of the fields.
        parcel.writeInt(identityMap.put(tradeStockDetail));
        parcel.writeDouble(tradeStockDetail.buyPrice);
        parcel.writeDouble(tradeStockDetail.floorPrice);
        parcel.writeDouble(tradeStockDetail.ceilPrice);
        parcel.writeString(tradeStockDetail.stockBistMarketCode);
        parcel.writeInt(tradeStockDetail.isPermitted ? 1 : 0);
        // -1 stands for a null list. A non-null list writes its size and then each level, so an
        // empty list writes 0 and reads back as an empty list.
        if (tradeStockDetail.seldaLixLevelList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(tradeStockDetail.seldaLixLevelList.size());
            Iterator<SeldaLixLevel> iterator = tradeStockDetail.seldaLixLevelList.iterator();
            while (iterator.hasNext()) {
                SeldaLixLevel seldaLixLevel = iterator.next();
                SeldaLixLevel$$Parcelable.write(seldaLixLevel, parcel, flags, identityMap);
            }
        }
        parcel.writeInt(tradeStockDetail.hasDepth ? 1 : 0);
        parcel.writeInt(tradeStockDetail.isInBist30 ? 1 : 0);
        parcel.writeDouble(tradeStockDetail.sellPrice);
        parcel.writeDouble(tradeStockDetail.dailyDifference);
        parcel.writeString(tradeStockDetail.stockMirovelMarketCode);
        TradePrice$$Parcelable.write(tradeStockDetail.buyTradePrice, parcel, flags, identityMap);
        TradePrice$$Parcelable.write(tradeStockDetail.lastTradePrice, parcel, flags, identityMap);
        parcel.writeString(tradeStockDetail.lastUpdate);
        parcel.writeString(tradeStockDetail.warning);
        ModulePermission$$Parcelable.write(tradeStockDetail.depthPermission, parcel, flags, identityMap);
        parcel.writeString(tradeStockDetail.stockGroupType);
        parcel.writeInt(tradeStockDetail.depthSize);
        parcel.writeDouble(tradeStockDetail.dailyDifferencePercentage);
        TradePrice$$Parcelable.write(tradeStockDetail.sellTradePrice, parcel, flags, identityMap);
        PriceSteps$$Parcelable.write(tradeStockDetail.priceSteps, parcel, flags, identityMap);
        // The enum is stored by name, not ordinal, so reordering ValueDirection constants does not
        // change what is read back, but renaming one does.
        String dailyChangeDirectionName = tradeStockDetail.dailyChangeDirection == null ? null : tradeStockDetail.dailyChangeDirection.name();
        parcel.writeString(dailyChangeDirectionName);
        parcel.writeDouble(tradeStockDetail.lastPrice);
        parcel.writeInt(tradeStockDetail.isFreeMargin ? 1 : 0);
        parcel.writeParcelable(tradeStockDetail.expireDate, flags);
        parcel.writeString(tradeStockDetail.type);
        parcel.writeInt(tradeStockDetail.isGrossSettl ? 1 : 0);
        parcel.writeString(tradeStockDetail.putCall);
        if (tradeStockDetail.strikePrice == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(tradeStockDetail.strikePrice.doubleValue());
        }
        parcel.writeString(tradeStockDetail.code);
        parcel.writeString(tradeStockDetail.riskLevel);
        parcel.writeString(tradeStockDetail.historicalCode);
        parcel.writeString(tradeStockDetail.groupId);
        parcel.writeString(tradeStockDetail.description);
        parcel.writeString(tradeStockDetail.serialCode);
        parcel.writeString(tradeStockDetail.searchDescription);
        parcel.writeString(tradeStockDetail.issuer);
        parcel.writeString(tradeStockDetail.cloudCode);
        parcel.writeString(tradeStockDetail.displayDesc);
        parcel.writeString(tradeStockDetail.fcmNewsAlarmCode);
        parcel.writeString(tradeStockDetail.mobileCode);
        parcel.writeString(tradeStockDetail.displayCode);
        parcel.writeString(tradeStockDetail.symbolLastPrice);
        parcel.writeString(tradeStockDetail.symbolDailyDifferencePercentage);
        parcel.writeString(tradeStockDetail.searchCode);
        parcel.writeString(tradeStockDetail.searchDisplayCode);
        parcel.writeString(tradeStockDetail.putOrCall);
        parcel.writeString(tradeStockDetail.underlyingSecurity);
        parcel.writeString(tradeStockDetail.continuousCode);
        parcel.writeString(tradeStockDetail.priceAlarmCode);
        parcel.writeString(tradeStockDetail.searchDisplayDescription);
        if (tradeStockDetail.digitCount == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(tradeStockDetail.digitCount.intValue());
        }
        parcel.writeString(tradeStockDetail.searchMarketId);
        parcel.writeString(tradeStockDetail.board);
        parcel.writeString(tradeStockDetail.newsAlarmCode);
    }

    /**
     * Reports no file descriptors or other special objects in the parcel.
     */
    public int describeContents() {
        return 0;
    }

    @Override
    public TradeStockDetail getParcel() {
        // This is the restored object when the wrapper came from CREATOR.
        return this.tradeStockDetail$$0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Each write starts a fresh identity map, so sharing is tracked only within this one call.
        TradeStockDetail$$Parcelable.write(this.tradeStockDetail$$0, parcel, flags, new IdentityCollection());
    }

}
