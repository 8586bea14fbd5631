/*
 * Sends an Investment through an Android Parcel, using Parceler's IdentityCollection so that an
 * object written twice is read back as one shared instance. write always puts an integer identity
 * first. The first time it meets an object it then writes the symbol through Symbol$$Parcelable,
 * followed by amount and price, and read must consume the fields in that same order.
 * createFromParcel and writeToParcel each start a fresh IdentityCollection, so identities are
 * shared only within one parcel operation.
 */
package com.mirovel.android.bigpara.model.tools.investments;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.configuration.model.Symbol$$Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Investment$$Parcelable
        implements Parcelable, ParcelWrapper<Investment> {
    private Investment investment$$0;
    public static final Parcelable.Creator<Investment$$Parcelable> CREATOR = new Creator<Investment$$Parcelable>() {
        public Investment$$Parcelable createFromParcel(Parcel parcel$$2) {
            return new Investment$$Parcelable(read(parcel$$2, new IdentityCollection()));
        }

        public Investment$$Parcelable[] newArray(int size) {
            return new Investment$$Parcelable[size];
        }
    };

    public Investment$$Parcelable(Investment investment$$2) {
        this.investment$$0 = investment$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(this.investment$$0, parcel$$0, flags, new IdentityCollection());
    }

    public int describeContents() {
        return 0;
    }

    public Investment getParcel() {
        return this.investment$$0;
    }

    public static Investment read(Parcel parcel$$1, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$1.readInt();
        // A known identity means this object was already read from this parcel. A key that is
        // reserved but not yet filled means the object is still being built, and that case is
        // treated as a loop.
        if (identityMap$$1.containsKey(identity$$1)) {
            if (identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (Investment) identityMap$$1.get(identity$$1);
            }
        } else {
            // The instance is stored under a newly reserved key before its fields are read. It is
            // stored again under the parcel's identity only after symbol, amount and price are all
            // filled.
            int reservation$$1 = identityMap$$1.reserve();
            Investment investment$$1 = new Investment();
            identityMap$$1.put(reservation$$1, investment$$1);
            investment$$1.symbol = Symbol$$Parcelable.read(parcel$$1, identityMap$$1);
            investment$$1.amount = parcel$$1.readDouble();
            investment$$1.price = parcel$$1.readDouble();
            identityMap$$1.put(identity$$1, investment$$1);
            return investment$$1;
        }
    }

    public static void write(Investment investment$$3, Parcel parcel$$3, int flags, IdentityCollection identityMap$$2) {
        // getKey returns -1 for an object not yet written, and put then assigns the identity that
        // is written ahead of its fields. For example, writing the same Investment twice gives
        // identity and fields, then only the identity again.
        int identity$$0 = identityMap$$2.getKey(investment$$3);
        if (identity$$0 != -1) {
            parcel$$3.writeInt(identity$$0);
        } else {
            parcel$$3.writeInt(identityMap$$2.put(investment$$3));
            Symbol$$Parcelable.write(investment$$3.symbol, parcel$$3, flags, identityMap$$2);
            parcel$$3.writeDouble(investment$$3.amount);
            parcel$$3.writeDouble(investment$$3.price);
        }
    }
}
