/*
 * Wraps a Market so it can travel through an Android Parcel. Fields are written and read with
 * Parceler's IdentityCollection, so each instance is written once and any later reference becomes
 * just its key. writeToParcel and CREATOR.createFromParcel each start a fresh IdentityCollection;
 * the static write and read then walk the market and recurse into its sub-market list. read must
 * consume values in exactly the order write emits them: identity key, textId, sub-market count and
 * entries, showInList, name, showDesc, shortDesc, id, overrideSymbols, longDesc.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class Market$$Parcelable implements Parcelable, ParcelWrapper<com.mirovel.android.core.configuration.model.Market> {
    /**
     * The market handed to write by writeToParcel and returned by getParcel.
     */
    private com.mirovel.android.core.configuration.model.Market market;

    public Market$$Parcelable(com.mirovel.android.core.configuration.model.Market market) {
        this.market = market;
    }

    @Override
    public com.mirovel.android.core.configuration.model.Market getParcel() {
        return market;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(market, parcel, flags, new IdentityCollection());
    }

    /**
     * Writes the market's identity key first; if identity already holds this instance, that key
     * alone stands in for it and no fields follow.
     */
    public static void write(com.mirovel.android.core.configuration.model.Market market, Parcel parcel, int flags, IdentityCollection identity) {int identityKey = identity.getKey(market);
        if (identityKey != -1) {
            parcel.writeInt(identityKey);
        } else {
            // identity.put registers the instance and returns its new key, which read does not yet
            // know and so rebuilds from the fields that follow.
            parcel.writeInt(identity.put(market));
            parcel.writeString(market.textId);
            // A null list is written as size -1 so read can restore null rather than an empty
            // list; otherwise the size comes first and each sub-market is written recursively with
            // the same identity, so a shared sub-market is written only once.
            if (market.subMarketList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(market.subMarketList.size());
                for (com.mirovel.android.core.configuration.model.Market market$subMarket$$34 : market.subMarketList) {
                    Market$$Parcelable.write(market$subMarket$$34, parcel, flags, identity);
                }
            }
            // Booleans go out as 1 or 0 ints; read treats only 1 as true.
            parcel.writeInt(market.showInList ? 1 : 0);
            parcel.writeString(market.name);
            parcel.writeInt(market.showDesc ? 1 : 0);
            parcel.writeString(market.shortDesc);
            parcel.writeString(market.id);
            parcel.writeInt(market.overrideSymbols ? 1 : 0);
            parcel.writeString(market.longDesc);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Market$$Parcelable> CREATOR = new Parcelable.Creator<Market$$Parcelable>() {
        @Override
        public Market$$Parcelable createFromParcel(Parcel parcel) {
            return new Market$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Market$$Parcelable[] newArray(int size) {
            return new Market$$Parcelable[size];
        }
    };

    /**
     * Reads the key written by write. A known, completed key returns the instance already built. A
     * key that is only reserved means that object is still being built further up the call chain,
     * so the read fails rather than return a half-made object.
     */
    public static com.mirovel.android.core.configuration.model.Market read(Parcel parcel, IdentityCollection identity) {
        int identityKey = parcel.readInt();
        if (identity.containsKey(identityKey)) {
            if (identity.isReserved(identityKey)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (com.mirovel.android.core.configuration.model.Market) identity.get(identityKey);
        }
        // Reserves a key and records the fresh market under it before any field is read, so nested
        // reads of sub-markets already see it in identity.
        int key = identity.reserve();
        com.mirovel.android.core.configuration.model.Market market = new com.mirovel.android.core.configuration.model.Market();
        identity.put(key, market);
        // Market:textId
        market.textId = parcel.readString();
        // Market:subMarketList
        java.util.List<com.mirovel.android.core.configuration.model.Market> market$subMarketList$$1;
        int market$subMarketList$$1_size = parcel.readInt();
        // A negative count marks a list that was null when written.
        if (market$subMarketList$$1_size < 0) {
            market$subMarketList$$1 = null;
        } else {
            market$subMarketList$$1 = new java.util.ArrayList<com.mirovel.android.core.configuration.model.Market>(market$subMarketList$$1_size);
            for (int market$subMarketList$$2 = 0; market$subMarketList$$2 < market$subMarketList$$1_size; market$subMarketList$$2++) {
                com.mirovel.android.core.configuration.model.Market market$subMarketList$$0;
                market$subMarketList$$0 = (com.mirovel.android.core.configuration.model.Market) Market$$Parcelable.read(parcel, identity);
                market$subMarketList$$1.add(market$subMarketList$$0);
            }
        }
        market.subMarketList = market$subMarketList$$1;
        // Market:showInList
        market.showInList = parcel.readInt() == 1;
        // Market:name
        market.name = parcel.readString();
        // Market:showDesc
        market.showDesc = parcel.readInt() == 1;
        // Market:shortDesc
        market.shortDesc = parcel.readString();
        // Market:id
        market.id = parcel.readString();
        // Market:overrideSymbols
        market.overrideSymbols = parcel.readInt() == 1;
        // Market:longDesc
        market.longDesc = parcel.readString();
        // Records the finished market under the key read from the parcel, so later references to
        // that key in the same parcel resolve to this object.
        identity.put(identityKey, market);
        return market;
    }
}
