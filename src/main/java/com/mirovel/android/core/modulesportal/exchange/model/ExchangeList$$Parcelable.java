/*
 * Parcels an ExchangeList as its identity number, an element count, and one Exchange$$Parcelable
 * record per element, all sharing one IdentityCollection. read consumes the values in the same
 * sequence that write produced them, and a null list survives the round trip as null. Because the
 * table is shared, an Exchange instance repeated in the list is written in full only once and is
 * restored as one shared object.
 */
package com.mirovel.android.core.modulesportal.exchange.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ExchangeList$$Parcelable
    implements Parcelable, ParcelWrapper<ExchangeList>
{

    private ExchangeList exchangeList$$0;
    /**
     * The static Creator that Android requires, and each read begins with a fresh identity table.
     */
    @SuppressWarnings("UnusedDeclaration")
    public final static Parcelable.Creator<ExchangeList$$Parcelable> CREATOR = new Creator<ExchangeList$$Parcelable>() {


        @Override
        public ExchangeList$$Parcelable createFromParcel(Parcel parcel) {
            return new ExchangeList$$Parcelable(ExchangeList$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ExchangeList$$Parcelable[] newArray(int size) {
            return new ExchangeList$$Parcelable[size] ;
        }

    }
    ;

    public ExchangeList$$Parcelable(ExchangeList exchangeList$$2) {
        this.exchangeList$$0 = exchangeList$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // One collection per top-level write, so repeats are detected only within this parcel.
        write(exchangeList$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ExchangeList exchangeList$$1, Parcel parcel$$1, int flags$$0, IdentityCollection parcelableWrap$$0) {
        int identity$$0 = parcelableWrap$$0 .getKey(exchangeList$$1);
        // A list already written in this pass is emitted only as its number.
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(parcelableWrap$$0 .put(exchangeList$$1));
            List<Exchange> exchangeList$$2 = exchangeList$$1 .exchangeList;
            // -1 stands for a null list, while an empty list writes 0 and no element records.
            if (exchangeList$$2 == null) {
                parcel$$1 .writeInt(-1);
            } else {
                parcel$$1 .writeInt(exchangeList$$2 .size());
                for (Exchange exchange$$0 : exchangeList$$1 .exchangeList) {
                    // Each element writes its identity, symbolCode, lastValue, secondExchange and
                    // firstExchange, or just its number if it is a repeat. With three distinct
                    // exchanges, three full records follow the count.
                    Exchange$$Parcelable.write(exchange$$0, parcel$$1, flags$$0, parcelableWrap$$0);
                }
            }
        }
    }

    public static ExchangeList read(Parcel parcel$$2, IdentityCollection parcelableWrap$$3) {
        int identity$$1 = parcel$$2 .readInt();
        if (parcelableWrap$$3 .containsKey(identity$$1)) {
            if (parcelableWrap$$3 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."); 
            }
            return ((ExchangeList) parcelableWrap$$3 .get(identity$$1));
        }
        // A key is reserved and the list stored under it before its elements are read, so that
        // nested references find it.
        int key = parcelableWrap$$3 .reserve();
        ExchangeList exchangeList$$3 = new ExchangeList();
        parcelableWrap$$3 .put(key, exchangeList$$3);
        List<Exchange> exchangeList$$1;
        int count$$0 = parcel$$2 .readInt();
        // A negative count means the writer held a null list, and null replaces the empty list
        // made by the constructor.
        if (count$$0 < 0) {
            exchangeList$$1 = null;
        } else {
            List<Exchange> exchange$$3 = new ArrayList<Exchange>(count$$0);
            // The loop reads exactly count element records, so a count that differs from the
            // written elements would misread every value that follows.
            for (int index$$0 = 0; index$$0 < count$$0; index$$0 ++ ) {
                exchange$$3 .add(Exchange$$Parcelable.read(parcel$$2, parcelableWrap$$3));
            }
            exchangeList$$1 = exchange$$3;
        }
        exchangeList$$3.exchangeList = exchangeList$$1;
        // The list is stored under the identity from the parcel so that any repeat of that number
        // returns this instance.
        parcelableWrap$$3 .put(identity$$1, exchangeList$$3);
        return exchangeList$$3;
    }

    @Override
    public ExchangeList getParcel() {
        // Returns the instance passed to the constructor or rebuilt by CREATOR, not a copy.
        return exchangeList$$0;
    }

}
