/*
 * Parcels an ExchangeDefinitionList by writing its identity number, then the element count, then
 * each element through ExchangeDefinition$$Parcelable with the same IdentityCollection. Reading
 * mirrors that order exactly, so the list wrapper and its elements must always be written and read
 * together. Because one table covers the whole list, a definition that appears twice is stored
 * once and comes back as a single shared instance.
 */
package com.mirovel.android.core.modulesportal.exchange.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.parceler.ParcelerRuntimeException;
import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;

public class ExchangeDefinitionList$$Parcelable
    implements Parcelable, ParcelWrapper<ExchangeDefinitionList>
{

    private ExchangeDefinitionList exchangeDefinitionList$$0;
    /**
     * Android calls this to rebuild the wrapper, and one identity table spans the list and all its
     * elements.
     */
    @SuppressWarnings("UnusedDeclaration")
    public final static Parcelable.Creator<ExchangeDefinitionList$$Parcelable> CREATOR = new Creator<ExchangeDefinitionList$$Parcelable>() {


        @Override
        public ExchangeDefinitionList$$Parcelable createFromParcel(Parcel parcel) {
            return new ExchangeDefinitionList$$Parcelable(ExchangeDefinitionList$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public ExchangeDefinitionList$$Parcelable[] newArray(int size) {
            return new ExchangeDefinitionList$$Parcelable[size] ;
        }

    }
    ;

    public ExchangeDefinitionList$$Parcelable(ExchangeDefinitionList exchangeDefinitionList$$2) {
        this.exchangeDefinitionList$$0 = exchangeDefinitionList$$2;
    }

    @Override
    public int describeContents() {
        return  0;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        // The list and all its elements share this one collection for the duration of the write.
        write(exchangeDefinitionList$$0, parcel$$0, flags, new IdentityCollection());
    }

    public static void write(ExchangeDefinitionList exchangeDefinitionList$$1, Parcel parcel$$1, int flags$$0, IdentityCollection parcelableWrap$$0) {
        int identity$$0 = parcelableWrap$$0 .getKey(exchangeDefinitionList$$1);
        if (identity$$0 != -1) {
            parcel$$1 .writeInt(identity$$0);
        } else {
            parcel$$1 .writeInt(parcelableWrap$$0 .put(exchangeDefinitionList$$1));
            List<ExchangeDefinition> exchangeDefinitionList$$2 = exchangeDefinitionList$$1 .exchangeDefinitionList;
            // A null list is marked with a count of -1, so that read can tell it apart from an
            // empty list, which writes 0.
            if (exchangeDefinitionList$$2 == null) {
                parcel$$1 .writeInt(-1);
            } else {
                // For example, a list with two definitions writes its own number, then 2, then two
                // definition records. Each of those records is either a full identity, code and
                // description or a bare identity number for a repeat.
                parcel$$1 .writeInt(exchangeDefinitionList$$2 .size());
                for (ExchangeDefinition exchangeDefinition$$0 : exchangeDefinitionList$$1 .exchangeDefinitionList) {
                    // Passing the shared collection along is what lets a definition repeated in
                    // the list collapse to its identity number.
                    ExchangeDefinition$$Parcelable.write(exchangeDefinition$$0, parcel$$1, flags$$0, parcelableWrap$$0);
                }
            }
        }
    }

    public static ExchangeDefinitionList read(Parcel parcel$$2, IdentityCollection parcelableWrap$$3) {
        int identity$$1 = parcel$$2 .readInt();
        if (parcelableWrap$$3 .containsKey(identity$$1)) {
            if (parcelableWrap$$3 .isReserved(identity$$1)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."); 
            }
            return ((ExchangeDefinitionList) parcelableWrap$$3 .get(identity$$1));
        }
        // The list is registered before its elements are read, so element records may refer back
        // to it by number.
        int key = parcelableWrap$$3 .reserve();
        ExchangeDefinitionList exchangeDefinitionList$$3 = new ExchangeDefinitionList();
        parcelableWrap$$3 .put(key, exchangeDefinitionList$$3);
        List<ExchangeDefinition> exchangeDefinitionList$$1;
        int count$$0 = parcel$$2 .readInt();
        // Any negative count gives a null list. This overwrites the empty ArrayList that the
        // constructor created.
        if (count$$0 < 0) {
            exchangeDefinitionList$$1 = null;
        } else {
            // The list is sized from the count, and a count of 0 yields an empty list rather than
            // null.
            List<ExchangeDefinition> exchangeDefinition$$3 = new ArrayList<ExchangeDefinition>(count$$0);
            for (int index$$0 = 0; index$$0 < count$$0; index$$0 ++ ) {
                // Each element consumes its own record from the parcel in sequence, so the count
                // must match the number of records that were written.
                exchangeDefinition$$3 .add(ExchangeDefinition$$Parcelable.read(parcel$$2, parcelableWrap$$3));
            }
            exchangeDefinitionList$$1 = exchangeDefinition$$3;
        }
        exchangeDefinitionList$$3.exchangeDefinitionList = exchangeDefinitionList$$1;
        // Registering under the parcel's identity lets later references to this number resolve to
        // the same list.
        parcelableWrap$$3 .put(identity$$1, exchangeDefinitionList$$3);
        return exchangeDefinitionList$$3;
    }

    @Override
    public ExchangeDefinitionList getParcel() {
        return exchangeDefinitionList$$0;
    }

}
