/*
 * Carries an ExchangeDefinition's code and description through an Android Parcel. The static write
 * and read methods take a shared IdentityCollection so that ExchangeDefinitionList$$Parcelable can
 * pass one table across all its elements. The instance methods give a single definition its own
 * table. A repeated instance is written once in full and afterwards only as its identity number,
 * and reading turns that number back into the object already built.
 */
package com.mirovel.android.core.modulesportal.exchange.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ExchangeDefinition$$Parcelable
    implements Parcelable, ParcelWrapper<ExchangeDefinition>
{

    private ExchangeDefinition exchangeDefinition$$0;
    /**
     * This is the entry point Android uses when unparceling, and each parcel starts with an empty
     * identity table.
     */
    @SuppressWarnings("UnusedDeclaration")
    public final static Parcelable.Creator<ExchangeDefinition$$Parcelable> CREATOR = new Creator<ExchangeDefinition$$Parcelable>() {


        @Override
        public ExchangeDefinition$$Parcelable createFromParcel(Parcel parcel) {
            return new ExchangeDefinition$$Parcelable(ExchangeDefinition$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ExchangeDefinition$$Parcelable[] newArray(int size) {
            return new ExchangeDefinition$$Parcelable[size] ;
        }

    }
    ;

    public ExchangeDefinition$$Parcelable(ExchangeDefinition exchangeDefinition$$2) {
        this.exchangeDefinition$$0 = exchangeDefinition$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // A new collection here means identities are shared only within this one write, never
        // across separate parcels.
        write(exchangeDefinition$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ExchangeDefinition exchangeDefinition$$1, Parcel parcel$$1, int flags$$0, IdentityCollection parcelableWrap$$0) {
        int identity$$0 = parcelableWrap$$0 .getKey(exchangeDefinition$$1);
        // The instance was already written in this pass, so only its number goes out and no
        // strings are repeated.
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            // put assigns the next number, and that number leads the record so that read can
            // register the object under it.
            parcel$$1 .writeInt(parcelableWrap$$0 .put(exchangeDefinition$$1));
            // The code string is written before the description string, and read assigns them in
            // that same order.
            parcel$$1 .writeString(exchangeDefinition$$1.code);
            parcel$$1 .writeString(exchangeDefinition$$1.description);
        }
    }

    public static ExchangeDefinition read(Parcel parcel$$2, IdentityCollection parcelableWrap$$3) {
        int identity$$1 = parcel$$2 .readInt();
        if (parcelableWrap$$3 .containsKey(identity$$1)) {
            // A number that is only reserved means the record points at an instance that has not
            // been finished, so reading stops with ParcelerRuntimeException.
            if (parcelableWrap$$3 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."); 
            }
            return ((ExchangeDefinition) parcelableWrap$$3 .get(identity$$1));
        }
        int key = parcelableWrap$$3 .reserve();
        // The protected no-argument constructor is used, so the fields start as empty strings
        // until the parcel values overwrite them.
        ExchangeDefinition exchangeDefinition$$3 = new ExchangeDefinition();
        parcelableWrap$$3 .put(key, exchangeDefinition$$3);
        exchangeDefinition$$3.code = parcel$$2 .readString();
        exchangeDefinition$$3.description = parcel$$2 .readString();
        parcelableWrap$$3 .put(identity$$1, exchangeDefinition$$3);
        return exchangeDefinition$$3;
    }

    @Override
    public ExchangeDefinition getParcel() {
        return exchangeDefinition$$0;
    }

}
