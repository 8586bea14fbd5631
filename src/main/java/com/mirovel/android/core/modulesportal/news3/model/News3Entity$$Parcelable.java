/*
 * Writes a News3Entity into an Android Parcel and reads it back through the Parceler runtime, and
 * wraps the entity so it can be passed wherever a Parcelable is accepted. write and read must
 * handle the fields in exactly the same order, because the parcel carries only values and no field
 * names. An IdentityCollection shared across one write or read lets an object that was already
 * handled be sent again as just its integer key. Within one parcel, repeated references, including
 * those reached through the nested News3Sender, therefore come back as the same instance.
 */
package com.mirovel.android.core.modulesportal.news3.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.utilities.date.FDate;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class News3Entity$$Parcelable implements Parcelable, ParcelWrapper<News3Entity> {
	private News3Entity entity;
	
	/**
	 * Each createFromParcel starts with a fresh IdentityCollection, so identity keys mean
	 * something only within a single parcel.
	 */
	public static final Creator<News3Entity$$Parcelable> CREATOR = new Creator<News3Entity$$Parcelable>() {
		@Override
		public News3Entity$$Parcelable createFromParcel(Parcel parcel) {
			return new News3Entity$$Parcelable(News3Entity$$Parcelable.read(parcel, new IdentityCollection()));
		}
		
		@Override
		public News3Entity$$Parcelable[] newArray(int size) {
			return new News3Entity$$Parcelable[size];
		}
	};
	
	public News3Entity$$Parcelable(News3Entity entity) {
		this.entity = entity;
	}
	
	@Override
	public News3Entity getParcel() {
		return entity;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(entity, parcel, flags, new IdentityCollection());
	}
	
	public static void write(News3Entity entity, Parcel parcel, int flags, IdentityCollection identity) {
		// getKey returns -1 for an entity not yet written in this pass; any other value means only
		// that key is written and no fields follow.
		int identityHash = identity.getKey(entity);
		if (identityHash != -1) {
			parcel.writeInt(identityHash);
		} else {
			// The key goes first so that read can tell a new object from a back-reference before
			// reading any fields.
			parcel.writeInt(identity.put(entity));
			parcel.writeString(entity.sourceReference);
			parcel.writeString(entity.summary);
			parcel.writeParcelable(entity.date, flags);
			// Lists are written as -1 for null, or as a count followed by that many strings; an
			// empty list writes 0 and reads back as empty, not null.
			if (entity.attachments == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(entity.attachments.size());
				for (String string : entity.attachments) {
					parcel.writeString(string);
				}
			}
			parcel.writeString(entity.cookie);
			parcel.writeString(entity.source);
			parcel.writeString(entity.title);
			parcel.writeLong(entity.dateUnix);
			if (entity.tags == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(entity.tags.size());
				for (String string1 : entity.tags) {
					parcel.writeString(string1);
				}
			}
			if (entity.relatedSymbolCodes == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(entity.relatedSymbolCodes.size());
				for (String string2 : entity.relatedSymbolCodes) {
					parcel.writeString(string2);
				}
			}
			parcel.writeString(entity.contentUrl);
			// The sender reuses the same identity collection, so one sender shared by several
			// entities is written in full only once.
			News3Sender$$Parcelable.write(entity.sender, parcel, flags, identity);
			parcel.writeString(entity.imageURL);
			parcel.writeString(entity.id);
		}
	}
	
	public static News3Entity read(Parcel parcel, IdentityCollection identity) {
		int identityKey = parcel.readInt();
		// A reserved key refers to an object still being built, which cannot be returned, so the
		// read fails; any other known key returns the earlier instance.
		if (identity.containsKey(identityKey)) {
			if (identity.isReserved(identityKey)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (News3Entity)identity.get(identityKey);
			}
		} else {
			int key = identity.reserve();
			News3Entity entity = new News3Entity();
			// The new, empty entity is registered before its fields are read, so a nested read
			// that refers back to it can find it.
			identity.put(key, entity);
			entity.sourceReference = parcel.readString();
			entity.summary = parcel.readString();
			entity.date = (FDate)parcel.readParcelable(News3Entity$$Parcelable.class.getClassLoader());
			int size = parcel.readInt();
			ArrayList<String> arrayList;
			// A negative count restores null, mirroring the -1 written for a null list.
			if (size < 0) {
				arrayList = null;
			} else {
				arrayList = new ArrayList<String>(size);
				for (int i = 0; i < size; i++) {
					arrayList.add(parcel.readString());
				}
			}
			entity.attachments = arrayList;
			entity.cookie = parcel.readString();
			entity.source = parcel.readString();
			entity.title = parcel.readString();
			entity.dateUnix = parcel.readLong();
			size = parcel.readInt();
			ArrayList<String> arrayList1;
			if (size < 0) {
				arrayList1 = null;
			} else {
				arrayList1 = new ArrayList<String>(size);
				for (int i = 0; i < size; i++) {
					arrayList1.add(parcel.readString());
				}
			}
			entity.tags = arrayList1;
			size = parcel.readInt();
			ArrayList<String> arrayList2;
			if (size < 0) {
				arrayList2 = null;
			} else {
				arrayList2 = new ArrayList<String>(size);
				for (int i = 0; i < size; i++) {
					arrayList2.add(parcel.readString());
				}
			}
			entity.relatedSymbolCodes = arrayList2;
			entity.contentUrl = parcel.readString();
			entity.sender = News3Sender$$Parcelable.read(parcel, identity);
			entity.imageURL = parcel.readString();
			entity.id = parcel.readString();
			// Stores the finished entity under the key read from the parcel, which later
			// back-references in the same parcel resolve to.
			identity.put(identityKey, entity);
			return entity;
		}
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
}
