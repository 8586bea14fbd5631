/*
 * Carries a TwitterNewsType across an Android Parcel with Parceler's identity tracking. Each
 * object is written as an integer key followed, on its first appearance in the IdentityCollection,
 * by its name and user strings. read mirrors this and returns the earlier instance when a key
 * repeats. A fresh IdentityCollection is used for each top-level writeToParcel and
 * createFromParcel.
 */
package com.mirovel.android.bigpara.model.twitter;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TwitterNewsType$$Parcelable implements Parcelable, ParcelWrapper<TwitterNewsType> {
    private TwitterNewsType twitterNewsType;
    public static final Parcelable.Creator<TwitterNewsType$$Parcelable> CREATOR = new Parcelable.Creator<TwitterNewsType$$Parcelable>() {

        @Override
        public TwitterNewsType$$Parcelable createFromParcel(Parcel parcel) {
            return new TwitterNewsType$$Parcelable(TwitterNewsType$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public TwitterNewsType$$Parcelable[] newArray(int size) {
            return new TwitterNewsType$$Parcelable[size];
        }

    };

    public TwitterNewsType$$Parcelable(TwitterNewsType twitterNewsType) {
        this.twitterNewsType = twitterNewsType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        TwitterNewsType$$Parcelable.write(twitterNewsType, parcel, flags, new IdentityCollection());
    }

    public static void write(TwitterNewsType twitterNewsType, Parcel parcel, int flags, IdentityCollection identityMap) {
        int identity = identityMap.getKey(twitterNewsType);
        // A key of -1 means the object has not yet been written with this map; otherwise only the
        // existing key is written.
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(twitterNewsType));
            // name goes first and user second, and read must take them in this order.
            parcel.writeString(twitterNewsType.name);
            parcel.writeString(twitterNewsType.user);
        }
    }

    public static TwitterNewsType read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        if (identityMap.containsKey(id)) {
            // A reserved key that is still being filled signals a reference cycle and stops with
            // ParcelerRuntimeException; a completed key returns the shared object.
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (TwitterNewsType) identityMap.get(id);
            }
        } else {
            // The object is registered under a reserved key before reading, and under the written
            // key once both strings are in.
            int reservedId = identityMap.reserve();
            TwitterNewsType twitterNewsType = new TwitterNewsType();
            identityMap.put(reservedId, twitterNewsType);
            twitterNewsType.name = parcel.readString();
            twitterNewsType.user = parcel.readString();
            identityMap.put(id, twitterNewsType);
            return twitterNewsType;
        }
    }

    @Override
    public TwitterNewsType getParcel() {
        return twitterNewsType;
    }

}
