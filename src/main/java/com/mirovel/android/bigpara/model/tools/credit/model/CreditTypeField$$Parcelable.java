/*
 * Lets a CreditTypeField travel in an Android Parcel by writing its input kind, parameter, select
 * options and name as a fixed sequence and reading them back in the same order. Objects are
 * tracked in an IdentityCollection passed down by the caller, so when a CreditType is parcelled
 * its fields and their NameValue options share one identity space and a repeated instance is
 * written once. A standalone wrapper starts its own collection in writeToParcel and in CREATOR.
 */
package com.mirovel.android.bigpara.model.tools.credit.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.model.NameValue$$Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CreditTypeField$$Parcelable implements Parcelable, ParcelWrapper<CreditTypeField> {
    private CreditTypeField creditTypeField;
    public static final Parcelable.Creator<CreditTypeField$$Parcelable> CREATOR = new Parcelable.Creator<CreditTypeField$$Parcelable>() {
        @Override
        public CreditTypeField$$Parcelable createFromParcel(Parcel parcel) {
            return new CreditTypeField$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public CreditTypeField$$Parcelable[] newArray(int size) {
            return new CreditTypeField$$Parcelable[size];
        }
    };

    public CreditTypeField$$Parcelable(CreditTypeField creditTypeField) {
        this.creditTypeField = creditTypeField;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.creditTypeField, parcel, flags, new IdentityCollection());
    }

    public static void write(CreditTypeField creditTypeField, Parcel parcel, int flags, IdentityCollection identityMap) {
        // -1 means not yet written in this pass; any other key is written alone and the field data
        // is skipped.
        int identity = identityMap.getKey(creditTypeField);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(creditTypeField));
        CreditTypeFieldInput creditTypeFieldInput = creditTypeField.creditTypeFieldInput;
        // The enum is stored by constant name, with a null string standing for a null input kind.
        parcel.writeString(creditTypeFieldInput == null ? null : creditTypeFieldInput.name());
        parcel.writeString(creditTypeField.parameter);
        // -1 marks a null option list; a field read from JSON reaches this branch when it is not
        // SELECT or has no 'selectOptions'.
        if (creditTypeField.selectOptions == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(creditTypeField.selectOptions.size());
            for (NameValue nameValue : creditTypeField.selectOptions) {
                NameValue$$Parcelable.write(nameValue, parcel, flags, identityMap);
            }
        }
        parcel.writeString(creditTypeField.name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static CreditTypeField read(Parcel parcel, IdentityCollection identityMap) {
        ArrayList<NameValue> selectOptions;
        int identity = parcel.readInt();
        // A completed earlier key returns the shared instance; a key still reserved points at an
        // unfinished object, and reading stops.
        if (identityMap.containsKey(identity)) {
            if (!identityMap.isReserved(identity)) {
                return (CreditTypeField) identityMap.get(identity);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // Registering the empty instance before its options are read lets a reference to it inside
        // them resolve to the same object.
        int reservation = identityMap.reserve();
        CreditTypeField creditTypeField = new CreditTypeField();
        identityMap.put(reservation, creditTypeField);
        String inputName = parcel.readString();
        // Enum.valueOf throws IllegalArgumentException if the stored name matches no constant, so
        // the name written by write must still exist, for example 'SELECT'.
        creditTypeField.creditTypeFieldInput = inputName == null ? null : Enum.valueOf(CreditTypeFieldInput.class, inputName);
        creditTypeField.parameter = parcel.readString();
        int selectOptionCount = parcel.readInt();
        // -1 restores null and 0 an empty list, mirroring write.
        if (selectOptionCount < 0) {
            selectOptions = null;
        } else {
            selectOptions = new ArrayList<>(selectOptionCount);
            for (int index = 0; index < selectOptionCount; index++) {
                selectOptions.add(NameValue$$Parcelable.read(parcel, identityMap));
            }
        }
        creditTypeField.selectOptions = selectOptions;
        creditTypeField.name = parcel.readString();
        // Stores the completed object under the key write assigned, for later back-references in
        // the same parcel.
        identityMap.put(identity, creditTypeField);
        return creditTypeField;
    }

    @Override
    public CreditTypeField getParcel() {
        return this.creditTypeField;
    }
}
