/*
 * Writes a News3Sender into an Android Parcel and reads it back, wrapping the sender so it can
 * travel as a Parcelable. write and read share one layout, an identity key followed by the title,
 * tracked through an IdentityCollection so an instance seen again in the same pass is stored as
 * its key only and restored as the same object. CREATOR calls read with a fresh collection, and
 * writeToParcel calls write with a fresh one.
 */
package com.mirovel.android.core.modulesportal.news3.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class News3Sender$$Parcelable
    implements Parcelable, ParcelWrapper<News3Sender>
{

    private News3Sender news3Sender$$0;
    public static final android.os.Parcelable.Creator<News3Sender$$Parcelable> CREATOR = new Creator<News3Sender$$Parcelable>() {

        public News3Sender$$Parcelable createFromParcel(Parcel parcel1)
        {
            return new News3Sender$$Parcelable(News3Sender$$Parcelable.read(parcel1, new IdentityCollection()));
        }

        public News3Sender$$Parcelable[] newArray(int i)
        {
            return new News3Sender$$Parcelable[i];
        }

    }
;

    public News3Sender$$Parcelable(News3Sender news3Sender1)
    {
        news3Sender$$0 = news3Sender1;
    }

    /**
     * Read order must mirror write: an int key, then the title string only when that key is new.
     */
    public static News3Sender read(Parcel parcel1, IdentityCollection identitycollection)
    {
        int i = parcel1.readInt();
        News3Sender news3Sender1;
        if (identitycollection.containsKey(i))
        {
            if (identitycollection.isReserved(i))
            {
                // A key still reserved means its object is being built, so returning it would hand
                // out a half-built instance.
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else
            {
                return (News3Sender)identitycollection.get(i);
            }
        } else
        {
            // The reserved slot marks the sender as under construction until its title is read and
            // it is stored under the key from the parcel.
            int j = identitycollection.reserve();
            news3Sender1 = new News3Sender();
            identitycollection.put(j, news3Sender1);
            news3Sender1.title = parcel1.readString();
            identitycollection.put(i, news3Sender1);
            return news3Sender1;
        }
    }

    public static void write(News3Sender news3Sender1, Parcel parcel1, int i, IdentityCollection identitycollection)
    {
        // getKey returns -1 for an instance not yet written through this collection, which
        // triggers a full write.
        int j = identitycollection.getKey(news3Sender1);
        if (j != -1)
        {
            parcel1.writeInt(j);
        } else
        {
            int k = identitycollection.put(news3Sender1);
            parcel1.writeInt(k);
            parcel1.writeString(news3Sender1.title);
            return;
        }
    }

    public int describeContents()
    {
        return 0;
    }

    public News3Sender getParcel()
    {
        return news3Sender$$0;
    }

    public void writeToParcel(Parcel parcel1, int i)
    {
        write(news3Sender$$0, parcel1, i, new IdentityCollection());
    }

}
