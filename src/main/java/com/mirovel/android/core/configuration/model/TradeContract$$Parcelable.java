/*
 * Wraps a TradeContract so Android can move it through a Parcel, and rebuilds it on the other
 * side. writeToParcel and CREATOR each start a fresh IdentityCollection and hand off to the static
 * write and read methods, which carry the wire format. Each contract is written once: the first
 * time it gets a numeric identity followed by all its fields, and any later time only that
 * identity. read and write must list the fields in the same order with the same null markers, or
 * every value after the first mismatch is read into the wrong field.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.utilities.date.FDate;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TradeContract$$Parcelable implements Parcelable, ParcelWrapper<TradeContract> {
    public static final Parcelable.Creator<TradeContract$$Parcelable> CREATOR = new Parcelable.Creator<TradeContract$$Parcelable>() {
        @Override
        public TradeContract$$Parcelable createFromParcel(Parcel parcel) {
            // Each top-level parcel gets its own identity map, so identities only match up within
            // one write and its matching read.
            return new TradeContract$$Parcelable(TradeContract$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public TradeContract$$Parcelable[] newArray(int size) {
            return new TradeContract$$Parcelable[size];
        }
    };
    /**
     * The wrapped contract; it is returned as is by getParcel and serialized by writeToParcel.
     */
    private TradeContract contract$$0;

    public TradeContract$$Parcelable(TradeContract contract$$02) {
        this.contract$$0 = contract$$02;
    }

    /**
     * Reads back what write produced, or returns an instance already rebuilt earlier in this same
     * read when the parcel holds only its identity.
     */
    public static TradeContract read(Parcel parcel$$1, IdentityCollection parcel$$Helper) {
        Integer num;
        int identity = parcel$$1.readInt();
        if (parcel$$Helper.containsKey(identity)) {
            // A reserved key means the contract is still being built further up the call stack, so
            // a back reference cannot be resolved.
            if (parcel$$Helper.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (TradeContract) parcel$$Helper.get(identity);
        }
        // The new instance is registered under a reservation before any field is read, so nested
        // values that point back to it can find it.
        int reservation = parcel$$Helper.reserve();
        TradeContract contract = new TradeContract();
        parcel$$Helper.put(reservation, contract);
        // The boolean travels as an int: 1 for true, 0 for false.
        contract.isFreeMargin = parcel$$1.readInt() == 1;
        contract.underlyingSecurity = parcel$$1.readString();
        contract.futureOpsiyonType = parcel$$1.readString();
        contract.expireDate = (FDate) parcel$$1.readParcelable(TradeContract$$Parcelable.class.getClassLoader());
        contract.type = parcel$$1.readString();
        contract.board = parcel$$1.readString();
        contract.putCall = parcel$$1.readString();
        // A negative marker means write saw null; otherwise a double follows. A NaN strike price
        // is not null, so it comes back as NaN.
        if (parcel$$1.readInt() < 0) {
            contract.strikePrice = null;
        } else {
            contract.strikePrice = Double.valueOf(parcel$$1.readDouble());
        }
        contract.code = parcel$$1.readString();
        contract.riskLevel = parcel$$1.readString();
        contract.historicalCode = parcel$$1.readString();
        contract.groupId = parcel$$1.readString();
        contract.description = parcel$$1.readString();
        contract.serialCode = parcel$$1.readString();
        contract.searchDescription = parcel$$1.readString();
        contract.issuer = parcel$$1.readString();
        contract.cloudCode = parcel$$1.readString();
        contract.displayDesc = parcel$$1.readString();
        contract.fcmNewsAlarmCode = parcel$$1.readString();
        contract.mobileCode = parcel$$1.readString();
        contract.displayCode = parcel$$1.readString();
        contract.symbolLastPrice = parcel$$1.readString();
        contract.symbolDailyDifferencePercentage = parcel$$1.readString();
        contract.searchCode = parcel$$1.readString();
        contract.searchDisplayCode = parcel$$1.readString();
        contract.putOrCall = parcel$$1.readString();
        // Symbol's own field, hidden by the TradeContract field of the same name
        ((Symbol) contract).underlyingSecurity = parcel$$1.readString();
        contract.continuousCode = parcel$$1.readString();
        contract.priceAlarmCode = parcel$$1.readString();
        contract.searchDisplayDescription = parcel$$1.readString();
        if (parcel$$1.readInt() < 0) {
            num = null;
        } else {
            num = Integer.valueOf(parcel$$1.readInt());
        }
        contract.digitCount = num;
        contract.searchMarketId = parcel$$1.readString();
        ((Symbol) contract).board = parcel$$1.readString();
        contract.newsAlarmCode = parcel$$1.readString();
        // Registers the finished contract under the identity read from the stream, so later
        // identity-only entries resolve to it.
        parcel$$Helper.put(identity, contract);
        return contract;
    }

    public static void write(TradeContract contract$$1, Parcel parcel$$1, int flags, IdentityCollection parcel$$Helper) {
        // getKey returns -1 for a contract not yet written in this collection; any other value
        // means only the identity is written.
        int identity = parcel$$Helper.getKey(contract$$1);
        if (identity != -1) {
            parcel$$1.writeInt(identity);
        } else {
            // put assigns the new identity and it is written first, matching the readInt at the
            // top of read.
            parcel$$1.writeInt(parcel$$Helper.put(contract$$1));
            parcel$$1.writeInt(contract$$1.isFreeMargin ? 1 : 0);
            parcel$$1.writeString(contract$$1.underlyingSecurity);
            parcel$$1.writeString(contract$$1.futureOpsiyonType);
            parcel$$1.writeParcelable(contract$$1.expireDate, flags);
            parcel$$1.writeString(contract$$1.type);
            parcel$$1.writeString(contract$$1.board);
            parcel$$1.writeString(contract$$1.putCall);
            // Writes -1 for null, or 1 followed by the value, which read tells apart by checking
            // for a negative marker.
            if (contract$$1.strikePrice == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeDouble(contract$$1.strikePrice.doubleValue());
            }
            parcel$$1.writeString(contract$$1.code);
            parcel$$1.writeString(contract$$1.riskLevel);
            parcel$$1.writeString(contract$$1.historicalCode);
            parcel$$1.writeString(contract$$1.groupId);
            parcel$$1.writeString(contract$$1.description);
            parcel$$1.writeString(contract$$1.serialCode);
            parcel$$1.writeString(contract$$1.searchDescription);
            parcel$$1.writeString(contract$$1.issuer);
            parcel$$1.writeString(contract$$1.cloudCode);
            parcel$$1.writeString(contract$$1.displayDesc);
            parcel$$1.writeString(contract$$1.fcmNewsAlarmCode);
            parcel$$1.writeString(contract$$1.mobileCode);
            parcel$$1.writeString(contract$$1.displayCode);
            parcel$$1.writeString(contract$$1.symbolLastPrice);
            parcel$$1.writeString(contract$$1.symbolDailyDifferencePercentage);
            parcel$$1.writeString(contract$$1.searchCode);
            parcel$$1.writeString(contract$$1.searchDisplayCode);
            parcel$$1.writeString(contract$$1.putOrCall);
            // Symbol's own field, hidden by the TradeContract field of the same name
            parcel$$1.writeString(((Symbol) contract$$1).underlyingSecurity);
            parcel$$1.writeString(contract$$1.continuousCode);
            parcel$$1.writeString(contract$$1.priceAlarmCode);
            parcel$$1.writeString(contract$$1.searchDisplayDescription);
            if (contract$$1.digitCount == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(contract$$1.digitCount.intValue());
            }
            parcel$$1.writeString(contract$$1.searchMarketId);
            // Writes Symbol's hidden board field, separate from the TradeContract board written
            // earlier.
            parcel$$1.writeString(((Symbol) contract$$1).board);
            parcel$$1.writeString(contract$$1.newsAlarmCode);
        }
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$1, int flags) {
        write(this.contract$$0, parcel$$1, flags, new IdentityCollection());
    }

    @Override
    public TradeContract getParcel() {
        return this.contract$$0;
    }
}
