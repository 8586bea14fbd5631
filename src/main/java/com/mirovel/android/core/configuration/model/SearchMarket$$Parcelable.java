/*
 * Lets a SearchMarket travel through an Android Parcel by writing its name and id with Parceler's
 * IdentityCollection. write emits an identity int and then, the first time an instance is seen,
 * name followed by id. read must consume those values in the same order. A repeated identity only
 * returns the instance already rebuilt, and CREATOR starts each read with a fresh
 * IdentityCollection.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class SearchMarket$$Parcelable implements Parcelable, ParcelWrapper<SearchMarket> {
  private SearchMarket searchMarket;

  public SearchMarket$$Parcelable(SearchMarket searchMarket) {
    this.searchMarket = searchMarket;
  }

  @Override
  public SearchMarket getParcel() {
    return searchMarket;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(searchMarket, parcel, flags, new IdentityCollection());
  }

  /**
   * getKey returns -1 for an unseen object; any other key is written alone as a back-reference and
   * no fields follow.
   */
  public static void write(SearchMarket searchMarket, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(searchMarket);
    if(identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(searchMarket));
      // Name comes before id here, and read assigns them in that same order.
      parcel.writeString(searchMarket.name);
      parcel.writeString(searchMarket.id);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static SearchMarket read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if(identityMap.containsKey(identity)) {
      if(identityMap.isReserved(identity)){
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (SearchMarket) identityMap.get(identity);
    }
    // The instance is put into the reserved slot before its strings are read, which is what the
    // reserved check above relies on to detect a loop.
    int id = identityMap.reserve();
    SearchMarket searchMarket = new SearchMarket();
    identityMap.put(id, searchMarket);
    String name;
    name = parcel.readString();
    searchMarket.name = name;
    String id$$0;
    id$$0 = parcel.readString();
    searchMarket.id = id$$0;
    // Registering under the stream's own key makes later back-references resolve to this object.
    identityMap.put(identity, searchMarket);
    return searchMarket;
  }

  public static final Parcelable.Creator<SearchMarket$$Parcelable> CREATOR = new Parcelable.Creator<SearchMarket$$Parcelable>() {
    @Override
    public SearchMarket$$Parcelable createFromParcel(Parcel parcel) {
      return new SearchMarket$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public SearchMarket$$Parcelable[] newArray(int size) {
      return new SearchMarket$$Parcelable[size];
    }
  };
}
