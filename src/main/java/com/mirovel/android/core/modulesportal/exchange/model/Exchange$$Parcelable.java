/*
 * Converts an Exchange to and from an Android Parcel field by field and wraps the instance so it
 * can go wherever a Parcelable is expected. writeToParcel and the CREATOR each start a fresh
 * IdentityCollection and pass it to the static write and read methods. ExchangeList$$Parcelable
 * also calls those methods for each element, sharing one collection across the list. Every record
 * starts with an identity number, so an instance seen again in the same pass is written only as
 * that number and read back as the same object.
 */
package com.mirovel.android.core.modulesportal.exchange.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class Exchange$$Parcelable
    implements Parcelable, ParcelWrapper<Exchange>
{

    private Exchange exchange$$0;
    /**
     * Android rebuilds the wrapper through this static field, which must be named CREATOR, and
     * each read gets its own identity table.
     */
    @SuppressWarnings("UnusedDeclaration")
    public final static Parcelable.Creator<Exchange$$Parcelable> CREATOR = new Creator<Exchange$$Parcelable>() {


        @Override
        public Exchange$$Parcelable createFromParcel(Parcel parcel) {
            return new Exchange$$Parcelable(Exchange$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public Exchange$$Parcelable[] newArray(int size) {
            return new Exchange$$Parcelable[size] ;
        }

    }
    ;

    public Exchange$$Parcelable(Exchange exchange$$2) {
        this.exchange$$0 = exchange$$2;
    }

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        write(exchange$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(Exchange exchange$$1, Parcel parcel$$1, int flags$$0, IdentityCollection parcelableWrap$$0) {
        int identity$$0 = parcelableWrap$$0 .getKey(exchange$$1);
        // A key of -1 means this instance has not yet been written in this pass, so the full
        // record follows. Otherwise only the earlier number is written.
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(parcelableWrap$$0 .put(exchange$$1));
            // The fields go out in the order symbolCode, lastValue, secondExchange, firstExchange,
            // and read must take them in the same order. Swapping the two trailing strings on one
            // side alone would silently exchange their values.
            parcel$$1 .writeString(exchange$$1.symbolCode);
            parcel$$1 .writeDouble(exchange$$1.lastValue);
            parcel$$1 .writeString(exchange$$1.secondExchange);
            parcel$$1 .writeString(exchange$$1.firstExchange);
        }
    }

    public static Exchange read(Parcel parcel$$2, IdentityCollection parcelableWrap$$3) {
        int identity$$1 = parcel$$2 .readInt();
        if (parcelableWrap$$3 .containsKey(identity$$1)) {
            if (parcelableWrap$$3 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."); 
            }
            return ((Exchange) parcelableWrap$$3 .get(identity$$1));
        }
        // The new instance is stored under a reserved key before its fields are read. It is then
        // stored under the identity read from the parcel, so later references to that number
        // return this same object.
        int key = parcelableWrap$$3 .reserve();
        // The protected constructor and fields are reachable here only because this class shares
        // Exchange's package.
        Exchange exchange$$3 = new Exchange();
        parcelableWrap$$3 .put(key, exchange$$3);
        exchange$$3.symbolCode = parcel$$2 .readString();
        exchange$$3.lastValue = parcel$$2 .readDouble();
        exchange$$3.secondExchange = parcel$$2 .readString();
        exchange$$3.firstExchange = parcel$$2 .readString();
        parcelableWrap$$3 .put(identity$$1, exchange$$3);
        return exchange$$3;
    }

    @Override
    public Exchange getParcel() {
        return exchange$$0;
    }

}
