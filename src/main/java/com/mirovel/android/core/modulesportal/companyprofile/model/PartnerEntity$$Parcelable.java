/*
 * Writes a PartnerEntity into an Android Parcel and rebuilds it. The layout is an identity id
 * followed, for a first occurrence, by amount, percentage and name. It is used alone through
 * CREATOR and writeToParcel, each starting a new IdentityCollection. CompanyEntity$$Parcelable
 * also calls the static write and read directly for each list element, passing its own map so ids
 * stay consistent across the whole company parcel.
 */
package com.mirovel.android.core.modulesportal.companyprofile.model;

import android.os.Parcelable;

public class PartnerEntity$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity>
{

    private com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity partnerEntity;
    /**
     * Each standalone unparcel gets a new map, matching the one made in writeToParcel.
     */
    public final static Creator<com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity$$Parcelable> CREATOR = new Creator<com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity$$Parcelable>() {


        @Override
        public com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity$$Parcelable[] newArray(int size) {
            return new com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity$$Parcelable[size] ;
        }

    }
    ;

    public PartnerEntity$$Parcelable(com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity entity) {
        partnerEntity = entity;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(partnerEntity, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * The parcel order is amount, percentage, name, which differs from the field declaration
     * order. read must follow this order and not the class layout.
     */
    public static void write(com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity entity, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        // -1 means the instance is not yet in the map. If the same partner appears twice in a
        // list, the second occurrence is written as its id only.
        int identity = identityMap .getKey(entity);
        if ((identity != (- 1))) {
            parcel .writeInt(identity);
        } else {
            // The instance is registered before its strings are written, so the id written here is
            // the one the reader will use to resolve repeats.
            identity = identityMap .put(entity);
            parcel .writeInt(identity);
            parcel .writeString(entity .amount);
            parcel .writeString(entity .percentage);
            parcel .writeString(entity .name);
        }
    }

    /**
     * A known id returns the instance built earlier, so a list that held one object twice gets one
     * object twice again after reading.
     */
    public static com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel .readInt();
        if (identityMap .containsKey(identity)) {
            // A still-reserved id means a reference to an instance under construction, and reading
            // aborts with ParcelerRuntimeException.
            if (identityMap .isReserved(identity)) {
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity) identityMap .get(identity));
            }
        } else {
            // The empty instance is reserved and stored before its strings are read, keeping
            // numbering in step with the writer.
            int reservation = identityMap .reserve();
            com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity entity = new com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity();
            identityMap .put(reservation, entity);
            entity .amount = parcel .readString();
            entity .percentage = parcel .readString();
            entity .name = parcel .readString();
            // Registers the finished partner under the parcel's id so later references resolve to
            // it.
            identityMap .put(identity, entity);
            return entity;
        }
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel contains no file descriptors.
        return  0;
    }

    @Override
    public com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity getParcel() {
        return partnerEntity;
    }

}
