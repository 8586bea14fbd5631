/*
 * Converts a TradeContractDetail to and from an Android Parcel using Parceler's ParcelWrapper
 * pattern. write flattens every field in a fixed order, and read must consume them in exactly that
 * order, so adding, removing or moving a field means changing both methods the same way. A single
 * IdentityCollection is passed to every nested writer and reader in one parcel. An instance that
 * has already been written is sent again only as its identity number, and read turns that number
 * back into the shared instance. CREATOR is the entry point Android uses to rebuild the wrapper
 * from a parcel.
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
import java.util.List;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Holds one TradeContractDetail so it can be handed over as a Parcelable; getParcel returns that
 * same instance.
 */
public class TradeContractDetail$$Parcelable implements Parcelable, ParcelWrapper<TradeContractDetail> {
    private TradeContractDetail tradeContractDetail$$0;
    public static final Creator<TradeContractDetail$$Parcelable> CREATOR = new Creator<TradeContractDetail$$Parcelable>() {
                                                                              @Override
                                                                              public TradeContractDetail$$Parcelable createFromParcel(Parcel parcel) {
                                                                                  // Each unparcel starts a fresh IdentityCollection,
                                                                                  // so identity numbers only have meaning inside the
                                                                                  // parcel they were written to.
                                                                                  return new TradeContractDetail$$Parcelable(TradeContractDetail$$Parcelable.read(parcel, new IdentityCollection()));
                                                                              }

                                                                              @Override
                                                                              public TradeContractDetail$$Parcelable[] newArray(int size) {
                                                                                  return new TradeContractDetail$$Parcelable[size];
                                                                              }
                                                                          };

    public TradeContractDetail$$Parcelable(TradeContractDetail detail) {
        tradeContractDetail$$0 = detail;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A new IdentityCollection per write matches the fresh one used in createFromParcel.
        TradeContractDetail$$Parcelable.write(tradeContractDetail$$0, parcel, flags, new IdentityCollection());
    }

