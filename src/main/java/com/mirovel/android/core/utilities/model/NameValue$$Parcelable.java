package com.mirovel.android.core.utilities.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NameValue$$Parcelable implements Parcelable, ParcelWrapper<NameValue> {
    private NameValue nameValue$$0;
    public static final Creator<NameValue$$Parcelable> CREATOR = new Creator<NameValue$$Parcelable>() {
        public NameValue$$Parcelable createFromParcel(Parcel parcel$$3) {
            return new NameValue$$Parcelable(read(parcel$$3, new IdentityCollection()));
        }

        public NameValue$$Parcelable[] newArray(int size) {
            return new NameValue$$Parcelable[size];
        }
    };

    public NameValue$$Parcelable(NameValue nameValue$$2) {
        this.nameValue$$0 = nameValue$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(this.nameValue$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(NameValue nameValue$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(nameValue$$1);
        if(identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(nameValue$$1));
            parcel$$1.writeString(nameValue$$1.name);
            parcel$$1.writeString(nameValue$$1.value);
        }

    }

    public static NameValue read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        if(identityMap$$1.containsKey(identity$$1)) {
            if(identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (NameValue)identityMap$$1.get(identity$$1);
            }
        } else {
            int i$$0 = identityMap$$1.reserve();
            NameValue nameValue$$3 = new NameValue();

            identityMap$$1.put(i$$0, nameValue$$3);
            nameValue$$3.name = parcel$$2.readString();
            nameValue$$3.value = parcel$$2.readString();
            identityMap$$1.put(identity$$1, nameValue$$3);
            return nameValue$$3;
        }
    }

    public int describeContents() {
        return 0;
    }

    public NameValue getParcel() {
        return this.nameValue$$0;
    }
}
