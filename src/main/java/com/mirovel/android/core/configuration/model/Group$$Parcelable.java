/*
 * Wraps a Group for Android Parcel transport using the Parceler library's IdentityCollection.
 * write emits an identity key and then, only for an instance not yet written, its fields in a
 * fixed order. read consumes the same sequence to rebuild it, and passes the same identity map to
 * Group$NewsProperty$$Parcelable so shared references come back shared. The field order in write
 * and read must stay identical, since the Parcel carries no field names.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unchecked")
public class Group$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<Group> {

	private Group group;

	public Group$$Parcelable(Group group) {
		this.group = group;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Each top-level write starts a fresh identity map, so keys only mean something within one
		// Parcel.
		Group$$Parcelable.write(group, parcel, flags, new org.parceler.IdentityCollection());
	}

	public static void write(Group group, Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
		// -1 means the instance has not been written in this Parcel; any other value is its
		// earlier key, and writing just that key makes the reader reuse the earlier object.
		int identityKey = identityMap.getKey(group);
		if (identityKey != -1) {
			parcel.writeInt(identityKey);
		} else {
			parcel.writeInt(identityMap.put(group));
			// Booleans travel as ints 1 or 0, and read treats any value but 1 as false.
			parcel.writeInt(group.canBuySell ? 1 : 0);
			parcel.writeInt(group.hasDetail ? 1 : 0);
			parcel.writeInt(group.canAddToMyPage ? 1 : 0);
			Group$NewsProperty$$Parcelable.write(group.newsProperty, parcel, flags, identityMap);
			// The enum goes by its constant name, and a null string stands for a null groupBase;
			// read maps the name back with Enum.valueOf.
			parcel.writeString(group.groupBase == null ? null : group.groupBase.name());
			parcel.writeString(group.searchName);
			parcel.writeString(group.name);
			parcel.writeInt(group.hasNews ? 1 : 0);
			parcel.writeString(group.id);
			parcel.writeInt(group.searchPriority);
		}
	}

	@Override
	public Group getParcel() {
		return group;
	}

	public static Group read(Parcel parcel, org.parceler.IdentityCollection identityMap) {
		int identityKey = parcel.readInt();
		if (identityMap.containsKey(identityKey)) {
			if (identityMap.isReserved(identityKey)) {
				throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			}
			return (Group) identityMap.get(identityKey);
		}
		// reserve a slot so that a reference back to this instance is detected as a loop
		int reservedKey = identityMap.reserve();
		Group group = new Group();
		identityMap.put(reservedKey, group);
		group.canBuySell = parcel.readInt() == 1;
		group.hasDetail = parcel.readInt() == 1;
		group.canAddToMyPage = parcel.readInt() == 1;
		group.newsProperty = Group$NewsProperty$$Parcelable.read(parcel, identityMap);
		String gbtemp = parcel.readString();
		group.groupBase = gbtemp == null ? null : Enum.valueOf(GroupBase.class, gbtemp);
		group.searchName = parcel.readString();
		group.name = parcel.readString();
		group.hasNews = parcel.readInt() == 1;
		group.id = parcel.readString();
		group.searchPriority = parcel.readInt();
		// The finished object is stored under the key read from the Parcel, which later
		// back-references in the same Parcel carry.
		identityMap.put(identityKey, group);
		return group;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<Group$$Parcelable> CREATOR = new Parcelable.Creator<Group$$Parcelable>() {
		@Override
		public Group$$Parcelable[] newArray(int size) {
			return new Group$$Parcelable[size];
		}

		@Override
		public Group$$Parcelable createFromParcel(Parcel parcel) {
			// Starts a fresh identity map to match writeToParcel.
			return new Group$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
		}
	};
}
