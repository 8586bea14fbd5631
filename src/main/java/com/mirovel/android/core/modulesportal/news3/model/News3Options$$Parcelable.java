/*
 * Writes a News3Options into an Android Parcel and reads it back through the Parceler runtime, and
 * wraps it as a Parcelable. The order of values is sources, maxLastDate, relatedStocks, count,
 * language, maxFirstDate, categories, fields, tagOperator. read must consume them in exactly that
 * order, because the parcel holds no names. An IdentityCollection for each write or read turns a
 * repeated instance into just its integer key.
 */
package com.mirovel.android.core.modulesportal.news3.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class News3Options$$Parcelable implements Parcelable, ParcelWrapper<News3Options> {
	private News3Options options;
	
	/**
	 * Each parcel is decoded with its own new IdentityCollection, so keys from another parcel
	 * never match.
	 */
	public static final Creator<News3Options$$Parcelable> CREATOR = new Creator<News3Options$$Parcelable>() {
		@Override
		public News3Options$$Parcelable createFromParcel(Parcel parcel) {
			return new News3Options$$Parcelable(News3Options$$Parcelable.read(parcel, new IdentityCollection()));
		}
		
		@Override
		public News3Options$$Parcelable[] newArray(int size) {
			return new News3Options$$Parcelable[size];
		}
	};
	
	public News3Options$$Parcelable(News3Options options) {
		this.options = options;
	}
	
	@Override
	public News3Options getParcel() {
		return options;
	}
	
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		write(options, parcel, flags, new IdentityCollection());
	}
	
	public static void write(News3Options options, Parcel parcel, int flags, IdentityCollection identity) {
		// -1 means this options object has not been written in this pass, so the key and then
		// every field follow; otherwise only the key is written.
		int identityHash = identity.getKey(options);
		if (identityHash != -1) {
			parcel.writeInt(identityHash);
		} else {
			parcel.writeInt(identity.put(options));
			// A null list is marked by -1 and any other list by its size followed by its strings,
			// so read can restore null and empty lists separately.
			if (options.sources == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(options.sources.size());
				for (String string : options.sources) {
					parcel.writeString(string);
				}
			}
			parcel.writeLong(options.maxLastDate);
			if (options.relatedStocks == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(options.relatedStocks.size());
				for (String string1 : options.relatedStocks) {
					parcel.writeString(string1);
				}
			}
			parcel.writeInt(options.count);
			parcel.writeString(options.language);
			parcel.writeLong(options.maxFirstDate);
			if (options.categories == null) {
				parcel.writeInt(-1);
			} else {
				parcel.writeInt(options.categories.size());
				for (String string2 : options.categories) {
					parcel.writeString(string2);
				}
			}
			if (options.fields == null) {
				parcel.writeInt(-1);
			} else {
				// The full fields list is written, including the defaults the constructor added,
				// since read replaces that list entirely.
				parcel.writeInt(options.fields.size());
				for (String string3 : options.fields) {
					parcel.writeString(string3);
				}
			}
			parcel.writeString(options.tagOperator);
		}
	}
	
	public static News3Options read(Parcel parcel, IdentityCollection identity) {
		int identityKey = parcel.readInt();
		if (identity.containsKey(identityKey)) {
			// A reserved key belongs to an object whose read has not finished, so returning it is
			// refused with an exception.
			if (identity.isReserved(identityKey)) {
				throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
			} else {
				return (News3Options)identity.get(identityKey);
			}
		} else {
			int key = identity.reserve();
			// The constructor's defaults, such as the eight field names and a count of 15, are all
			// overwritten below by the parcel's values, so they do not leak into the result.
			News3Options options = new News3Options();
			identity.put(key, options);
			int size = parcel.readInt();
			ArrayList<String> arrayList;
			if (size < 0) {
				arrayList = null;
			} else {
				arrayList = new ArrayList<String>(size);
				for (int i = 0; i < size; i++) {
					arrayList.add(parcel.readString());
				}
			}
			options.sources = arrayList;
			options.maxLastDate = parcel.readLong();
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
			options.relatedStocks = arrayList1;
			options.count = parcel.readInt();
			options.language = parcel.readString();
			options.maxFirstDate = parcel.readLong();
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
			options.categories = arrayList2;
			size = parcel.readInt();
			ArrayList<String> arrayList3;
			if (size < 0) {
				arrayList3 = null;
			} else {
				arrayList3 = new ArrayList<String>(size);
				for (int i = 0; i < size; i++) {
					arrayList3.add(parcel.readString());
				}
			}
			options.fields = arrayList3;
			options.tagOperator = parcel.readString();
			// Records the completed options under the key taken from the parcel, so later
			// references in the same parcel resolve to this instance.
			identity.put(identityKey, options);
			return options;
		}
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
}
