/*
 * Serializes a StockDailyOrder field by field into an Android Parcel and restores it, so the order
 * can be passed as a Parcelable. write emits every field in a fixed sequence and read consumes
 * them in that same sequence, so adding, removing or reordering a field must be done in both
 * places. Nested Symbol, TradePrice, StockValidityType and StockOrderType values go through their
 * own wrappers with the same IdentityCollection. An instance shared within one top-level call is
 * therefore written once and later referenced by its int key. Booleans travel as 1 or 0, the enum
 * by name, the map with a size prefix, and dates through writeParcelable.
 */
package com.mirovel.android.core.modulestrade.model.stockdailyorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.configuration.model.Symbol$$Parcelable;
import com.mirovel.android.core.configuration.trademodel.feature.StockOrderType$$Parcelable;
import com.mirovel.android.core.configuration.trademodel.feature.StockValidityType$$Parcelable;
import com.mirovel.android.core.modulestrade.model.BuySellType;
import com.mirovel.android.core.modulestrade.model.TradePrice$$Parcelable;
import com.mirovel.android.core.utilities.date.FDate;

import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.MapsUtil;

public class StockDailyOrder$$Parcelable
    implements Parcelable, ParcelWrapper<StockDailyOrder>
{

    private StockDailyOrder stockDailyOrder;

    public StockDailyOrder$$Parcelable(StockDailyOrder stockDailyOrder) {
        this.stockDailyOrder = stockDailyOrder;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Each top-level write starts a fresh collection, so keys only link objects inside this
        // one call.
        write(stockDailyOrder, parcel, flags, new IdentityCollection());
    }

    public static void write(StockDailyOrder stockDailyOrder, Parcel parcel, int flags, IdentityCollection identityCollection) {
        int identity = identityCollection .getKey(stockDailyOrder);
        if (identity != -1) {
            // already written: only the reference id goes to the parcel
            parcel .writeInt(identity);
        } else {
            // The key assigned by put precedes the field data, and read takes it first to decide
            // between a cached instance and a new one.
            parcel .writeInt(identityCollection .put(stockDailyOrder));
            // Symbol is written inline through its wrapper at this exact slot, and read calls
            // Symbol$$Parcelable.read at the same slot.
            Symbol$$Parcelable.write(stockDailyOrder .symbol, parcel, flags, identityCollection);
            parcel .writeString(stockDailyOrder .refNo);
            parcel .writeString(stockDailyOrder .code);
            TradePrice$$Parcelable.write(stockDailyOrder .executedPrice, parcel, flags, identityCollection);
            // writeParcelable records the class along with the contents and handles null, so
            // endDate, valor, orderDate and startDate may each be null.
            parcel .writeParcelable(stockDailyOrder .endDate, flags);
            parcel .writeString(stockDailyOrder .displayName);
            // read treats only 1 as true, so this 1/0 encoding must stay in step with every (1 ==
            // readInt()) check.
            parcel .writeInt(stockDailyOrder .canModify ?1 : 0);
            parcel .writeString(stockDailyOrder .orderSellShort);
            parcel .writeInt(stockDailyOrder .remainingAmount);
            parcel .writeInt(stockDailyOrder .canModifyAmount ?1 : 0);
            parcel .writeString(stockDailyOrder .sellShortCover);
            parcel .writeDouble(stockDailyOrder .executedVolume);
            parcel .writeString(stockDailyOrder .parentCode);
            TradePrice$$Parcelable.write(stockDailyOrder .price, parcel, flags, identityCollection);
            parcel .writeString(stockDailyOrder .accountNo);
            parcel .writeInt(stockDailyOrder .canValidityMod ?1 : 0);
            parcel .writeInt(stockDailyOrder .canDelete ?1 : 0);
            parcel .writeString(stockDailyOrder .aStatus);
            parcel .writeString(stockDailyOrder .sellShortType);
            parcel .writeString(stockDailyOrder .serialType);
            parcel .writeInt(stockDailyOrder .amount);
            parcel .writeString(stockDailyOrder .imkbRefNo);
            // A null buySellType is written as a null string and restored as null. Otherwise the
            // constant name is written, and read fails with IllegalArgumentException if that name
            // no longer matches a BuySellType constant.
            parcel .writeString(((stockDailyOrder .buySellType) == null?null :((stockDailyOrder .buySellType).name())));
            parcel .writeParcelable(stockDailyOrder .valor, flags);
            parcel .writeInt(stockDailyOrder .visibleAmount);
            parcel .writeInt(stockDailyOrder .executedAmount);
            parcel .writeString(stockDailyOrder .orgRefNo);
            parcel .writeString(stockDailyOrder .chainRefNo);
            parcel .writeString(stockDailyOrder .chainOrgRefNo);
            parcel .writeDouble(stockDailyOrder .volume);
            parcel .writeInt(stockDailyOrder .isPeriodic ?1 : 0);
            StockValidityType$$Parcelable.write(stockDailyOrder .validityType, parcel, flags, identityCollection);
            // a size of -1 marks a null map
            if (stockDailyOrder .displayValues == null) {
                parcel .writeInt(-1);
            } else {
                parcel .writeInt(stockDailyOrder .displayValues.size());
                // Each entry is written as its key, then its value, in the map's iteration order.
                // For a map {a=1, b=2} the parcel gets 2, a, 1, b, 2.
                for (Map.Entry<String, String> entry : stockDailyOrder .displayValues.entrySet()) {
                    parcel .writeString(entry .getKey());
                    parcel .writeString(entry .getValue());
                }
            }
            parcel .writeInt(stockDailyOrder .canModifyPrice ?1 : 0);
            parcel .writeInt(stockDailyOrder .canChain ?1 : 0);
            StockOrderType$$Parcelable.write(stockDailyOrder .stockOrderType, parcel, flags, identityCollection);
            parcel .writeString(stockDailyOrder .shortName);
            parcel .writeParcelable(stockDailyOrder .orderDate, flags);
            parcel .writeParcelable(stockDailyOrder .startDate, flags);
            parcel .writeString(stockDailyOrder .status);
            parcel .writeString(stockDailyOrder .statusCode);
            parcel .writeInt(stockDailyOrder .hasParent ?1 : 0);
        }
    }

    @Override
    public StockDailyOrder getParcel() {
        return stockDailyOrder;
    }

    public static StockDailyOrder read(Parcel parcel, IdentityCollection identityCollection) {
        int id = parcel .readInt();
        // A known id means this order was already read in this call, so the cached instance is
        // returned instead of reading fields that write never emitted.
        if (identityCollection .containsKey(id)) {
            if (identityCollection .isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((StockDailyOrder) identityCollection .get(id));
        }
        // The object is registered under a reserved key before the nested reads run, and under the
        // parcel id only after the last field.
        int key = identityCollection .reserve();
        StockDailyOrder stockDailyOrder = new StockDailyOrder();
        identityCollection .put(key, stockDailyOrder);
        stockDailyOrder.symbol = Symbol$$Parcelable.read(parcel, identityCollection);
        stockDailyOrder.refNo = parcel .readString();
        stockDailyOrder.code = parcel .readString();
        stockDailyOrder.executedPrice = TradePrice$$Parcelable.read(parcel, identityCollection);
        // The class loader of this wrapper is passed so readParcelable can find the FDate class; a
        // stored object of another type fails the cast.
        stockDailyOrder.endDate = ((FDate) parcel .readParcelable((StockDailyOrder$$Parcelable.class .getClassLoader())));
        stockDailyOrder.displayName = parcel .readString();
        stockDailyOrder.canModify = (1 == parcel .readInt());
        stockDailyOrder.orderSellShort = parcel .readString();
        stockDailyOrder.remainingAmount = parcel .readInt();
        stockDailyOrder.canModifyAmount = (1 == parcel .readInt());
        stockDailyOrder.sellShortCover = parcel .readString();
        stockDailyOrder.executedVolume = parcel .readDouble();
        stockDailyOrder.parentCode = parcel .readString();
        stockDailyOrder.price = TradePrice$$Parcelable.read(parcel, identityCollection);
        stockDailyOrder.accountNo = parcel .readString();
        stockDailyOrder.canValidityMod = (1 == parcel .readInt());
        stockDailyOrder.canDelete = (1 == parcel .readInt());
        stockDailyOrder.aStatus = parcel .readString();
        stockDailyOrder.sellShortType = parcel .readString();
        stockDailyOrder.serialType = parcel .readString();
        stockDailyOrder.amount = parcel .readInt();
        stockDailyOrder.imkbRefNo = parcel .readString();
        String buySellTypeName = parcel .readString();
        // Enum.valueOf rebuilds the constant from its name, and a null name keeps the field null.
        stockDailyOrder.buySellType = ((buySellTypeName == null)?null:Enum.valueOf(BuySellType.class, buySellTypeName));
        stockDailyOrder.valor = ((FDate) parcel .readParcelable((StockDailyOrder$$Parcelable.class .getClassLoader())));
        stockDailyOrder.visibleAmount = parcel .readInt();
        stockDailyOrder.executedAmount = parcel .readInt();
        stockDailyOrder.orgRefNo = parcel .readString();
        stockDailyOrder.chainRefNo = parcel .readString();
        stockDailyOrder.chainOrgRefNo = parcel .readString();
        stockDailyOrder.volume = parcel .readDouble();
        stockDailyOrder.isPeriodic = (1 == parcel .readInt());
        stockDailyOrder.validityType = StockValidityType$$Parcelable.read(parcel, identityCollection);
        int size = parcel .readInt();
        HashMap<String, String> displayValues;
        // A negative size is the null-map marker. A size of 0 yields an empty HashMap rather than
        // null, so an empty map survives the round trip as empty.
        if (size < 0) {
            displayValues = null;
        } else {
            // The map is always rebuilt as a HashMap sized from the entry count, whatever Map type
            // was written.
            displayValues = new HashMap<String, String>(MapsUtil.initialHashMapCapacity(size));
            for (int i = 0; i < size; i ++) {
                String entryKey = parcel .readString();
                String entryValue = parcel .readString();
                displayValues .put(entryKey, entryValue);
            }
        }
        stockDailyOrder.displayValues = displayValues;
        stockDailyOrder.canModifyPrice = (1 == parcel .readInt());
        stockDailyOrder.canChain = (1 == parcel .readInt());
        stockDailyOrder.stockOrderType = StockOrderType$$Parcelable.read(parcel, identityCollection);
        stockDailyOrder.shortName = parcel .readString();
        stockDailyOrder.orderDate = ((FDate) parcel .readParcelable((StockDailyOrder$$Parcelable.class .getClassLoader())));
        stockDailyOrder.startDate = ((FDate) parcel .readParcelable((StockDailyOrder$$Parcelable.class .getClassLoader())));
        stockDailyOrder.status = parcel .readString();
        stockDailyOrder.statusCode = parcel .readString();
        stockDailyOrder.hasParent = (1 == parcel .readInt());
        // Only now is the instance mapped to the parcel id, so later references to this id in the
        // same read return it.
        identityCollection .put(id, stockDailyOrder);
        return stockDailyOrder;
    }

    @Override
    public int describeContents() {
        // 0 declares that the contents hold no file descriptors.
        return  0;
    }

    public static final Parcelable.Creator<StockDailyOrder$$Parcelable> CREATOR = new Parcelable.Creator<StockDailyOrder$$Parcelable>() {

        @Override
        public StockDailyOrder$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel uses a new collection, matching the fresh one in writeToParcel.
            return new StockDailyOrder$$Parcelable(StockDailyOrder$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public StockDailyOrder$$Parcelable[] newArray(int size) {
            return new StockDailyOrder$$Parcelable[size] ;
        }

    };

}
