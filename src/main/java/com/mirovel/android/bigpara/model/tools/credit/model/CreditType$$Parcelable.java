/*
 * Wraps a CreditType so it can travel in an Android Parcel, flattening its two lists, name, id and
 * icon URL into a fixed sequence of values and rebuilding it field by field. The static write and
 * read methods carry one IdentityCollection through the whole object graph, so each nested
 * NameValue and CreditTypeField is written once and any later occurrence becomes just an integer
 * key. writeToParcel and CREATOR each start with a fresh collection, and read must consume values
 * in exactly the order write produced them.
 */
package com.mirovel.android.bigpara.model.tools.credit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.model.NameValue$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CreditType$$Parcelable implements Parcelable, ParcelWrapper<CreditType> {
    private CreditType creditType;
    public static final Parcelable.Creator<CreditType$$Parcelable> CREATOR = new Parcelable.Creator<CreditType$$Parcelable>() {
        @Override
        public CreditType$$Parcelable createFromParcel(Parcel parcel) {
            return new CreditType$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CreditType$$Parcelable[] newArray(int size) {
            return new CreditType$$Parcelable[size];
        }
    };

    public CreditType$$Parcelable(CreditType creditType) {
        this.creditType = creditType;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.creditType, parcel, flags, new IdentityCollection());
    }

    public static void write(CreditType creditType, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey returns -1 for an object not yet written in this pass; any other value means it
        // was already written, so only its key is emitted and the reader hands back the same
        // instance.
        int identity = identityMap.getKey(creditType);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        // Registers the instance before writing its fields, so a nested value that points back to
        // it is written as a key rather than written again.
        parcel.writeInt(identityMap.put(creditType));
        // A null list is encoded as count -1 and an empty one as 0, so read can restore null and
        // empty as different states.
        if (creditType.paymentParameterList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(creditType.paymentParameterList.size());
            for (NameValue nameValue : creditType.paymentParameterList) {
                NameValue$$Parcelable.write(nameValue, parcel, flags, identityMap);
            }
        }
        parcel.writeString(creditType.name);
        if (creditType.creditTypeFieldList == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(creditType.creditTypeFieldList.size());
            for (CreditTypeField creditTypeField : creditType.creditTypeFieldList) {
                CreditTypeField$$Parcelable.write(creditTypeField, parcel, flags, identityMap);
            }
        }
        parcel.writeString(creditType.id);
        parcel.writeString(creditType.iconURL);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static CreditType read(Parcel parcel, IdentityCollection identityMap) {
        ArrayList<NameValue> paymentParameterList;
        // This first int is either a back-reference to an object already read in this pass or the
        // key of a new one whose fields follow.
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key still marked reserved belongs to an object whose construction has not
            // finished, which cannot be handed out, so reading stops with an exception.
            if (!identityMap.isReserved(identity)) {
                return (CreditType) identityMap.get(identity);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // The new, still empty instance is registered before any nested value is read, so a nested
        // reference to it can resolve to this same object.
        int reservation = identityMap.reserve();
        CreditType creditType = new CreditType();
        identityMap.put(reservation, creditType);
        int paymentParameterCount = parcel.readInt();
        ArrayList<CreditTypeField> creditTypeFieldList = null;
        // A negative count, which write emits as -1, restores null rather than an empty list; a
        // count of 2 reads two NameValue entries in order.
        if (paymentParameterCount < 0) {
            paymentParameterList = null;
        } else {
            paymentParameterList = new ArrayList<>(paymentParameterCount);
            for (int index = 0; index < paymentParameterCount; index++) {
                paymentParameterList.add(NameValue$$Parcelable.read(parcel, identityMap));
            }
        }
        creditType.paymentParameterList = paymentParameterList;
        creditType.name = parcel.readString();
        int creditTypeFieldCount = parcel.readInt();
        // Same encoding as the payment parameters: -1 leaves the list null, 0 gives an empty list.
        if (creditTypeFieldCount >= 0) {
            creditTypeFieldList = new ArrayList<>(creditTypeFieldCount);
            for (int index = 0; index < creditTypeFieldCount; index++) {
                creditTypeFieldList.add(CreditTypeField$$Parcelable.read(parcel, identityMap));
            }
        }
        creditType.creditTypeFieldList = creditTypeFieldList;
        creditType.id = parcel.readString();
        creditType.iconURL = parcel.readString();
        // Records the finished instance under the key write assigned, so later references in the
        // same parcel resolve to it.
        identityMap.put(identity, creditType);
        return creditType;
    }

    @Override
    public CreditType getParcel() {
        return this.creditType;
    }
}
