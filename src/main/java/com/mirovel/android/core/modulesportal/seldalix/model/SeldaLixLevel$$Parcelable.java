/*
 * Writes a SeldaLixLevel into an Android Parcel and rebuilds it, keeping object identity through
 * an IdentityCollection so an instance met twice is written once and afterwards referenced only by
 * its key. writeToParcel and CREATOR each start a fresh collection and delegate to the static
 * write and read. Those two must walk the fields in exactly the same order and with the same
 * types, because changing one without the other shifts every value that follows.
 */
package com.mirovel.android.core.modulesportal.seldalix.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SeldaLixLevel$$Parcelable implements Parcelable, ParcelWrapper<SeldaLixLevel> {
    private SeldaLixLevel seldaLixLevel;

    /**
     * Android's entry point for unparceling; it wraps the rebuilt level so getParcel can return
     * it.
     */
    public static final Parcelable.Creator<SeldaLixLevel$$Parcelable> CREATOR = new Parcelable.Creator<SeldaLixLevel$$Parcelable>() {
        @Override
        public SeldaLixLevel$$Parcelable createFromParcel(Parcel parcel) {
            return new SeldaLixLevel$$Parcelable(SeldaLixLevel$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public SeldaLixLevel$$Parcelable[] newArray(int size) {
            return new SeldaLixLevel$$Parcelable[size];
        }
    };

    public SeldaLixLevel$$Parcelable(SeldaLixLevel seldaLixLevel$$2) {
        seldaLixLevel = seldaLixLevel$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(seldaLixLevel, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes either the existing identity key alone or, for an unseen level, the key returned by
     * put followed by every field; booleans go out as 1 or 0.
     */
    public static void write(SeldaLixLevel seldaLixLevel$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1.getKey(seldaLixLevel$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1.writeInt(identityMap$$1.put(seldaLixLevel$$1));
            parcel$$1.writeLong(seldaLixLevel$$1.buyHash);
            parcel$$1.writeString(seldaLixLevel$$1.amountBuy);
            parcel$$1.writeString(seldaLixLevel$$1.lastUpdateSell);
            parcel$$1.writeInt(seldaLixLevel$$1.isBuyUpdated ? 1 : 0);
            parcel$$1.writeString(seldaLixLevel$$1.orderCountBuy);
            parcel$$1.writeString(seldaLixLevel$$1.valueBuy);
            parcel$$1.writeString(seldaLixLevel$$1.orderCountSell);
            parcel$$1.writeString(seldaLixLevel$$1.valueSell);
            parcel$$1.writeInt(seldaLixLevel$$1.isSellUpdated ? 1 : 0);
            parcel$$1.writeString(seldaLixLevel$$1.lastUpdateBuy);
            parcel$$1.writeString(seldaLixLevel$$1.amountSell);
            parcel$$1.writeLong(seldaLixLevel$$1.sellHash);
            // digitCount is nullable, so a marker int precedes it: -1 for null, or 1 followed by
            // the value.
            if (seldaLixLevel$$1.digitCount == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(seldaLixLevel$$1.digitCount);
            }
        }
    }

    /**
     * Reads the identity key first; a known key returns the instance already rebuilt, while a new
     * key reserves a slot, registers the empty level before filling it, and finally stores it
     * under the key read from the parcel.
     */
    public static SeldaLixLevel read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$2.readInt();
        if (identityMap$$2.containsKey(identity$$2)) {
            // A key that is still only reserved points to an instance whose reading has not
            // finished, so reading stops with this exception.
            if (identityMap$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }

            return (SeldaLixLevel) identityMap$$2.get(identity$$2);
        } else {
            int key = identityMap$$2.reserve();
            SeldaLixLevel seldaLixLevel$$3 = new SeldaLixLevel();
            identityMap$$2.put(key, seldaLixLevel$$3);
            seldaLixLevel$$3.buyHash = parcel$$2.readLong();
            seldaLixLevel$$3.amountBuy = parcel$$2.readString();
            seldaLixLevel$$3.lastUpdateSell = parcel$$2.readString();
            seldaLixLevel$$3.isBuyUpdated = parcel$$2.readInt() == 1;
            seldaLixLevel$$3.orderCountBuy = parcel$$2.readString();
            seldaLixLevel$$3.valueBuy = parcel$$2.readString();
            seldaLixLevel$$3.orderCountSell = parcel$$2.readString();
            seldaLixLevel$$3.valueSell = parcel$$2.readString();
            seldaLixLevel$$3.isSellUpdated = parcel$$2.readInt() == 1;
            seldaLixLevel$$3.lastUpdateBuy = parcel$$2.readString();
            seldaLixLevel$$3.amountSell = parcel$$2.readString();
            seldaLixLevel$$3.sellHash = parcel$$2.readLong();
            // Reads the marker first and reads the value only when the marker is not negative,
            // mirroring write; a 1 followed by 4 yields 4, a -1 yields null.
            seldaLixLevel$$3.digitCount = (Integer) (parcel$$2.readInt() < 0 ? null : parcel$$2.readInt());
            identityMap$$2.put(identity$$2, seldaLixLevel$$3);
            return seldaLixLevel$$3;
        }
    }

    @Override
    public SeldaLixLevel getParcel() {
        return seldaLixLevel;
    }
}