    public static void write(TradeContractDetail detail, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an instance not yet written in this parcel; any other value means
        // only that number is written, and read resolves it back to the instance it has already
        // built.
        int identity = identityMap.getKey(detail);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the next identity number, which goes first so the reader can register
            // the object before reading its fields.
            parcel.writeInt(identityMap.put(detail));
            parcel.writeDouble(detail.buyPrice);
            parcel.writeDouble(detail.floorPrice);
            parcel.writeDouble(detail.ceilPrice);
            parcel.writeString(detail.cashOrPhysical);
            // Booleans go out as 1 or 0, and read treats only 1 as true.
            parcel.writeInt(detail.isPermitted ? 1 : 0);
            List<SeldaLixLevel> seldaLixLevelList = detail.seldaLixLevelList;
            // -1 marks a null list and any other value is the element count. An empty list writes
            // 0 and reads back as an empty ArrayList, while null reads back as null.
            if (seldaLixLevelList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(seldaLixLevelList.size());
                for (SeldaLixLevel level : detail.seldaLixLevelList) {
                    SeldaLixLevel$$Parcelable.write(level, parcel, flags, identityMap);
                }
            }

            parcel.writeInt(detail.hasDepth ? 1 : 0);
            parcel.writeDouble(detail.sellPrice);
            parcel.writeDouble(detail.dailyDifference);
            // Passing the same identityMap into nested writers lets them recognise instances
            // already written earlier in this parcel.
            TradePrice$$Parcelable.write(detail.buyTradePrice, parcel, flags, identityMap);
            TradePrice$$Parcelable.write(detail.lastTradePrice, parcel, flags, identityMap);
            parcel.writeString(detail.lastUpdate);
            parcel.writeString(detail.warning);
            ModulePermission$$Parcelable.write(detail.depthPermission, parcel, flags, identityMap);
            parcel.writeInt(detail.depthSize);
            parcel.writeDouble(detail.dailyDifferencePercentage);
            TradePrice$$Parcelable.write(detail.sellTradePrice, parcel, flags, identityMap);
            PriceSteps$$Parcelable.write(detail.priceSteps, parcel, flags, identityMap);
            // The enum travels by constant name. Renaming a ValueDirection constant breaks reading
            // parcels written with the old name.
            parcel.writeString(detail.dailyChangeDirection == null ? null : detail.dailyChangeDirection.name());
            parcel.writeDouble(detail.lastPrice);
            parcel.writeInt(detail.isFreeMargin ? 1 : 0);
            parcel.writeString(detail.underlyingSecurity);
            parcel.writeString(detail.futureOpsiyonType);
            // writeParcelable records the object's class along with its contents, so read needs a
            // class loader to rebuild it.
            parcel.writeParcelable(detail.expireDate, flags);
            parcel.writeString(detail.type);
            parcel.writeString(detail.board);
            parcel.writeString(detail.putCall);
            // Nullable Double: -1 alone marks null, otherwise 1 is followed by the value. For
            // example, null writes [-1] and 12.5 writes [1, 12.5].
            if (detail.strikePrice == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeDouble(detail.strikePrice);
            }

            parcel.writeString(detail.code);
            parcel.writeString(detail.riskLevel);
            parcel.writeString(detail.historicalCode);
            parcel.writeString(detail.groupId);
            parcel.writeString(detail.description);
            parcel.writeString(detail.serialCode);
            parcel.writeString(detail.searchDescription);
            parcel.writeString(detail.issuer);
            parcel.writeString(detail.cloudCode);
            parcel.writeString(detail.displayDesc);
            parcel.writeString(detail.fcmNewsAlarmCode);
            parcel.writeString(detail.mobileCode);
            parcel.writeString(detail.displayCode);
            parcel.writeString(detail.symbolLastPrice);
            parcel.writeString(detail.symbolDailyDifferencePercentage);
            parcel.writeString(detail.searchCode);
            parcel.writeString(detail.searchDisplayCode);
            parcel.writeString(detail.putOrCall);
            // Symbol's own field, hidden in TradeContract by a field of the same name
            parcel.writeString(((Symbol) detail).underlyingSecurity);
            parcel.writeString(detail.continuousCode);
            parcel.writeString(detail.priceAlarmCode);
            parcel.writeString(detail.searchDisplayDescription);
            // Same flag scheme for the nullable Integer: -1 alone, or 1 followed by the int.
            if (detail.digitCount == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(detail.digitCount);
            }

            parcel.writeString(detail.searchMarketId);
            // Writes the board held at Symbol level, separate from detail.board written earlier.
            // read restores both at the matching positions, one through the cast.
            parcel.writeString(((Symbol) detail).board);
            parcel.writeString(detail.newsAlarmCode);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public TradeContractDetail getParcel() {
        return tradeContractDetail$$0;
    }

    public static TradeContractDetail read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A known identity is a back-reference to an object that was already read in this parcel,
        // or that is still being read.
        if (identityMap.containsKey(identity)) {
            // Reserved means the object's read started but never finished, so returning it would
            // hand out a half-built instance.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException(
                        "An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (TradeContractDetail) identityMap.get(identity);
        }
        // The new instance is registered under a reserved key before any field is read, so nested
        // reads that refer back to it get this object.
        int reservation = identityMap.reserve();
        TradeContractDetail detail = new TradeContractDetail();
        identityMap.put(reservation, detail);
        detail.buyPrice = parcel.readDouble();
        detail.floorPrice = parcel.readDouble();
        detail.ceilPrice = parcel.readDouble();
        detail.cashOrPhysical = parcel.readString();
        detail.isPermitted = parcel.readInt() == 1;
        int depthCount = parcel.readInt();
        ArrayList<SeldaLixLevel> depthList;
        // A negative count is the null marker written by write; otherwise the list is presized to
        // the count.
        if (depthCount < 0) {
            depthList = null;
        } else {
            depthList = new ArrayList<>(depthCount);

            for (int i = 0; i < depthCount; i++) {
                depthList.add(SeldaLixLevel$$Parcelable.read(parcel, identityMap));
            }
        }

        detail.seldaLixLevelList = depthList;
        detail.hasDepth = parcel.readInt() == 1;
        detail.sellPrice = parcel.readDouble();
        detail.dailyDifference = parcel.readDouble();
        // Nested reads share identityMap so their back-references resolve against objects read
        // earlier in this parcel.
        detail.buyTradePrice = TradePrice$$Parcelable.read(parcel, identityMap);
        detail.lastTradePrice = TradePrice$$Parcelable.read(parcel, identityMap);
        detail.lastUpdate = parcel.readString();
        detail.warning = parcel.readString();
        detail.depthPermission = ModulePermission$$Parcelable.read(parcel, identityMap);
        detail.depthSize = parcel.readInt();
        detail.dailyDifferencePercentage = parcel.readDouble();
        detail.sellTradePrice = TradePrice$$Parcelable.read(parcel, identityMap);
        detail.priceSteps = PriceSteps$$Parcelable.read(parcel, identityMap);
        String directionName = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException when the name matches no ValueDirection
        // constant.
        detail.dailyChangeDirection = directionName == null ? null : Enum.valueOf(ValueDirection.class, directionName);
        detail.lastPrice = parcel.readDouble();
        detail.isFreeMargin = parcel.readInt() == 1;
        detail.underlyingSecurity = parcel.readString();
        detail.futureOpsiyonType = parcel.readString();
        // The class loader of this wrapper is used to find the Parcelable class recorded by
        // writeParcelable.
        detail.expireDate = (FDate) parcel.readParcelable(TradeContractDetail$$Parcelable.class.getClassLoader());
        detail.type = parcel.readString();
        detail.board = parcel.readString();
        detail.putCall = parcel.readString();
        // The condition runs first, so the flag int is consumed before the double is read. Flag -1
        // gives null and no double is read.
        detail.strikePrice = parcel.readInt() < 0 ? null : Double.valueOf(parcel.readDouble());
        detail.code = parcel.readString();
        detail.riskLevel = parcel.readString();
        detail.historicalCode = parcel.readString();
        detail.groupId = parcel.readString();
        detail.description = parcel.readString();
        detail.serialCode = parcel.readString();
        detail.searchDescription = parcel.readString();
        detail.issuer = parcel.readString();
        detail.cloudCode = parcel.readString();
        detail.displayDesc = parcel.readString();
        detail.fcmNewsAlarmCode = parcel.readString();
        detail.mobileCode = parcel.readString();
        detail.displayCode = parcel.readString();
        detail.symbolLastPrice = parcel.readString();
        detail.symbolDailyDifferencePercentage = parcel.readString();
        detail.searchCode = parcel.readString();
        detail.searchDisplayCode = parcel.readString();
        detail.putOrCall = parcel.readString();
        ((Symbol) detail).underlyingSecurity = parcel.readString();
        detail.continuousCode = parcel.readString();
        detail.priceAlarmCode = parcel.readString();
        detail.searchDisplayDescription = parcel.readString();
        // Mirrors the digitCount flag: a flag of 1 is followed by the value, while -1 gives null
        // with nothing more read.
        detail.digitCount = parcel.readInt() >= 0 ? Integer.valueOf(parcel.readInt()) : null;
        detail.searchMarketId = parcel.readString();
        ((Symbol) detail).board = parcel.readString();
        detail.newsAlarmCode = parcel.readString();
        // Also keys the finished object by the identity number read at the start, so later
        // references to that number in the parcel resolve to it.
        identityMap.put(identity, detail);
        return detail;
    }
}
