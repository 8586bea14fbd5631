/*
 * Wraps a HeatmapLabel so it can travel through an Android Parcel, using Parceler's
 * IdentityCollection so each label instance is written once per parcel and read back as one shared
 * object. writeToParcel and the CREATOR each start a fresh collection and hand off to the static
 * write and read, which must agree on field order: identity key, text, then locale.
 */
package com.mirovel.android.core.modulesportal.heatmap.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class HeatmapLabel$$Parcelable implements Parcelable, ParcelWrapper<HeatmapLabel> {
    private HeatmapLabel heatmapLabel;

    public static final Creator<HeatmapLabel$$Parcelable> CREATOR = new Creator<HeatmapLabel$$Parcelable>() {
        @Override
        public HeatmapLabel$$Parcelable createFromParcel(Parcel parcel) {
            return new HeatmapLabel$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public HeatmapLabel$$Parcelable[] newArray(int i) {
            return new HeatmapLabel$$Parcelable[i];
        }
    };

    public HeatmapLabel$$Parcelable(HeatmapLabel heatmapLabel) {
        this.heatmapLabel = heatmapLabel;
    }

    @Override
    public HeatmapLabel getParcel() {
        return heatmapLabel;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(heatmapLabel, parcel, flags, new IdentityCollection());
    }

    /**
     * A label already in the collection is written as its key alone; a new one gets a fresh key
     * followed by its fields, so a second reference costs a single int.
     */
    public static void write(HeatmapLabel heatmapLabel, Parcel parcel, int i, IdentityCollection identityCollection) {
        int identity = identityCollection.getKey(heatmapLabel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityCollection.put(heatmapLabel));
            parcel.writeString(heatmapLabel.text);
            parcel.writeSerializable(heatmapLabel.locale);
        }
    }

    public static HeatmapLabel read(Parcel parcel, IdentityCollection identityCollection) {
        int identity = parcel.readInt();
        // A reserved key means that instance is still being built further up the call chain, so
        // returning it would hand out a half-filled object.
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (HeatmapLabel) identityCollection.get(identity);
        }
        // Reserving before the fields are read marks this instance as under construction for any
        // nested lookup.
        int value = identityCollection.reserve();
        HeatmapLabel mText = new HeatmapLabel();
        identityCollection.put(value, mText);
        mText.text = parcel.readString();
        mText.locale = (Locale) parcel.readSerializable();
        identityCollection.put(identity, mText);
        return mText;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
