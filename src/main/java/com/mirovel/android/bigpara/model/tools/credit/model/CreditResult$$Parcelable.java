/*
 * Flattens a CreditResult into an Android Parcel and rebuilds it, including its string map and its
 * list of payment plans. A Parceler IdentityCollection is shared with the nested PaymentPlan
 * wrappers, so an object that appears twice in one parcel is written once and read back as one
 * instance. The write order of fields is the parcel format: read takes the same fields in the same
 * order. A null map or list is marked by a count of -1.
 */
package com.mirovel.android.bigpara.model.tools.credit.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;
import org.parceler.MapsUtil;

public class CreditResult$$Parcelable implements Parcelable, ParcelWrapper<CreditResult> {
  /**
   * The wrapped result, returned by getParcel.
   */
  private CreditResult creditResult;

  public CreditResult$$Parcelable(CreditResult result) {
    this.creditResult = result;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    write(creditResult, parcel, flags, new IdentityCollection());
  }

  public static void write(CreditResult result, Parcel parcel, int flags, IdentityCollection identityMap) {
    // A result of -1 means the result is not yet in this parcel; any other id is written alone and
    // stands for the earlier copy.
    int identity = identityMap.getKey(result);
    if (identity != -1) {
      parcel.writeInt(identity);
    } else {
      parcel.writeInt(identityMap.put(result));
      // Adding, removing or moving a field here requires the same change in read, because nothing
      // in the parcel names the fields.
      parcel.writeInt(result.costRate);
      parcel.writeInt(result.cost);
      // A count of -1 marks a null map, so read can tell null apart from empty. For example, a map
      // with two entries writes 2 followed by key, value, key, value.
      if (result.values == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(result.values.size());
        for (Map.Entry<String, String> entry : result.values.entrySet()) {
          parcel.writeString(entry.getKey());
          parcel.writeString(entry.getValue());
        }
      }
      parcel.writeString(result.link);
      parcel.writeString(result.guarantee);
      parcel.writeString(result.bankLogo);
      parcel.writeInt(result.costComission);
      parcel.writeInt(result.creditType);
      parcel.writeDouble(result.totalAmount);
      parcel.writeString(result.requestedDocuments);
      // Same -1 convention for the list. Each plan goes through its wrapper with the shared
      // identityMap, so a plan that appears twice costs one body plus one id.
      if (result.paymentPlanList == null) {
        parcel.writeInt(-1);
      } else {
        parcel.writeInt(result.paymentPlanList.size());
        for (PaymentPlan paymentPlan : result.paymentPlanList) {
          PaymentPlan$$Parcelable.write(paymentPlan, parcel, flags, identityMap);
        }
      }
      parcel.writeString(result.bank);
      parcel.writeDouble(result.interest);
      parcel.writeString(result.name);
      parcel.writeInt(result.id);
      parcel.writeDouble(result.monthlyAmount);
      parcel.writeString(result.remarks);
    }
  }

  public int describeContents() {
    return 0;
  }

  public CreditResult getParcel() {
    return creditResult;
  }

  public static final Parcelable.Creator<CreditResult$$Parcelable> CREATOR = new Parcelable.Creator<CreditResult$$Parcelable>() {
    public CreditResult$$Parcelable createFromParcel(Parcel parcel) {
      return new CreditResult$$Parcelable(read(parcel, new IdentityCollection()));
    }

    public CreditResult$$Parcelable[] newArray(int size) {
      return new CreditResult$$Parcelable[size];
    }
  };

  public static CreditResult read(Parcel parcel, IdentityCollection identityMap) {
    CreditResult result;
    int identity = parcel.readInt();
    // A known id returns the existing instance. A slot that is still reserved means the result
    // refers back to itself while being built, and reading stops.
    if (identityMap.containsKey(identity)) {
      if (identityMap.isReserved(identity)) {
        throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (CreditResult) identityMap.get(identity);
    }
    // Reserve a slot first so that a reference loop back to this instance is detected
    int key = identityMap.reserve();
    // The constructor's empty list and map are replaced below with whatever the parcel holds,
    // including null.
    result = new CreditResult();
    identityMap.put(key, result);
    result.costRate = parcel.readInt();
    result.cost = parcel.readInt();
    int valuesSize;
    valuesSize = parcel.readInt();
    if (valuesSize < 0) {
      result.values = null;
    } else {
      // The map is sized from the count up front, so it does not have to grow while it is filled.
      HashMap<String, String> values = new HashMap<String, String>(MapsUtil.initialHashMapCapacity(valuesSize));
      for(int i = 0; i < valuesSize; i++) {
        // The key is read before the value because Java evaluates arguments left to right, which
        // matches the write order.
        values.put(parcel.readString(), parcel.readString());
      }
      result.values = values;
    }
    result.link = parcel.readString();
    result.guarantee = parcel.readString();
    result.bankLogo = parcel.readString();
    result.costComission = parcel.readInt();
    result.creditType = parcel.readInt();
    result.totalAmount = parcel.readDouble();
    result.requestedDocuments = parcel.readString();
    int paymentPlanListSize;
    paymentPlanListSize = parcel.readInt();
    if (paymentPlanListSize < 0) {
      result.paymentPlanList = null;
    } else {
      ArrayList<PaymentPlan> paymentPlanList = new ArrayList<PaymentPlan>(paymentPlanListSize);
      for(int i = 0; i < paymentPlanListSize; i++) {
        // Plans are read in the order they were written, so list positions are preserved.
        PaymentPlan paymentPlan = PaymentPlan$$Parcelable.read(parcel, identityMap);
        paymentPlanList.add(paymentPlan);
      }
      result.paymentPlanList = paymentPlanList;
    }
    result.bank = parcel.readString();
    result.interest = parcel.readDouble();
    result.name = parcel.readString();
    result.id = parcel.readInt();
    result.monthlyAmount = parcel.readDouble();
    result.remarks = parcel.readString();
    // Registers the finished result under the id read at the start, so later references to that id
    // resolve to it.
    identityMap.put(identity, result);
    return result;
  }
}
