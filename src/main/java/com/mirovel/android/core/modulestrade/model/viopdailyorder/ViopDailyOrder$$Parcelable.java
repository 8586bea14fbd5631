/*
 * Converts a ViopDailyOrder to and from an Android Parcel through the Parceler runtime. The
 * wrapper holds one order. writeToParcel and CREATOR hand off to the static write and read
 * methods, and each of those calls starts a new IdentityCollection that the nested Symbol,
 * TradePrice and Viop feature-type readers and writers share. write puts an identity int first and
 * then every field in a fixed sequence, and read must take exactly that sequence back out. Any
 * added, removed or reordered field must therefore change both methods together. An order met
 * again in the same parcel is written only as its identity and read back as the same instance.
 */
package com.mirovel.android.core.modulestrade.model.viopdailyorder;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.configuration.model.Symbol$$Parcelable;
import com.mirovel.android.core.configuration.trademodel.feature.ViopConditionType$$Parcelable;
import com.mirovel.android.core.configuration.trademodel.feature.ViopOrderType$$Parcelable;
import com.mirovel.android.core.configuration.trademodel.feature.ViopPriceType$$Parcelable;
import com.mirovel.android.core.configuration.trademodel.feature.ViopValidityType$$Parcelable;
import com.mirovel.android.core.modulestrade.model.BuySellType;
import com.mirovel.android.core.modulestrade.model.TradePrice$$Parcelable;
import com.mirovel.android.core.utilities.date.FDate;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.MapsUtil;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class ViopDailyOrder$$Parcelable
        implements Parcelable, ParcelWrapper<ViopDailyOrder> {
    private ViopDailyOrder viopDailyOrder;

    /**
     * Android calls this creator to rebuild the wrapper, and each createFromParcel starts a fresh
     * identity collection, so identities from one parcel never resolve against another.
     */
    public static final Parcelable.Creator<ViopDailyOrder$$Parcelable> CREATOR = new Parcelable.Creator<ViopDailyOrder$$Parcelable>() {
        @Override
        public ViopDailyOrder$$Parcelable createFromParcel(Parcel parcel) {
            return new ViopDailyOrder$$Parcelable(ViopDailyOrder$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ViopDailyOrder$$Parcelable[] newArray(int size) {
            return new ViopDailyOrder$$Parcelable[size];
        }
    };

    public ViopDailyOrder$$Parcelable(ViopDailyOrder order) {
        viopDailyOrder = order;
    }


    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The identity collection built here lives for this one top-level write, so identity
        // numbers are only meaningful inside the resulting parcel.
        write(viopDailyOrder, parcel, flags, new IdentityCollection());
    }

    @Override
    public ViopDailyOrder getParcel() {
        return viopDailyOrder;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    /**
     * Reads the identity int first: a known identity returns the already rebuilt instance without
     * consuming any field data, and an unknown one builds a new order from the field stream that
     * follows.
     */
    public static ViopDailyOrder read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A slot that is reserved but not yet filled belongs to an instance still under
            // construction, so it cannot be handed out and reading stops with an exception.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ViopDailyOrder) identityMap.get(identity);
        } else {
            // The empty order is stored under a reserved slot before any field is read, so a
            // nested reference back to this order met while reading its fields can resolve to this
            // same, partly filled instance.
            int reservation = identityMap.reserve();
            ViopDailyOrder order = new ViopDailyOrder();
            identityMap.put(reservation, order);
            order.symbol = Symbol$$Parcelable.read(parcel, identityMap);
            order.refNo = parcel.readString();
            order.note = parcel.readString();
            order.orderType = ViopOrderType$$Parcelable.read(parcel, identityMap);
            order.orderAccountNo = parcel.readString();
            order.brokerStatusCode = parcel.readString();
            order.code = parcel.readString();
            order.cancelNote = parcel.readString();
            order.executedPrice = parcel.readString();
            order.refText = parcel.readString();
            order.dealerCode = parcel.readString();
            // Booleans travel as ints: write stores 1 for true and 0 for false, and any value
            // other than 1 reads back as false.
            order.isAfterHourSession = parcel.readInt() == 1;
            order.displayName = parcel.readString();
            order.unitNumber = parcel.readString();
            order.conditionPrice = com.mirovel.android.core.modulestrade.model.TradePrice$$Parcelable.read(parcel, identityMap);
            order.canModify = parcel.readInt() == 1;
            order.ownerChannelCode = parcel.readString();
            order.remainingAmount = parcel.readInt();
            // FDate goes through the standard Parcelable path with this class's class loader,
            // pairing with writeParcelable in write; the same holds for orderTransactionDate and
            // transactionEndDate.
            order.orderTime = (FDate)parcel.readParcelable(ViopDailyOrder$$Parcelable.class.getClassLoader());
            order.price = com.mirovel.android.core.modulestrade.model.TradePrice$$Parcelable.read(parcel, identityMap);
            order.canDelete = parcel.readInt() == 1;
            order.channelCode = parcel.readString();
            order.amount = parcel.readInt();
            order.orderNo = parcel.readString();
            order.cost = parcel.readDouble();
            String buySellTypeName = parcel.readString();
            // The enum travels by its constant name, so a null string restores null, and a name
            // that matches no BuySellType constant makes Enum.valueOf throw
            // IllegalArgumentException.
            order.buySellType = buySellTypeName == null ? null : Enum.valueOf(BuySellType.class, buySellTypeName);
            order.conditionContractSerialCode = parcel.readString();
            order.focRefText = parcel.readString();
            order.priceType = ViopPriceType$$Parcelable.read(parcel, identityMap);
            order.pClose = parcel.readInt() == 1;
            order.executedCommissionAmount = parcel.readString();
            order.orderTransactionDate = (FDate)parcel.readParcelable(ViopDailyOrder$$Parcelable.class.getClassLoader());
            order.executedAmount = parcel.readString();
            order.customerName = parcel.readString();
            order.lastProcessDate = parcel.readString();
            order.buySellTypeKey = parcel.readString();
            // A negative size marks a null map
            int displayValuesSize = parcel.readInt();
            HashMap<String, String> displayValues = null;
            if (displayValuesSize >= 0) {
                // A size of zero yields an empty map, not null; for example, a map written as 2,
                // "a", "x", "b", "y" reads back as {a=x, b=y}.
                displayValues = new HashMap<String, String>(MapsUtil.initialHashMapCapacity(displayValuesSize));
                for (int index = 0; index < displayValuesSize; index++) {
                    // Java evaluates arguments left to right, so the key is read before the value,
                    // matching the key-then-value order in write.
                    displayValues.put(parcel.readString(), parcel.readString());
                }
            }
            order.displayValues = displayValues;
            // From here to the end the fields must stay in the same order as the tail of write:
            // validity type, end date, condition symbol and so on through status.
            order.validityType = ViopValidityType$$Parcelable.read(parcel, identityMap);
            order.transactionEndDate = (FDate)parcel.readParcelable(ViopDailyOrder$$Parcelable.class.getClassLoader());
            order.conditionSymbol = Symbol$$Parcelable.read(parcel, identityMap);
            order.investmentUnitNumber = parcel.readString();
            order.conditionType = ViopConditionType$$Parcelable.read(parcel, identityMap);
            order.board = parcel.readString();
            order.account = parcel.readString();
            order.conditionContract = parcel.readString();
            order.statusCode = parcel.readString();
            order.status = parcel.readString();
            // After all fields are read, the order is also registered under the identity number
            // taken from the parcel, so later references to that number return it.
            identityMap.put(identity, order);
            return order;
        }
    }

    /**
     * getKey returns -1 for an order not yet written in this parcel; otherwise only the existing
     * identity int is written and the fields are skipped.
     */
    public static void write(ViopDailyOrder order, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(order);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // put assigns the next identity and returns it; read reserves the same number on the
            // other side, which keeps both sides' numbering aligned.
            parcel.writeInt(identityMap.put(order));
            Symbol$$Parcelable.write(order.symbol, parcel, flags, identityMap);
            parcel.writeString(order.refNo);
            parcel.writeString(order.note);
            ViopOrderType$$Parcelable.write(order.orderType, parcel, flags, identityMap);
            parcel.writeString(order.orderAccountNo);
            parcel.writeString(order.brokerStatusCode);
            parcel.writeString(order.code);
            parcel.writeString(order.cancelNote);
            parcel.writeString(order.executedPrice);
            parcel.writeString(order.refText);
            parcel.writeString(order.dealerCode);
            parcel.writeInt(order.isAfterHourSession ? 1 : 0);
            parcel.writeString(order.displayName);
            parcel.writeString(order.unitNumber);
            com.mirovel.android.core.modulestrade.model.TradePrice$$Parcelable.write(order.conditionPrice, parcel, flags, identityMap);
            parcel.writeInt(order.canModify ? 1 : 0);
            parcel.writeString(order.ownerChannelCode);
            parcel.writeInt(order.remainingAmount);
            parcel.writeParcelable(order.orderTime, flags);
            com.mirovel.android.core.modulestrade.model.TradePrice$$Parcelable.write(order.price, parcel, flags, identityMap);
            parcel.writeInt(order.canDelete ? 1 : 0);
            parcel.writeString(order.channelCode);
            parcel.writeInt(order.amount);
            parcel.writeString(order.orderNo);
            parcel.writeDouble(order.cost);
            BuySellType buySellType = order.buySellType;
            // The enum is written by name() rather than by ordinal, so reordering BuySellType
            // constants does not corrupt parcels, but renaming one does.
            parcel.writeString(buySellType == null ? null : buySellType.name());
            parcel.writeString(order.conditionContractSerialCode);
            parcel.writeString(order.focRefText);
            ViopPriceType$$Parcelable.write(order.priceType, parcel, flags, identityMap);
            parcel.writeInt(order.pClose ? 1 : 0);
            parcel.writeString(order.executedCommissionAmount);
            parcel.writeParcelable(order.orderTransactionDate, flags);
            parcel.writeString(order.executedAmount);
            parcel.writeString(order.customerName);
            parcel.writeString(order.lastProcessDate);
            parcel.writeString(order.buySellTypeKey);
            if (order.displayValues == null) {
                // -1 stands for a null map, which read turns back into a null displayValues rather
                // than an empty map.
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(order.displayValues.size());
                // Entries go out in the map's own iteration order; read inserts them into a
                // HashMap, so the order does not matter, but each key must come before its value.
                Iterator<Map.Entry<String, String>> iterator = order.displayValues.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry;
                    entry = iterator.next();
                    parcel.writeString(entry.getKey());
                    parcel.writeString(entry.getValue());
                }
            }
            ViopValidityType$$Parcelable.write(order.validityType, parcel, flags, identityMap);
            parcel.writeParcelable(order.transactionEndDate, flags);
            Symbol$$Parcelable.write(order.conditionSymbol, parcel, flags, identityMap);
            parcel.writeString(order.investmentUnitNumber);
            ViopConditionType$$Parcelable.write(order.conditionType, parcel, flags, identityMap);
            parcel.writeString(order.board);
            parcel.writeString(order.account);
            parcel.writeString(order.conditionContract);
            parcel.writeString(order.statusCode);
            parcel.writeString(order.status);
        }
    }
}
