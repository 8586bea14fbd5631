/*
 * Carries a TwitterEntity across an Android Parcel using Parceler's identity tracking. write
 * stores an integer identity and then, only the first time an entity is seen in an
 * IdentityCollection, its nine fields. read consumes the same sequence and either rebuilds the
 * instance or reuses it. CREATOR and writeToParcel each start a fresh IdentityCollection, so
 * shared identities span one top-level write or read.
 */
package com.mirovel.android.bigpara.model.twitter;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class TwitterEntity$$Parcelable implements Parcelable, ParcelWrapper<TwitterEntity> {
    private TwitterEntity twitterEntity;
    /**
     * Android looks up this static creator to unparcel the wrapper; it rebuilds the wrapped entity
     * through read.
     */
    public static final Parcelable.Creator<TwitterEntity$$Parcelable> CREATOR = new Parcelable.Creator<TwitterEntity$$Parcelable>() {

        @Override
        public TwitterEntity$$Parcelable createFromParcel(Parcel parcel) {
            return new TwitterEntity$$Parcelable(TwitterEntity$$Parcelable.read(parcel, new IdentityCollection()));
        }

        @Override
        public TwitterEntity$$Parcelable[] newArray(int size) {
            return new TwitterEntity$$Parcelable[size];
        }

    };

    public TwitterEntity$$Parcelable(TwitterEntity twitterEntity) {
        this.twitterEntity = twitterEntity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        TwitterEntity$$Parcelable.write(twitterEntity, parcel, flags, new IdentityCollection());
    }

    public static void write(TwitterEntity twitterEntity, Parcel parcel, int flags, IdentityCollection identityMap) {
        // getKey gives -1 for an entity not yet written with this map. A known entity is written
        // as its key alone, so writing the same object a second time costs a single int.
        int identity = identityMap.getKey(twitterEntity);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(twitterEntity));
            // This field order is the wire format and must match read exactly: the date parcelable
            // first, then eight strings.
            parcel.writeParcelable(twitterEntity.date, flags);
            parcel.writeString(twitterEntity.mediaUrl);
            parcel.writeString(twitterEntity.retweetedByUsername);
            parcel.writeString(twitterEntity.displayDate);
            parcel.writeString(twitterEntity.id);
            parcel.writeString(twitterEntity.text);
            parcel.writeString(twitterEntity.screenName);
            parcel.writeString(twitterEntity.url);
            parcel.writeString(twitterEntity.username);
        }
    }

    public static TwitterEntity read(Parcel parcel, IdentityCollection identityMap) {
        int id = parcel.readInt();
        // A known id points either to an instance still being built, which is a loop and fails, or
        // to a finished instance, which is returned as is. Shared references therefore come back
        // as one object.
        if (identityMap.containsKey(id)) {
            if (identityMap.isReserved(id)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (TwitterEntity) identityMap.get(id);
            }
        } else {
            // The new instance is registered under a reserved id before its fields are read, then
            // stored under the written id once it is complete.
            int reservedId = identityMap.reserve();
            TwitterEntity twitterEntity = new TwitterEntity();
            identityMap.put(reservedId, twitterEntity);
            twitterEntity.date = parcel.readParcelable(TwitterEntity$$Parcelable.class.getClassLoader());
            twitterEntity.mediaUrl = parcel.readString();
            twitterEntity.retweetedByUsername = parcel.readString();
            twitterEntity.displayDate = parcel.readString();
            twitterEntity.id = parcel.readString();
            twitterEntity.text = parcel.readString();
            twitterEntity.screenName = parcel.readString();
            twitterEntity.url = parcel.readString();
            twitterEntity.username = parcel.readString();
            identityMap.put(id, twitterEntity);
            return twitterEntity;
        }
    }

    @Override
    public TwitterEntity getParcel() {
        return twitterEntity;
    }

}
