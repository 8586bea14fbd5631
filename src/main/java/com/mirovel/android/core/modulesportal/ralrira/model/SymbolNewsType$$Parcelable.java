/*
 * Writes a SymbolNewsType to an Android Parcel and reads it back using Parceler's identity
 * tracking, so an object met twice in one parcel is written once and later referenced by its
 * integer key. write and read must handle the fields in the same order: an identity int, the
 * post-parameter list (its size, then each NameValue through NameValue$$Parcelable), count, then
 * id.
 */
package com.mirovel.android.core.modulesportal.ralrira.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.model.NameValue$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SymbolNewsType$$Parcelable implements Parcelable, ParcelWrapper<SymbolNewsType> {
    private SymbolNewsType symbolNewsType$$0;
    /**
     * Android calls this to rebuild the wrapper; the fresh IdentityCollection means identity keys
     * are resolved only within this one parcel.
     */
    public static final Creator<SymbolNewsType$$Parcelable> CREATOR = new Creator<SymbolNewsType$$Parcelable>() {
        public SymbolNewsType$$Parcelable createFromParcel(Parcel parcel$$6) {
            return new SymbolNewsType$$Parcelable(read(parcel$$6, new IdentityCollection()));
        }

        public SymbolNewsType$$Parcelable[] newArray(int size) {
            return new SymbolNewsType$$Parcelable[size];
        }
    };

    public SymbolNewsType$$Parcelable(SymbolNewsType symbolNewsType$$2) {
        this.symbolNewsType$$0 = symbolNewsType$$2;
    }

    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(this.symbolNewsType$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * An instance that already has a key in identityMap is written as that key alone; otherwise
     * put assigns a new key, which is written ahead of the fields.
     */
    public static void write(SymbolNewsType symbolNewsType$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(symbolNewsType$$1);
        if(identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(symbolNewsType$$1));
            if(symbolNewsType$$1.postParameters == null) {
                // Size -1 marks a null list, so read restores null rather than an empty list; for
                // example, two parameters write 2 followed by two NameValue records.
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(symbolNewsType$$1.postParameters.size());
                Iterator i$$0 = symbolNewsType$$1.postParameters.iterator();

                while(i$$0.hasNext()) {
                    NameValue nameValue$$1 = (NameValue)i$$0.next();
                    NameValue$$Parcelable.write(nameValue$$1, parcel$$1, flags$$0, identityMap$$0);
                }
            }

            parcel$$1.writeInt(symbolNewsType$$1.count);
            parcel$$1.writeString(symbolNewsType$$1.id);
        }

    }

    /**
     * A known identity returns the object already built, while a reserved one belongs to an
     * instance still being read, which Parceler refuses with an exception.
     */
    public static SymbolNewsType read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        if(identityMap$$1.containsKey(identity$$1)) {
            if(identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (SymbolNewsType)identityMap$$1.get(identity$$1);
            }
        } else {
            // The new instance is stored under a reserved slot before its fields are read, and
            // under the parcel's identity once they are complete, so later references to that
            // identity return this same object.
            int i$$4 = identityMap$$1.reserve();
            SymbolNewsType symbolNewsType$$0 = new SymbolNewsType();
            identityMap$$1.put(i$$4, symbolNewsType$$0);
            int size1$$0 = parcel$$2.readInt();
            java.util.ArrayList list1$$0;
            if(size1$$0 < 0) {
                list1$$0 = null;
            } else {
                list1$$0 = new ArrayList(size1$$0);

                for(int count1$$0 = 0; count1$$0 < size1$$0; ++count1$$0) {
                    NameValue nameValue$$0 = NameValue$$Parcelable.read(parcel$$2, identityMap$$1);
                    list1$$0.add(nameValue$$0);
                }
            }

            symbolNewsType$$0.postParameters = list1$$0;
            symbolNewsType$$0.count = parcel$$2.readInt();
            symbolNewsType$$0.id = parcel$$2.readString();
            identityMap$$1.put(identity$$1, symbolNewsType$$0);
            return symbolNewsType$$0;
        }
    }

    public int describeContents() {
        return 0;
    }

    public SymbolNewsType getParcel() {
        return this.symbolNewsType$$0;
    }
}
