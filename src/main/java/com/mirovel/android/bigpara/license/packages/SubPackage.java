/*
 * Describes one option inside a license package: its duration, its own id, its Google and Apple
 * ids, name, price and period. fromJson reads these values from a JSON object, create() builds an
 * instance directly, and getLicenseType maps the name to an FAdjust.Type. Instances travel through
 * Android Parcels, and writeToParcel and the Parcel constructor use the same field order.
 */
package com.mirovel.android.bigpara.license.packages;

import android.os.Parcel;
import android.os.Parcelable;

import com.mirovel.android.bigpara.utils.FAdjust;

import org.json.JSONObject;

public class SubPackage implements Parcelable {

    private String duration = "";
    private String id = "";
    private String name = "";
    private String price = "";
    private String googleId = "";
    private String appleId = "";
    private int period;

    private SubPackage(
            String duration,
            String id,
            String name,
            String price,
            String googleId,
            String appleId,
            int period) {
        this.duration = duration;
        this.id = id;
        this.name = name;
        this.price = price;
        this.googleId = googleId;
        this.appleId = appleId;
        this.period = period;
    }

    public static SubPackage create(
            String duration,
            String id,
            String name,
            String price,
            String googleId,
            String appleId,
            int period) {
        return new SubPackage(duration, id, name, price, googleId, appleId, period);
    }

    /**
     * Every field is read with optString or optInt, so this method never throws on missing keys:
     * missing strings become empty, and a missing or non-numeric subPackagePeriod becomes 0, while
     * a numeric string such as "12" gives 12.
     */
    public static SubPackage fromJson(JSONObject jsonObject) {
        String duration = jsonObject.optString("subPackageDuration");
        String id = jsonObject.optString("subPackageId");
        String name = jsonObject.optString("subPackageName");
        String price = jsonObject.optString("subPackagePrice");
        String subPackageGoogleId = jsonObject.optString("subPackageGoogleId");
        String subPackageAppleId = jsonObject.optString("subPackageAppleId");
        int period = jsonObject.optInt("subPackagePeriod");
        return new SubPackage(
                duration,
                id,
                name,
                price,
                subPackageGoogleId,
                subPackageAppleId,
                period);
    }

    /**
     * Compares the name exactly, including case and spacing, with four labels; for example, "6
     * Aylık" gives LICENSE_6_MONTH. Any other name, including the empty one that fromJson produces
     * for a missing key, returns null, so callers must handle a null type. A null name makes the
     * string switch throw NullPointerException.
     */
    public FAdjust.Type getLicenseType() {
        switch (name) {
            case "3 Aylık":
                return FAdjust.Type.LICENSE_3_MONTH;
            case "6 Aylık":
                return FAdjust.Type.LICENSE_6_MONTH;
            case "Aylık":
                return FAdjust.Type.LICENSE_MONTH;
            case "Yıllık":
                return FAdjust.Type.LICENSE_ANUAL;
            default:
                return null;
        }
    }

    public String getGoogleId() {
        return googleId;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getPeriod() {
        return period;
    }

    public String getPrice() {
        return price;
    }

    @Override
    public String toString() {
        return "SubPackage{" +
                "subPackageDuration='" + duration + '\'' +
                ", subPackageId='" + id + '\'' +
                ", subPackageName='" + name + '\'' +
                ", subPackagePrice='" + price + '\'' +
                ", subPackageGoogleId='" + googleId + '\'' +
                ", subPackageAppleId='" + appleId + '\'' +
                ", subPackagePeriod=" + period +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields are written in declaration order with period last, and the Parcel constructor reads
     * them back in the same order, so adding a field means changing both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.duration);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.price);
        dest.writeString(this.googleId);
        dest.writeString(this.appleId);
        dest.writeInt(this.period);
    }

    private SubPackage() {
    }

    protected SubPackage(Parcel in) {
        this.duration = in.readString();
        this.id = in.readString();
        this.name = in.readString();
        this.price = in.readString();
        this.googleId = in.readString();
        this.appleId = in.readString();
        this.period = in.readInt();
    }

    /**
     * Parcel uses CREATOR to rebuild single instances and arrays, including the typed list that
     * LicensePackage writes for its sub-packages.
     */
    public static final Creator<SubPackage> CREATOR = new Creator<SubPackage>() {
        @Override
        public SubPackage createFromParcel(Parcel source) {
            return new SubPackage(source);
        }

        @Override
        public SubPackage[] newArray(int size) {
            return new SubPackage[size];
        }
    };
}
