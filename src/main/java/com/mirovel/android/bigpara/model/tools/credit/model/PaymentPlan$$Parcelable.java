/*
 * Lets a PaymentPlan travel in an Android Parcel, writing an identity key and then its seven
 * scalar values and its order, and reading them back in that same sequence. Unlike the JSON form,
 * the parcel carries order, so a plan's position survives parcelling. The IdentityCollection makes
 * a plan that appears twice in one pass come back as a single shared instance.
 */
package com.mirovel.android.bigpara.model.tools.credit.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class PaymentPlan$$Parcelable implements Parcelable, ParcelWrapper<PaymentPlan> {
    private PaymentPlan paymentPlan;
    public static final Parcelable.Creator<PaymentPlan$$Parcelable> CREATOR = new Parcelable.Creator<PaymentPlan$$Parcelable>() {
        @Override
        public PaymentPlan$$Parcelable createFromParcel(Parcel parcel) {
            return new PaymentPlan$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public PaymentPlan$$Parcelable[] newArray(int size) {
            return new PaymentPlan$$Parcelable[size];
        }
    };

    public PaymentPlan$$Parcelable(PaymentPlan paymentPlan) {
        this.paymentPlan = paymentPlan;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(this.paymentPlan, parcel, flags, new IdentityCollection());
    }

    public static void write(PaymentPlan paymentPlan, Parcel parcel, int flags, IdentityCollection identityMap) {
        // A key other than -1 means this plan was already written in this pass, so only that key
        // is emitted.
        int identity = identityMap.getKey(paymentPlan);
        if (identity != -1) {
            parcel.writeInt(identity);
            return;
        }
        parcel.writeInt(identityMap.put(paymentPlan));
        // read must take these values in exactly this sequence; the parcel holds no field names,
        // so swapping two writes would silently swap the two doubles on reading.
        parcel.writeDouble(paymentPlan.interestRate);
        parcel.writeDouble(paymentPlan.kkdf);
        parcel.writeDouble(paymentPlan.amount);
        parcel.writeString(paymentPlan.month);
        parcel.writeDouble(paymentPlan.bsmv);
        parcel.writeDouble(paymentPlan.balance);
        parcel.writeDouble(paymentPlan.monthlyAmount);
        parcel.writeInt(paymentPlan.order);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static PaymentPlan read(Parcel parcel, IdentityCollection identityMap) {
        int identity = parcel.readInt();
        // A completed earlier plan is returned as is; a reserved key means an unfinished object
        // and reading stops.
        if (identityMap.containsKey(identity)) {
            if (!identityMap.isReserved(identity)) {
                return (PaymentPlan) identityMap.get(identity);
            }
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        // The instance is registered before its values are read, the same sequence the other
        // wrappers use.
        int reservation = identityMap.reserve();
        PaymentPlan paymentPlan = new PaymentPlan();
        identityMap.put(reservation, paymentPlan);
        paymentPlan.interestRate = parcel.readDouble();
        paymentPlan.kkdf = parcel.readDouble();
        paymentPlan.amount = parcel.readDouble();
        paymentPlan.month = parcel.readString();
        paymentPlan.bsmv = parcel.readDouble();
        paymentPlan.balance = parcel.readDouble();
        paymentPlan.monthlyAmount = parcel.readDouble();
        paymentPlan.order = parcel.readInt();
        // Records the plan under the key from the parcel so later back-references resolve to it.
        identityMap.put(identity, paymentPlan);
        return paymentPlan;
    }

    @Override
    public PaymentPlan getParcel() {
        return this.paymentPlan;
    }
}
