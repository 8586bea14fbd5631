/*
 * Lets a CalendarEntity, including its nested child entities, cross Android Parcel boundaries.
 * CREATOR and writeToParcel each start a fresh IdentityCollection and call the static write and
 * read, which must walk every field in the same order; reordering either side corrupts every later
 * field. Children are handled by recursive calls that share one identity map, so an entity that
 * appears twice in a tree is written once and restored as a single shared object. Enums travel as
 * their names, booleans as 1 or 0, and FDate values as nested Parcelables.
 */
package com.mirovel.android.core.modulesportal.calendar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.utilities.date.FDate;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CalendarEntity$$Parcelable implements Parcelable, ParcelWrapper<CalendarEntity> {
    private CalendarEntity entity;

    public static final Parcelable.Creator<CalendarEntity$$Parcelable> CREATOR = new Parcelable.Creator<CalendarEntity$$Parcelable>() {
        @Override
        public CalendarEntity$$Parcelable createFromParcel(final Parcel source) {
            return new CalendarEntity$$Parcelable(CalendarEntity$$Parcelable.read(source, new IdentityCollection()));
        }

        @Override
        public CalendarEntity$$Parcelable[] newArray(final int size) {
            return new CalendarEntity$$Parcelable[size];
        }
    };

    public CalendarEntity$$Parcelable(final CalendarEntity entity) {
        this.entity = entity;
    }

    @Override
    public CalendarEntity getParcel() {
        return entity;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        write(this.entity, dest, flags, new IdentityCollection());
    }

    /**
     * Writes an int identity first. A repeat entity stops there as its existing key. A new entity
     * gets a key from put, then every field follows in a fixed order that read repeats exactly.
     */
    public static void write(final CalendarEntity entity, final Parcel parcel, final int flags, final IdentityCollection identityMap) {
        final int identity = identityMap.getKey(entity);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            parcel.writeInt(identityMap.put(entity));

            final FDate date;
            date = entity.date;
            // FDate is written as a nested Parcelable, so read must supply a class loader that can
            // find it.
            parcel.writeParcelable(date, flags);
            final Country country;
            country = entity.country;
            // An enum is stored by name() with null kept as null, so read can map it back through
            // valueOf.
            parcel.writeString(country == null ? null : country.name());
            final FDate lastUpdateDate;
            lastUpdateDate = entity.lastUpdateDate;
            parcel.writeParcelable(lastUpdateDate, flags);

            final Importance importance;
            importance = entity.importance;

            parcel.writeString(importance != null ? importance.name() : null);
            parcel.writeInt(entity.groupId);
            parcel.writeString(entity.periodName);

            final java.util.ArrayList<CalendarEntity> childList;
            childList = entity.childList;

            // A count of -1 marks a null list, apart from an empty list written as 0.
            if (childList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(childList.size());

                for (final CalendarEntity child : childList) {
                    // Each child goes through the same identity map, so a child already written
                    // becomes just its key.
                    write(child, parcel, flags, identityMap);
                }
            }
            parcel.writeInt(entity.countryId);
            parcel.writeParcelable(entity.sentDate, flags);
            parcel.writeString(entity.countryCode);
            parcel.writeInt(entity.id);
            parcel.writeString(entity.event);
            parcel.writeInt(entity.periodId);
            parcel.writeString(entity.actual);
            parcel.writeInt(entity.marketEffect);
            // Booleans are encoded as 1 or 0 ints, and read treats only 1 as true.
            parcel.writeInt(entity.visible ? 1 : 0);
            parcel.writeString(entity.previous);
            parcel.writeInt(entity.descId);
            parcel.writeString(entity.tsiString);
            parcel.writeString(entity.forecast);
            parcel.writeInt(entity.hasInfo ? 1 : 0);
            parcel.writeString(entity.flagUrl);
            parcel.writeInt(entity.parentId);
            parcel.writeInt(entity.kriter);
            parcel.writeInt(entity.tsiInt);
            parcel.writeInt(entity.hasChild ? 1 : 0);
            parcel.writeInt(entity.sendStatus);
            parcel.writeString(entity.countryName);
            parcel.writeString(entity.detail);
            parcel.writeString(entity.commentary);
            parcel.writeInt(entity.status ? 1 : 0);
        }
    }

    /**
     * Mirrors write field by field. It returns the existing instance for a known identity, refuses
     * a key that is still reserved, and otherwise builds a new entity.
     */
    public static CalendarEntity read(final Parcel parcel, final IdentityCollection identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (CalendarEntity) identityMap.get(identity);
            }
        } else {
            // The empty entity is stored under a reservation before any field is read, so a nested
            // child that refers back to it hits the reserved check instead of recursing without
            // end.
            final int reservation = identityMap.reserve();
            CalendarEntity result;
            final CalendarEntity entity = new CalendarEntity();
            identityMap.put(reservation, entity);


            FDate date = parcel.readParcelable(CalendarEntity$$Parcelable.class.getClassLoader());
            entity.date = date;
            String countryValue = parcel.readString();
            // valueOf throws IllegalArgumentException if the stored name matches no Country
            // constant.
            entity.country = countryValue == null ? null : Country.valueOf(countryValue);
            FDate lastUpdateDate = parcel.readParcelable(CalendarEntity$$Parcelable.class.getClassLoader());
            entity.lastUpdateDate = lastUpdateDate;
            String importanceValue = parcel.readString();
            entity.importance = importanceValue == null ? null : Importance.valueOf(importanceValue);
            entity.groupId = parcel.readInt();
            entity.periodName = parcel.readString();
            ArrayList<CalendarEntity> childList;
            // A negative count restores null; for example, -1 gives a null list and 0 an empty
            // ArrayList.
            final int childCount = parcel.readInt();

            if (childCount < 0) {
                childList = null;
            } else {
                childList = new ArrayList<>(childCount);

                for (int i = 0; i < childCount; i++) {

                    // Children are read recursively from the same position in the parcel, matching
                    // the order write used.
                    childList.add(read(parcel, identityMap));
                }
            }
            entity.childList = childList;
            entity.countryId = parcel.readInt();
            FDate sentDate = parcel.readParcelable(CalendarEntity$$Parcelable.class.getClassLoader());
            entity.sentDate = sentDate;
            entity.countryCode = parcel.readString();
            entity.id = parcel.readInt();
            entity.event = parcel.readString();
            entity.periodId = parcel.readInt();
            entity.actual = parcel.readString();
            entity.marketEffect = parcel.readInt();
            // Any stored int other than 1 reads back as false.
            entity.visible = parcel.readInt() == 1;
            entity.previous = parcel.readString();
            entity.descId = parcel.readInt();
            entity.tsiString = parcel.readString();
            entity.forecast = parcel.readString();
            entity.hasInfo = parcel.readInt() == 1;
            entity.flagUrl = parcel.readString();
            entity.parentId = parcel.readInt();
            entity.kriter = parcel.readInt();
            entity.tsiInt = parcel.readInt();
            entity.hasChild = parcel.readInt() == 1;
            entity.sendStatus = parcel.readInt();
            entity.countryName = parcel.readString();
            entity.detail = parcel.readString();
            entity.commentary = parcel.readString();
            entity.status = parcel.readInt() == 1;

            result = entity;
            // The finished entity is registered under the identity that was written, so later
            // repeats resolve to it.
            identityMap.put(identity, result);
            return result;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
