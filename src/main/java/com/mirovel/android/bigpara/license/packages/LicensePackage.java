/*
 * Holds one license package read from server JSON, together with its sub-packages, and can travel
 * through an Android Parcel. fromJson reads the package fields and then walks subPackageList,
 * filling three collections from the same sub-packages: the SubPackage objects, the list of their
 * Google ids, and a map from Google id to sub-package id that keeps insertion order. writeToParcel
 * and the Parcel constructor must handle the fields in the same order, and CREATOR is what Parcel
 * uses to rebuild instances.
 */
package com.mirovel.android.bigpara.license.packages;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LicensePackage implements Parcelable {

    /**
     * Fields start empty, so an instance from createEmpty() returns empty strings and empty
     * collections rather than null; packageDisplayName has no default and stays null there.
     */
    private String packageId = "";
    private String packageName = "";
    private String packageType = "";
    private String packageDescription = "";
    private String packageDisplayName;
    private List<String> purchaseIdList = new ArrayList<>();
    private List<SubPackage> subPackages = new ArrayList<>();
    // Mapın sırası değişmiyecek, bu yüzden LinkedHashMap kullanıyoruz
    private Map<String, String> subPackageIdMap = new LinkedHashMap<>();

    private LicensePackage() {
    }

    public static LicensePackage createEmpty() {
        return new LicensePackage();
    }

    /**
     * The text fields use optString, so a missing key gives an empty string. getJSONArray throws
     * JSONException when subPackageList is missing or is not an array, and getJSONObject throws
     * when an element is not an object, so the whole package then fails to parse.
     */
    public static LicensePackage fromJson(JSONObject jsonObject) throws JSONException {
        String packageId = jsonObject.optString("packageID");
        String packageName = jsonObject.optString("packageName");
        String packageDisplayName = jsonObject.optString("packageDisplayName");
        String packageType = jsonObject.optString("packageType");
        String packageDescription = jsonObject.optString("packageDescription");
        List<String> purchaseIdList = new ArrayList<>();
        // Mapın sırası değişmiyecek, bu yüzden LinkedHashMap kullanıyoruz
        Map<String, String> subPackageIdList = new LinkedHashMap<>();
        List<SubPackage> subPackageList = new ArrayList<>();

        JSONArray jsonArray = jsonObject.getJSONArray("subPackageList");
        // Each sub-package adds one entry to each collection. When two sub-packages share a Google
        // id, the list keeps both ids but the map keeps only the last sub-package id: Google ids
        // g, g with sub ids 1, 2 give the list [g, g] and the map {g=2}.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject json = jsonArray.getJSONObject(i);
            SubPackage subPackage = SubPackage.fromJson(json);
            subPackageList.add(subPackage);
            purchaseIdList.add(subPackage.getGoogleId());
            subPackageIdList.put(subPackage.getGoogleId(), subPackage.getId());
        }

        return new LicensePackage(
                packageId,
                packageName,
                packageDisplayName,
                packageType,
                packageDescription,
                purchaseIdList,
                subPackageList,
                subPackageIdList);
    }

    public String getPackageDescription() {
        return packageDescription;
    }

    public String getPackageDisplayName() {
        return packageDisplayName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageType() {
        return packageType;
    }

    public List<String> getPurchaseIdList() {
        return purchaseIdList;
    }

    public List<SubPackage> getSubPackages() {
        return subPackages;
    }

    @Override
    public String toString() {
        return "LicensePackage{" +
                "packageID='" + packageId + '\'' +
                ", packageName='" + packageName + '\'' +
                ", packageDisplayName='" + packageDisplayName + '\'' +
                ", packageType='" + packageType + '\'' +
                ", packageDescription='" + packageDescription + '\'' +
                ", purchaseIdList=" + purchaseIdList +
                ", subPackageIdList=" + subPackageIdMap +
                ", subPackageList=" + subPackages +
                '}';
    }

    private LicensePackage(
            String packageId,
            String packageName,
            String packageDisplayName,
            String packageType,
            String packageDescription,
            List<String> purchaseIdList,
            List<SubPackage> subPackageList,
            Map<String, String> subPackageIdList) {
        this.packageId = packageId;
        this.packageName = packageName;
        this.packageDisplayName = packageDisplayName;
        this.packageType = packageType;
        this.packageDescription = packageDescription;
        this.purchaseIdList = purchaseIdList;
        this.subPackages = subPackageList;
        this.subPackageIdMap = subPackageIdList;
    }

    /**
     * Returns 0 because no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The map is written as its size followed by key and value pairs in iteration order, and the
     * Parcel constructor reads them back in exactly that sequence. Changing the order here without
     * changing the constructor would put every later value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.packageId);
        dest.writeString(this.packageName);
        dest.writeString(this.packageDisplayName);
        dest.writeString(this.packageType);
        dest.writeString(this.packageDescription);
        dest.writeStringList(this.purchaseIdList);

        dest.writeInt(this.subPackageIdMap.size());
        for (Map.Entry<String, String> entry : this.subPackageIdMap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }

        dest.writeTypedList(this.subPackages);
    }

    protected LicensePackage(Parcel in) {
        this.packageId = in.readString();
        this.packageName = in.readString();
        this.packageDisplayName = in.readString();
        this.packageType = in.readString();
        this.packageDescription = in.readString();
        this.purchaseIdList = in.createStringArrayList();

        // Reading into a new LinkedHashMap keeps the sub-package id map in the order it was
        // written.
        int subPackageIdMapSize = in.readInt();
        this.subPackageIdMap = new LinkedHashMap<>();
        for (int i = 0; i < subPackageIdMapSize; i++) {
            this.subPackageIdMap.put(in.readString(), in.readString());
        }

        // SubPackage.CREATOR turns each entry that writeTypedList wrote back into a SubPackage.
        this.subPackages = in.createTypedArrayList(SubPackage.CREATOR);
    }

    public static final Creator<LicensePackage> CREATOR = new Creator<LicensePackage>() {
        @Override
        public LicensePackage createFromParcel(Parcel source) {
            return new LicensePackage(source);
        }

        @Override
        public LicensePackage[] newArray(int size) {
            return new LicensePackage[size];
        }
    };
}
