/*
 * Serializes FinancialStatementOptions into an Android Parcel and back through Parceler. Writing
 * and reading share an IdentityCollection, so an object met again in the same pass is written as
 * just its key and read back as the same instance. The field order must be identical in write and
 * read: the consolidated flag as an int, then the term as a string.
 */
package com.mirovel.android.bigpara.view.tools.analysis.financialstatement;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class FinancialStatementOptions$$Parcelable implements Parcelable, ParcelWrapper<FinancialStatementOptions> {
    private FinancialStatementOptions financialStatementOptions;

    public FinancialStatementOptions$$Parcelable(FinancialStatementOptions options) {
        financialStatementOptions = options;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        write(financialStatementOptions, parcel, flags, new IdentityCollection());
    }

    public static void write(FinancialStatementOptions options, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(options);
        // The object was already written in this pass, so only its key goes out, and read returns
        // the cached instance for that key.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            int key = identityMap.put(options);
            parcel.writeInt(key);
            // Booleans go out as 1 or 0, and read turns only 1 back into true.
            parcel.writeInt(options.isConsolidated ? 1 : 0);
            parcel.writeString(options.selectedTerm);
        }
    }

    public FinancialStatementOptions getParcel() {
        return financialStatementOptions;
    }

    public int describeContents() {
        return 0;
    }

    public static FinancialStatementOptions read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            // A key that is reserved but not yet filled means the object refers to itself while it
            // is still being built, and that cannot be resolved.
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (FinancialStatementOptions) identityMap.get(identity);
        }
        // The slot is reserved and filled before the fields are read, so nested references to the
        // same key resolve to this object.
        int key = identityMap.reserve();
        FinancialStatementOptions options = new FinancialStatementOptions();
        identityMap.put(key, options);
        options.isConsolidated = (parcel.readInt() == 1);
        options.selectedTerm = parcel.readString();
        identityMap.put(identity, options);
        return options;
    }

    public static final Creator<FinancialStatementOptions$$Parcelable> CREATOR = new Creator<FinancialStatementOptions$$Parcelable>() {
        public FinancialStatementOptions$$Parcelable createFromParcel(Parcel parcel) {
            return new FinancialStatementOptions$$Parcelable(FinancialStatementOptions$$Parcelable.read(parcel, new IdentityCollection()));
        }

        public FinancialStatementOptions$$Parcelable[] newArray(int size) {
            return new FinancialStatementOptions$$Parcelable[size];
        }
    };
}
