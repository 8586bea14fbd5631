/*
 * Lets a NewsType travel through an Android Parcel by writing and reading its fields with
 * Parceler's IdentityCollection. Each instance is written in full only once; later references
 * become just an identity int. write emits the identity, the sources count and strings,
 * postParameters, id, category and desc, and read must consume them in exactly that order. CREATOR
 * and writeToParcel each start from a fresh IdentityCollection, so identities are shared only
 * within one parcel operation.
 */
package com.mirovel.android.core.configuration.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.utilities.collections.IndexedParcelableList;
import com.mirovel.android.core.utilities.model.NameValue;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class NewsType$$Parcelable implements Parcelable, ParcelWrapper<NewsType> {
  private NewsType newsType;

  public NewsType$$Parcelable(NewsType newsType) {
    this.newsType = newsType;
  }

  @Override
  public NewsType getParcel() {
    return newsType;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    write(newsType, parcel, flags, new IdentityCollection());
  }

  /**
   * A non-negative key means this object was already written in this parcel, so only its key goes
   * out, and read hands back the same instance for it.
   */
  public static void write(NewsType newsType, Parcel parcel, int flags, IdentityCollection identityMap) {
    int identity = identityMap.getKey(newsType);
    if(identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(newsType));
      if ((newsType.sources == null)) {
        parcel.writeInt(-1);
      } else {
        // The count comes before the elements so read can presize the list and know when to stop,
        // and -1 keeps a null list apart from an empty one.
        parcel.writeInt(newsType.sources.size());
        for (String astring : newsType.sources) {
          parcel.writeString(astring);
        }
      }
      // The collection writes itself as a Parcelable, and read restores it with this wrapper's
      // class loader.
      parcel.writeParcelable(newsType.postParameters, flags);
      parcel.writeString(newsType.id);
      parcel.writeString(newsType.category);
      parcel.writeString(newsType.desc);
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static NewsType read(Parcel parcel, IdentityCollection identityMap) {
    int identity = parcel.readInt();
    if(identityMap.containsKey(identity)) {
      if(identityMap.isReserved(identity)){
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (NewsType) identityMap.get(identity);
    }
    // The new object is registered under a reserved slot before its fields are read, so a reserved
    // key met again in the check above is reported as an instance loop instead of recursing.
    int id = identityMap.reserve();
    NewsType newsType = new NewsType();
    identityMap.put(id, newsType);
    java.util.ArrayList<String> sources;
    int sources$$0 = parcel.readInt();
    // Any negative count, as written for a null list, restores null rather than an empty list.
    if (sources$$0 < 0) {
      sources = null;
    } else {
      sources = new java.util.ArrayList<String>(sources$$0);
      for (int i = 0; i < sources$$0; i++) {
        sources.add(parcel.readString());
      }
    }
    newsType.sources = sources;
    IndexedParcelableList<NameValue> postParameters;
    postParameters = (IndexedParcelableList<NameValue>)parcel.readParcelable(NewsType$$Parcelable.class.getClassLoader());
    newsType.postParameters = postParameters;
    String id$$1;
    id$$1 = parcel.readString();
    newsType.id = id$$1;
    String category;
    category = parcel.readString();
    newsType.category = category;
    String desc;
    desc = parcel.readString();
    newsType.desc = desc;
    // Registering under the key read from the stream lets later back-references to that key return
    // this instance.
    identityMap.put(identity, newsType);
    return newsType;
  }

  public static final Parcelable.Creator<NewsType$$Parcelable> CREATOR = new Parcelable.Creator<NewsType$$Parcelable>() {
    @Override
    public NewsType$$Parcelable createFromParcel(Parcel parcel) {
      return new NewsType$$Parcelable(read(parcel, new IdentityCollection()));
    }

    @Override
    public NewsType$$Parcelable[] newArray(int size) {
      return new NewsType$$Parcelable[size];
    }
  };
}
