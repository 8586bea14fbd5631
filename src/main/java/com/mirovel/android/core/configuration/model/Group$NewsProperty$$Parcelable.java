/*
 * Parcels a Group.NewsProperty with the same identity scheme as the Group wrapper: a key first,
 * then the fields only for an instance not yet written. The source list goes out as a length
 * followed by each string, with -1 marking a null list, and read rebuilds it as an ArrayList.
 * Group$$Parcelable calls the static write and read with its own identity map, while writeToParcel
 * and CREATOR each start a fresh map for a NewsProperty parcelled on its own.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unchecked")
public class Group$NewsProperty$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<Group.NewsProperty> {

	private Group.NewsProperty newsProperty;

	public Group$NewsProperty$$Parcelable(Group.NewsProperty newsProperty) {
		this.newsProperty = newsProperty;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		Group$NewsProperty$$Parcelable.write(newsProperty, parcel, flags, new org.parceler.IdentityCollection());
	}

	public static void write(Group.NewsProperty newsProperty, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
		int identityKey = identityMap.getKey(newsProperty);
		if (identityKey != -1) {
			parcel.writeInt(identityKey);
		} else {
			parcel.writeInt(identityMap.put(newsProperty));
			if (newsProperty.sources == null) {
				// -1 marks a null list, distinct from 0 for an empty one; for example, sources
				// ["a","b"] with count 3 writes the key, then 2, "a", "b", 3.
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(newsProperty.sources.size());
				for (java.lang.String source : newsProperty.sources) {
					parcel.writeString(source);
				}
			}
			parcel.writeInt(newsProperty.count);
		}
	}

	@Override
	public Group.NewsProperty getParcel() {
		return newsProperty;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static Group.NewsProperty read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
		int identityKey = parcel.readInt();
		if (identityMap.containsKey(identityKey)) {
			if (identityMap.isReserved(identityKey)) {
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (Group.NewsProperty) identityMap.get(identityKey);
		}
		// reserve a slot so that a reference back to this instance is detected as a loop
		int reservedKey = identityMap.reserve();
		Group.NewsProperty newsProperty = new Group.NewsProperty();
		identityMap.put(reservedKey, newsProperty);
		java.util.ArrayList<java.lang.String> list;
		int count = parcel.readInt();
		// A negative length, which write only produces as -1, restores null rather than an empty
		// list.
		if (count < 0) {
			list = null;
		} else {
			// Sized to the stored length, and each element is added as read, so null entries come
			// back as null.
			list = new java.util.ArrayList<java.lang.String>(count);
			for (int i = 0; i < count; i++) {
				String source = parcel.readString();
				list.add(source);
			}
		}
		newsProperty.sources = list;
		// count comes after the list, matching the order used by write.
		newsProperty.count = parcel.readInt();
		identityMap.put(identityKey, newsProperty);
		return newsProperty;
	}

	public static final Parcelable.Creator<Group$NewsProperty$$Parcelable> CREATOR = new Parcelable.Creator<Group$NewsProperty$$Parcelable>() {
		@Override
		public Group$NewsProperty$$Parcelable[] newArray(int size) {
			return new Group$NewsProperty$$Parcelable[size];
		}

		@Override
		public Group$NewsProperty$$Parcelable createFromParcel(Parcel parcel) {
			return new Group$NewsProperty$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
		}
	};
}
