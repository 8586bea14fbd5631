/*
 * Parcels a LicenseInfo for Android by writing its fields into a Parcel in a fixed order and
 * reading them back in that same order into a fresh instance. writeToParcel and CREATOR each start
 * a new IdentityCollection, so instance identities are tracked only within one top-level write or
 * read. Enums travel as their constant names and the two FDate fields travel as nested
 * Parcelables.
 */
package com.mirovel.android.core.modulesportal.licenseinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.utilities.date.FDate;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class LicenseInfo$$Parcelable implements Parcelable, ParcelWrapper<LicenseInfo>
{
   private LicenseInfo licenseInfo$$0;
   /**
    * Android finds this static field by name to rebuild the wrapper; createFromParcel reads one
    * LicenseInfo with a new identity map and wraps it.
    */
   public static final Parcelable.Creator<LicenseInfo$$Parcelable> CREATOR = new Parcelable.Creator<LicenseInfo$$Parcelable>(){

      public LicenseInfo$$Parcelable createFromParcel(Parcel parcel)
      {
         return new LicenseInfo$$Parcelable(com.mirovel.android.core.modulesportal.licenseinfo.model.LicenseInfo$$Parcelable.read(parcel, new IdentityCollection()));
      }

      public LicenseInfo$$Parcelable[] newArray(int i)
      {
         return new LicenseInfo$$Parcelable[i];
      }

   };


   public LicenseInfo$$Parcelable(LicenseInfo licenseInfo)
   {
      licenseInfo$$0 = licenseInfo;
   }


   /**
    * Reads the identity int first. A known identity returns the stored instance. One that is still
    * reserved means the object refers back to itself while it is being built, and that is rejected
    * with ParcelerRuntimeException.
    */
   public static LicenseInfo read(Parcel parcel, IdentityCollection identityMap)
   {
      int identity = parcel.readInt();
      if (identityMap.containsKey(identity))
      {
         if (identityMap.isReserved(identity))
         {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
         }
         return (LicenseInfo)identityMap.get(identity);
      }
      // The reservation is made and filled before any field is read, so the new instance is
      // already in the map while its fields are decoded.
      int reservation = identityMap.reserve();
      LicenseInfo licenseInfo = new LicenseInfo();
      identityMap.put(reservation, licenseInfo);
      // A null name means the button was null when written. Any other name must match a
      // LicenseInfoButton constant, or valueOf throws IllegalArgumentException.
      String buttonName = parcel.readString();
      LicenseInfoButton button = null;
      if (buttonName == null)
      {
         button = null;
      }
      else button = LicenseInfoButton.valueOf(buttonName);
      licenseInfo.button = button;
      // These reads must stay in exactly the order write() emits them, because a Parcel carries no
      // field names; swapping two string reads would silently swap their values.
      licenseInfo.endDateDisplay = parcel.readString();
      licenseInfo.licenseLevelLabel = parcel.readString();
      licenseInfo.levelLabel = parcel.readString();
      licenseInfo.licenceLevel = parcel.readString();
      licenseInfo.level = parcel.readString();
      licenseInfo.endDate = ((FDate)parcel.readParcelable(LicenseInfo$$Parcelable.class.getClassLoader()));
      licenseInfo.startDateDisplay = parcel.readString();
      licenseInfo.startDate = ((FDate)parcel.readParcelable(LicenseInfo$$Parcelable.class.getClassLoader()));
      licenseInfo.order = parcel.readInt();
      String statusName = parcel.readString();
      LicenseInfoStatus status = null;
      if (statusName != null)
      {
         status = LicenseInfoStatus.valueOf(statusName);
      }
      licenseInfo.status = status;
      identityMap.put(identity, licenseInfo);
      return licenseInfo;
   }

   /**
    * An instance already in identityMap is written as its key only. Otherwise put assigns a new
    * key, which is written before all the fields.
    */
   public static void write(LicenseInfo licenseInfo, Parcel parcel, int i, IdentityCollection identityMap)
   {
      int key = identityMap.getKey(licenseInfo);
      if (key != -1)
      {
         parcel.writeInt(key);
         return;
      }
      parcel.writeInt(identityMap.put(licenseInfo));

      LicenseInfoButton button = licenseInfo.button;
      String buttonName = null;
      if (button != null)
      {
         buttonName = licenseInfo.button.name();
      }
      parcel.writeString(buttonName);
      parcel.writeString(licenseInfo.endDateDisplay);
      parcel.writeString(licenseInfo.licenseLevelLabel);
      parcel.writeString(licenseInfo.levelLabel);
      parcel.writeString(licenseInfo.licenceLevel);
      parcel.writeString(licenseInfo.level);
      parcel.writeParcelable(licenseInfo.endDate, i);
      parcel.writeString(licenseInfo.startDateDisplay);
      parcel.writeParcelable(licenseInfo.startDate, i);
      parcel.writeInt(licenseInfo.order);
      LicenseInfoStatus status = licenseInfo.status;
      String statusName = null;
      if (status != null)
      {
         statusName = licenseInfo.status.name();
      }
      parcel.writeString(statusName);

   }

   public void writeToParcel(Parcel parcel, int i)
   {
      write(licenseInfo$$0, parcel, i, new IdentityCollection());
   }

   public int describeContents()
   {
      return 0;
   }

   public LicenseInfo getParcel()
   {
      return licenseInfo$$0;
   }

}
