/*
 * Writes a CompanyEntity into an Android Parcel and rebuilds it, one field at a time in a fixed
 * order. write and read must follow exactly the same order, because the parcel holds no field
 * names. An IdentityCollection gives each instance a numeric id, so an object met again is written
 * as that id alone. Partner and shareholder lists go through their own wrappers' static write and
 * read with the same identity map. Each list is written as a count and then its elements, with -1
 * standing for a null list.
 */
package com.mirovel.android.core.modulesportal.companyprofile.model;

import android.os.Parcelable;

public class CompanyEntity$$Parcelable
    implements Parcelable, org.parceler.ParcelWrapper<com.mirovel.android.core.modulesportal.companyprofile.model.CompanyEntity>
{

    /**
     * Object returned by getParcel. The constructor stores it as given.
     */
    private com.mirovel.android.core.modulesportal.companyprofile.model.CompanyEntity companyEntity;
    /**
     * Each top-level unparcel starts a new IdentityCollection, so ids are only meaningful within
     * one parcel.
     */
    public final static Creator<com.mirovel.android.core.modulesportal.companyprofile.model.CompanyEntity$$Parcelable> CREATOR = new Creator<com.mirovel.android.core.modulesportal.companyprofile.model.CompanyEntity$$Parcelable>() {


        @Override
        public com.mirovel.android.core.modulesportal.companyprofile.model.CompanyEntity$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new com.mirovel.android.core.modulesportal.companyprofile.model.CompanyEntity$$Parcelable(read(parcel, new org.parceler.IdentityCollection()));
        }

        @Override
        public com.mirovel.android.core.modulesportal.companyprofile.model.CompanyEntity$$Parcelable[] newArray(int size) {
            return new com.mirovel.android.core.modulesportal.companyprofile.model.CompanyEntity$$Parcelable[size] ;
        }

    }
    ;

    public CompanyEntity$$Parcelable(com.mirovel.android.core.modulesportal.companyprofile.model.CompanyEntity entity) {
        companyEntity = entity;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        // The new map matches the one created in createFromParcel, so both sides number instances
        // from the same starting point.
        write(companyEntity, parcel, flags, new org.parceler.IdentityCollection());
    }

    /**
     * Parcel order after the id is: address, board members, establishmentDate, generalManager,
     * partners, employeeUnion, numberOfEmployee, employerUnion, webSite, fieldOfActivity,
     * firstTransactionDate, phoneNumber, shareholders, bistCode, registeredCapital, name,
     * faxNumber, ipoDate. Any added field must go at the same place in read.
     */
    public static void write(com.mirovel.android.core.modulesportal.companyprofile.model.CompanyEntity entity, android.os.Parcel parcel, int flags, org.parceler.IdentityCollection identityMap) {
        // getKey gives -1 for an instance not yet written. A known instance is written as its id
        // only, and the reader looks it up instead of reading fields.
        int identity = identityMap .getKey(entity);
        if ((identity != (- 1))) {
            parcel .writeInt(identity);
        } else {
            // The entity is registered before its fields are written, so any later reference to it
            // inside the nested lists is written as this id.
            identity = identityMap .put(entity);
            parcel .writeInt(identity);
            parcel .writeString(entity .address);
            if ((entity .boardMemberList == null)) {
                // -1 keeps a null list distinct from an empty one. null gives -1, an empty list
                // gives 0, and ["A","B"] gives 2, "A", "B".
                parcel .writeInt((- 1));
            } else {
                parcel .writeInt(entity .boardMemberList.size());
                for (String boardMember : entity .boardMemberList) {
                    parcel .writeString(boardMember);
                }
            }
            // Dates go through writeParcelable, so FDate must be Parcelable. read casts the result
            // back to FDate.
            parcel .writeParcelable(entity .establishmentDate, flags);
            parcel .writeString(entity .generalManager);
            if ((entity .partnerEntityList == null)) {
                parcel .writeInt((- 1));
            } else {
                parcel .writeInt(entity .partnerEntityList.size());
                for (com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity partner : entity .partnerEntityList) {
                    // Partners share this identity map, so a PartnerEntity that appears twice is
                    // written in full once and then as its id.
                    com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity$$Parcelable.write(partner, parcel, flags, identityMap);
                }
            }
            parcel .writeString(entity .employeeUnion);
            parcel .writeInt(entity .numberOfEmployee);
            parcel .writeString(entity .employerUnion);
            parcel .writeString(entity .webSite);
            parcel .writeString(entity .fieldOfActivity);
            parcel .writeParcelable(entity .firstTransactionDate, flags);
            parcel .writeString(entity .phoneNumber);
            if ((entity .shareHolderEntityList == null)) {
                parcel .writeInt((- 1));
            } else {
                parcel .writeInt(entity .shareHolderEntityList.size());
                for (com.mirovel.android.core.modulesportal.companyprofile.model.ShareHolderEntity shareHolder : entity .shareHolderEntityList) {
                    com.mirovel.android.core.modulesportal.companyprofile.model.ShareHolderEntity$$Parcelable.write(shareHolder, parcel, flags, identityMap);
                }
            }
            parcel .writeString(entity .bistCode);
            parcel .writeDouble(entity .registeredCapital);
            parcel .writeString(entity .name);
            parcel .writeString(entity .faxNumber);
            parcel .writeParcelable(entity .ipoDate, flags);
        }
    }

    /**
     * Mirrors write: it reads the id and then either returns a known instance or builds a new one
     * from the following fields.
     */
    public static com.mirovel.android.core.modulesportal.companyprofile.model.CompanyEntity read(android.os.Parcel parcel, org.parceler.IdentityCollection identityMap) {
        int identity = parcel .readInt();
        // A known id points either to a finished instance, which is returned so shared references
        // stay shared, or to a reservation that is still open.
        if (identityMap .containsKey(identity)) {
            if (identityMap .isReserved(identity)) {
                // A reserved id means the parcel refers back to an instance that has not been
                // stored yet, so reading stops with ParcelerRuntimeException.
                throw new org.parceler.ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return ((com.mirovel.android.core.modulesportal.companyprofile.model.CompanyEntity) identityMap .get(identity));
            }
        } else {
            // An empty entity is reserved and stored before any field is read, so nested records
            // that refer back to it get this same object and do not recurse.
            int reservation = identityMap .reserve();
            com.mirovel.android.core.modulesportal.companyprofile.model.CompanyEntity entity = new com.mirovel.android.core.modulesportal.companyprofile.model.CompanyEntity();
            identityMap .put(reservation, entity);
            entity .address = parcel .readString();
            int boardMemberCount = parcel .readInt();
            java.util.ArrayList<String> boardMemberList;
            // A negative count restores null, matching the -1 that write emits for a null list.
            if ((boardMemberCount < 0)) {
                boardMemberList = null;
            } else {
                boardMemberList = new java.util.ArrayList<String>(boardMemberCount);
                for (int i = 0; (i < boardMemberCount); i ++) {
                    String boardMember;
                    boardMember = parcel .readString();
                    boardMemberList .add(boardMember);
                }
            }
            entity .boardMemberList = boardMemberList;
            // This class's loader is passed so readParcelable can find FDate's CREATOR.
            entity .establishmentDate = ((com.mirovel.android.core.utilities.date.FDate) parcel .readParcelable((com.mirovel.android.core.modulesportal.companyprofile.model.CompanyEntity$$Parcelable.class.getClassLoader())));
            entity .generalManager = parcel .readString();
            int partnerCount = parcel .readInt();
            java.util.ArrayList<com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity> partnerList;
            if ((partnerCount < 0)) {
                partnerList = null;
            } else {
                partnerList = new java.util.ArrayList<com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity>(partnerCount);
                for (int i = 0; (i < partnerCount); i ++) {
                    com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity partner;
                    // Each partner is read with the shared map, so an id already seen earlier in
                    // this parcel gives back the same PartnerEntity object.
                    partner = com.mirovel.android.core.modulesportal.companyprofile.model.PartnerEntity$$Parcelable.read(parcel, identityMap) ;
                    partnerList .add(partner);
                }
            }
            entity .partnerEntityList = partnerList;
            entity .employeeUnion = parcel .readString();
            entity .numberOfEmployee = parcel .readInt();
            entity .employerUnion = parcel .readString();
            entity .webSite = parcel .readString();
            entity .fieldOfActivity = parcel .readString();
            entity .firstTransactionDate = ((com.mirovel.android.core.utilities.date.FDate) parcel .readParcelable((com.mirovel.android.core.modulesportal.companyprofile.model.CompanyEntity$$Parcelable.class.getClassLoader())));
            entity .phoneNumber = parcel .readString();
            int shareHolderCount = parcel .readInt();
            java.util.ArrayList<com.mirovel.android.core.modulesportal.companyprofile.model.ShareHolderEntity> shareHolderList;
            if ((shareHolderCount < 0)) {
                shareHolderList = null;
            } else {
                shareHolderList = new java.util.ArrayList<com.mirovel.android.core.modulesportal.companyprofile.model.ShareHolderEntity>(shareHolderCount);
                for (int i = 0; (i < shareHolderCount); i ++) {
                    com.mirovel.android.core.modulesportal.companyprofile.model.ShareHolderEntity shareHolder;
                    shareHolder = com.mirovel.android.core.modulesportal.companyprofile.model.ShareHolderEntity$$Parcelable.read(parcel, identityMap) ;
                    shareHolderList .add(shareHolder);
                }
            }
            entity .shareHolderEntityList = shareHolderList;
            entity .bistCode = parcel .readString();
            // readDouble matches the writeDouble for registeredCapital; reading it with another
            // width would shift every later field.
            entity .registeredCapital = parcel .readDouble();
            entity .name = parcel .readString();
            entity .faxNumber = parcel .readString();
            entity .ipoDate = ((com.mirovel.android.core.utilities.date.FDate) parcel .readParcelable((com.mirovel.android.core.modulesportal.companyprofile.model.CompanyEntity$$Parcelable.class.getClassLoader())));
            // The finished entity is registered under the id read from the parcel, so later
            // references with that id resolve to it.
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
    public com.mirovel.android.core.modulesportal.companyprofile.model.CompanyEntity getParcel() {
        return companyEntity;
    }

}
