/*
 * Flattens a PortfolioSubItem into an Android Parcel and rebuilds it, so the item can travel as a
 * Parcelable. write and read share one IdentityCollection per top-level call. Each object gets an
 * int key, and a repeat of the same object within that call is written as its key alone. read must
 * consume fields in exactly the order write emits them: valueEur, valueUsd, name, type, value.
 */
package com.mirovel.android.core.modulestrade.model.portfolio;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PortfolioSubItem$$Parcelable
    implements Parcelable, ParcelWrapper<PortfolioSubItem>
{

    private PortfolioSubItem portfolioSubItem;

    public PortfolioSubItem$$Parcelable(PortfolioSubItem portfolioSubItem) {
        this.portfolioSubItem = portfolioSubItem;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(portfolioSubItem, parcel, flags, new IdentityCollection());
    }

    public static void write(PortfolioSubItem portfolioSubItem, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey gives -1 for an object not yet written in this collection.
        int identity = identityCollection .getKey(portfolioSubItem);
        if (identity != -1) {
            // already written: only the reference id goes to the parcel
            parcel .writeInt(identity);
        } else {
            // The new key goes first, then the five fields. Writing one item twice in one call
            // emits the key plus five fields the first time, then only the key.
            parcel .writeInt(identityCollection .put(portfolioSubItem));
            parcel .writeString(portfolioSubItem .valueEur);
            parcel .writeString(portfolioSubItem .valueUsd);
            parcel .writeString(portfolioSubItem .name);
            parcel .writeInt(portfolioSubItem .type);
            parcel .writeString(portfolioSubItem .value);
        }
    }

    @Override
    public PortfolioSubItem getParcel() {
        return portfolioSubItem;
    }

    public static PortfolioSubItem read(Parcel parcel, IdentityCollection identityCollection) {
        int id = parcel .readInt();
        if (identityCollection .containsKey(id)) {
            // An id still marked reserved means an instance is being built under it, so returning
            // it would hand back an unfinished object.
            if (identityCollection .isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return ((PortfolioSubItem) identityCollection .get(id));
        }
        // The new instance is registered under a reserved key before its fields are read, and
        // under the parcel id only once all fields are set.
        int key = identityCollection .reserve();
        PortfolioSubItem portfolioSubItem = new PortfolioSubItem();
        identityCollection .put(key, portfolioSubItem);
        portfolioSubItem.valueEur = parcel .readString();
        portfolioSubItem.valueUsd = parcel .readString();
        portfolioSubItem.name = parcel .readString();
        portfolioSubItem.type = parcel .readInt();
        portfolioSubItem.value = parcel .readString();
        identityCollection .put(id, portfolioSubItem);
        return portfolioSubItem;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    public static final Parcelable.Creator<PortfolioSubItem$$Parcelable> CREATOR = new Parcelable.Creator<PortfolioSubItem$$Parcelable>() {

        @Override
        public PortfolioSubItem$$Parcelable createFromParcel(Parcel parcel) {
            // Each unparcel starts a new collection, matching the fresh one created in
            // writeToParcel.
            return new PortfolioSubItem$$Parcelable(PortfolioSubItem$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public PortfolioSubItem$$Parcelable[] newArray(int size) {
            return new PortfolioSubItem$$Parcelable[size] ;
        }

    };

}
