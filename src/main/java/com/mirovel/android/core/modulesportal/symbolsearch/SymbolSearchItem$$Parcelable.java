/*
 * Flattens a SymbolSearchItem, including the Symbol fields it inherits, into an Android Parcel and
 * rebuilds it, using Parceler's IdentityCollection so that an instance seen before in the same
 * parcel is stored only as its integer key. Inherited fields go through SymbolAccessors getters
 * and setters, while groupName, isSelected, priority and isInMyPage are accessed directly. write
 * and read form one fixed sequence: any field added, removed or moved in one must change
 * identically in the other, or every later value is read from the wrong position.
 */
package com.mirovel.android.core.modulesportal.symbolsearch;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.configuration.model.SymbolAccessors;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SymbolSearchItem$$Parcelable implements Parcelable, ParcelWrapper<SymbolSearchItem> {
    private SymbolSearchItem symbolSearchItem$$0;
    /**
     * Android calls this to recreate the wrapper; each parcel starts with a fresh
     * IdentityCollection, so identity keys mean something only inside one parcel.
     */
    public static final Creator<SymbolSearchItem$$Parcelable> CREATOR = new Creator<SymbolSearchItem$$Parcelable>() {
        public SymbolSearchItem$$Parcelable createFromParcel(Parcel parcel$$55) {
            return new SymbolSearchItem$$Parcelable(read(parcel$$55, new IdentityCollection()));
        }

        public SymbolSearchItem$$Parcelable[] newArray(int size) {
            return new SymbolSearchItem$$Parcelable[size];
        }
    };

    /**
     * Holds the given item by reference; getParcel hands back that same object.
     */
    public SymbolSearchItem$$Parcelable(SymbolSearchItem symbolSearchItem$$2) {
        this.symbolSearchItem$$0 = symbolSearchItem$$2;
    }

    /**
     * Starts a new identity map for every top-level write, matching the fresh map CREATOR uses
     * when reading.
     */
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(this.symbolSearchItem$$0, parcel$$0, flags, new IdentityCollection());
    }

    /**
     * An item already in identityMap is written as its key alone; otherwise put registers it and
     * returns the key that precedes the field values. Null strings from SymbolAccessors go
     * straight to writeString, which Parcel accepts and readString restores as null.
     */
    public static void write(SymbolSearchItem symbolSearchItem$$1, Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
        int identity$$0 = identityMap$$0.getKey(symbolSearchItem$$1);
        if(identity$$0 != -1) {
            parcel$$1.writeInt(identity$$0);
        } else {
            parcel$$1.writeInt(identityMap$$0.put(symbolSearchItem$$1));
            parcel$$1.writeString(symbolSearchItem$$1.groupName);
            // Booleans travel as an int 1 or 0 because read compares against 1; any other value
            // would come back as false.
            byte selectedFlag;
            if(symbolSearchItem$$1.isSelected) {
                selectedFlag = 1;
            } else {
                selectedFlag = 0;
            }

            parcel$$1.writeInt(selectedFlag);
            parcel$$1.writeInt(symbolSearchItem$$1.priority);
            byte inMyPageFlag;
            if(symbolSearchItem$$1.isInMyPage) {
                inMyPageFlag = 1;
            } else {
                inMyPageFlag = 0;
            }

            parcel$$1.writeInt(inMyPageFlag);
            parcel$$1.writeString(SymbolAccessors.getCode(symbolSearchItem$$1));
            parcel$$1.writeString(SymbolAccessors.getRiskLevel(symbolSearchItem$$1));
            parcel$$1.writeString(SymbolAccessors.getHistoricalCode(symbolSearchItem$$1));
            parcel$$1.writeString(SymbolAccessors.getGroupId(symbolSearchItem$$1));
            parcel$$1.writeString(SymbolAccessors.getDescription(symbolSearchItem$$1));
            parcel$$1.writeString(SymbolAccessors.getSerialCode(symbolSearchItem$$1));
            parcel$$1.writeString(SymbolAccessors.getSearchDescription(symbolSearchItem$$1));
            parcel$$1.writeString(SymbolAccessors.getIssuer(symbolSearchItem$$1));
            parcel$$1.writeString(SymbolAccessors.getCloudCode(symbolSearchItem$$1));
            parcel$$1.writeString(SymbolAccessors.getDisplayDesc(symbolSearchItem$$1));
            parcel$$1.writeString(SymbolAccessors.getFcmNewsAlarmCode(symbolSearchItem$$1));
            parcel$$1.writeString(SymbolAccessors.getMobileCode(symbolSearchItem$$1));
            parcel$$1.writeString(SymbolAccessors.getDisplayCode(symbolSearchItem$$1));
            parcel$$1.writeString(SymbolAccessors.getSymbolLastPrice(symbolSearchItem$$1));
            parcel$$1.writeString(SymbolAccessors.getSymbolDailyDifferencePercentage(symbolSearchItem$$1));
            parcel$$1.writeString(SymbolAccessors.getSearchCode(symbolSearchItem$$1));
            parcel$$1.writeString(SymbolAccessors.getSearchDisplayCode(symbolSearchItem$$1));
            parcel$$1.writeString(SymbolAccessors.getPutOrCall(symbolSearchItem$$1));
            parcel$$1.writeString(SymbolAccessors.getUnderlyingSecurity(symbolSearchItem$$1));
            parcel$$1.writeString(SymbolAccessors.getContinuousCode(symbolSearchItem$$1));
            parcel$$1.writeString(SymbolAccessors.getPriceAlarmCode(symbolSearchItem$$1));
            parcel$$1.writeString(SymbolAccessors.getSearchDisplayDescription(symbolSearchItem$$1));
            // Digit count is nullable, so a marker int comes first: -1 alone stands for null,
            // while 1 is followed by the value, e.g. a count of 2 writes 1 then 2.
            if(SymbolAccessors.getDigitCount(symbolSearchItem$$1) == null) {
                parcel$$1.writeInt(-1);
            } else {
                parcel$$1.writeInt(1);
                parcel$$1.writeInt(SymbolAccessors.getDigitCount(symbolSearchItem$$1).intValue());
            }

            parcel$$1.writeString(SymbolAccessors.getSearchMarketId(symbolSearchItem$$1));
            parcel$$1.writeString(SymbolAccessors.getBoard(symbolSearchItem$$1));
            parcel$$1.writeString(SymbolAccessors.getNewsAlarmCode(symbolSearchItem$$1));
        }

    }

    /**
     * Reverses write: the first int is either a key already in identityMap, which returns the
     * object built earlier, or a new one, after which every field is read in exactly the order
     * write used.
     */
    public static SymbolSearchItem read(Parcel parcel$$2, IdentityCollection identityMap$$1) {
        int identity$$1 = parcel$$2.readInt();
        if(identityMap$$1.containsKey(identity$$1)) {
            // A reserved key belongs to an instance whose reading has not finished, and Parceler
            // stops with an exception rather than return it half built.
            if(identityMap$$1.isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (SymbolSearchItem)identityMap$$1.get(identity$$1);
            }
        } else {
            // The instance sits in a reserved slot while its fields are read, then is stored under
            // the parcel's key at the end so later references to that key resolve to it.
            int i$$4 = identityMap$$1.reserve();
            SymbolSearchItem symbolSearchItem$$0 = new SymbolSearchItem();

            identityMap$$1.put(i$$4, symbolSearchItem$$0);
            symbolSearchItem$$0.groupName = parcel$$2.readString();
            // Only 1 maps to true, matching the 1/0 written above.
            symbolSearchItem$$0.isSelected = parcel$$2.readInt() == 1;
            symbolSearchItem$$0.priority = parcel$$2.readInt();
            symbolSearchItem$$0.isInMyPage = parcel$$2.readInt() == 1;
            // Inherited Symbol fields start here, in the same order as the SymbolAccessors getters
            // used by write.
            SymbolAccessors.setCode(symbolSearchItem$$0, parcel$$2.readString());
            SymbolAccessors.setRiskLevel(symbolSearchItem$$0, parcel$$2.readString());
            SymbolAccessors.setHistoricalCode(symbolSearchItem$$0, parcel$$2.readString());
            SymbolAccessors.setGroupId(symbolSearchItem$$0, parcel$$2.readString());
            SymbolAccessors.setDescription(symbolSearchItem$$0, parcel$$2.readString());
            SymbolAccessors.setSerialCode(symbolSearchItem$$0, parcel$$2.readString());
            SymbolAccessors.setSearchDescription(symbolSearchItem$$0, parcel$$2.readString());
            SymbolAccessors.setIssuer(symbolSearchItem$$0, parcel$$2.readString());
            SymbolAccessors.setCloudCode(symbolSearchItem$$0, parcel$$2.readString());
            SymbolAccessors.setDisplayDesc(symbolSearchItem$$0, parcel$$2.readString());
            SymbolAccessors.setFcmNewsAlarmCode(symbolSearchItem$$0, parcel$$2.readString());
            SymbolAccessors.setMobileCode(symbolSearchItem$$0, parcel$$2.readString());
            SymbolAccessors.setDisplayCode(symbolSearchItem$$0, parcel$$2.readString());
            SymbolAccessors.setSymbolLastPrice(symbolSearchItem$$0, parcel$$2.readString());
            SymbolAccessors.setSymbolDailyDifferencePercentage(symbolSearchItem$$0, parcel$$2.readString());
            SymbolAccessors.setSearchCode(symbolSearchItem$$0, parcel$$2.readString());
            SymbolAccessors.setSearchDisplayCode(symbolSearchItem$$0, parcel$$2.readString());
            SymbolAccessors.setPutOrCall(symbolSearchItem$$0, parcel$$2.readString());
            SymbolAccessors.setUnderlyingSecurity(symbolSearchItem$$0, parcel$$2.readString());
            SymbolAccessors.setContinuousCode(symbolSearchItem$$0, parcel$$2.readString());
            SymbolAccessors.setPriceAlarmCode(symbolSearchItem$$0, parcel$$2.readString());
            SymbolAccessors.setSearchDisplayDescription(symbolSearchItem$$0, parcel$$2.readString());
            // The first readInt is the null marker; only when it is not negative does the second
            // readInt consume the value, which keeps the read position aligned with what write
            // produced.
            SymbolAccessors.setDigitCount(symbolSearchItem$$0, parcel$$2.readInt() < 0?null:Integer.valueOf(parcel$$2.readInt()));
            SymbolAccessors.setSearchMarketId(symbolSearchItem$$0, parcel$$2.readString());
            SymbolAccessors.setBoard(symbolSearchItem$$0, parcel$$2.readString());
            SymbolAccessors.setNewsAlarmCode(symbolSearchItem$$0, parcel$$2.readString());
            identityMap$$1.put(identity$$1, symbolSearchItem$$0);
            return symbolSearchItem$$0;
        }
    }

    public int describeContents() {
        return 0;
    }

    public SymbolSearchItem getParcel() {
        return this.symbolSearchItem$$0;
    }
}
