/*
 * Writes a SplitData into an Android Parcel and rebuilds it, tracking instances in an
 * IdentityCollection so one already written is sent only as its key. The static write and read
 * must handle the fields in the same order and types: date, split flag, code, bonus issues,
 * dividend, right issues, ratio.
 */
package com.mirovel.android.core.modulesportal.split.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.utilities.date.FDate;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SplitData$$Parcelable implements Parcelable, ParcelWrapper<SplitData> {
    private SplitData splitData;

    public static final Parcelable.Creator<SplitData$$Parcelable> CREATOR = new Parcelable.Creator<SplitData$$Parcelable>() {
        @Override
        public SplitData$$Parcelable createFromParcel(Parcel parcel) {
            return new SplitData$$Parcelable(SplitData$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public SplitData$$Parcelable[] newArray(int size) {
            return new SplitData$$Parcelable[size];
        }
    };

    public SplitData$$Parcelable(SplitData splitData$$2) {
        splitData = splitData$$2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(splitData, parcel, flags, new IdentityCollection());
    }

    /**
     * For an unseen object, writes the key returned by put and then the fields; the date is nested
     * with writeParcelable, so FDate must itself be Parcelable, and the flag goes out as 1 or 0.
     */
    public static void write(SplitData splitData$$1, Parcel parcel$$1, int flags, IdentityCollection identityMap$$1) {
        int identity$$1 = identityMap$$1.getKey(splitData$$1);
        if (identity$$1 != -1) {
            parcel$$1.writeInt(identity$$1);
        } else {
            parcel$$1.writeInt(identityMap$$1.put(splitData$$1));
            parcel$$1.writeParcelable(splitData$$1.date, flags);
            parcel$$1.writeInt(splitData$$1.isSplitted ? 1 : 0);
            parcel$$1.writeString(splitData$$1.cloudCode);
            parcel$$1.writeInt(splitData$$1.bonusIssues);
            parcel$$1.writeInt(splitData$$1.dividend);
            parcel$$1.writeInt(splitData$$1.rightIssues);
            parcel$$1.writeDouble(splitData$$1.ratio);
        }
    }

    /**
     * A key seen before returns the stored instance, or throws if that key is still only reserved;
     * otherwise the empty object is registered under a reserved key before its fields are read,
     * then stored under the key from the parcel.
     */
    public static SplitData read(Parcel parcel$$2, IdentityCollection identityMap$$2) {
        int identity$$2 = parcel$$2.readInt();
        if (identityMap$$2.containsKey(identity$$2)) {
            if (identityMap$$2.isReserved(identity$$2)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SplitData) identityMap$$2.get(identity$$2);
        }
        int key = identityMap$$2.reserve();
        SplitData splitData$$3 = new SplitData();
        identityMap$$2.put(key, splitData$$3);
        // The nested date is read with this class's class loader and cast to FDate, matching the
        // writeParcelable call in write.
        splitData$$3.date = (FDate) parcel$$2.readParcelable(SplitData$$Parcelable.class.getClassLoader());
        splitData$$3.isSplitted = parcel$$2.readInt() == 1;
        splitData$$3.cloudCode = parcel$$2.readString();
        splitData$$3.bonusIssues = parcel$$2.readInt();
        splitData$$3.dividend = parcel$$2.readInt();
        splitData$$3.rightIssues = parcel$$2.readInt();
        splitData$$3.ratio = parcel$$2.readDouble();
        identityMap$$2.put(identity$$2, splitData$$3);
        return splitData$$3;
    }

    @Override
    public SplitData getParcel() {
        return splitData;
    }
}
