/*
 * Lets a FinancialStatementEntity cross Android Parcel boundaries by writing and reading its
 * description and value strings. CREATOR and writeToParcel each start a fresh IdentityCollection
 * and hand off to the static write and read, which must handle fields in the same order. The
 * identity map lets an instance already seen in the same parcel be written as its integer key
 * alone and restored as that same object.
 */
package com.mirovel.android.core.modulesportal.balancesheetandincome.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FinancialStatementEntity$$Parcelable implements Parcelable, ParcelWrapper<FinancialStatementEntity> {
    private FinancialStatementEntity entity;

    public static final Parcelable.Creator<FinancialStatementEntity$$Parcelable> CREATOR = new Parcelable.Creator<FinancialStatementEntity$$Parcelable>() {
        @Override
        public FinancialStatementEntity$$Parcelable createFromParcel(final Parcel source) {
            return new FinancialStatementEntity$$Parcelable(FinancialStatementEntity$$Parcelable.read(source, new IdentityCollection()));
        }

        @Override
        public FinancialStatementEntity$$Parcelable[] newArray(final int size) {
            return new FinancialStatementEntity$$Parcelable[size];
        }
    };

    public FinancialStatementEntity$$Parcelable(final FinancialStatementEntity entity) {
        this.entity = entity;
    }

    @Override
    public FinancialStatementEntity getParcel() {
        return entity;
    }
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        write(this.entity, dest, flags, new IdentityCollection());
    }
    /**
     * Always writes an int identity first. A first-time entity gets a new key from put and is
     * followed by description and then value. A repeat entity is written as its existing key only.
     */
    public static void write(final FinancialStatementEntity entity, final Parcel parcel, final int flags, final IdentityCollection identityMap) {
        final int identity = identityMap.getKey(entity);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(entity));
            parcel.writeString(entity.description);
            parcel.writeString(entity.value);
        }
    }
    /**
     * Mirrors write: it reads the identity and returns the already-built instance for a known key.
     * Otherwise it builds a new entity and reads description then value in write order.
     */
    public static FinancialStatementEntity read(final Parcel parcel, final IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key still marked reserved means the entity is being referenced while its own read
            // is unfinished, and this path cannot continue.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (FinancialStatementEntity) identityMap.get(identity);
            }
        } else {
            // Storing the half-built entity under a reserved slot before reading fields marks it
            // as in progress during the read.
            final int reservation = identityMap.reserve();
            FinancialStatementEntity result;
            final FinancialStatementEntity entity = new FinancialStatementEntity();
            identityMap.put(reservation, entity);
            entity.description = parcel.readString();
            entity.value = parcel.readString();
            result = entity;
            // Registering it under the written identity lets later references in the same parcel
            // resolve to this object.
            identityMap.put(identity, result);
            return result;
        }
    }
    @Override
    public int describeContents() {
        return 0;
    }
}
