/*
 * Wraps the license packages read from a JSON array, one LicensePackage per element; createEmpty()
 * gives an empty mutable list instead of null.
 */
package com.mirovel.android.bigpara.license.packages;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LicensePackageList {

    private List<LicensePackage> packages;

    private LicensePackageList() {
        packages = new ArrayList<>();
    }

    private LicensePackageList(List<LicensePackage> packages) {
        this.packages = packages;
    }

    public static LicensePackageList createEmpty() {
        return new LicensePackageList();
    }

    public static LicensePackageList fromJson(JSONArray jsonArray) throws JSONException {
        List<LicensePackage> packages = new ArrayList<>();
        // Parsing stops at the first element that is not an object or that fails
        // LicensePackage.fromJson. The JSONException propagates to the caller, so no partial list
        // is ever returned.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            packages.add(LicensePackage.fromJson(jsonObject));
        }
        return new LicensePackageList(packages);
    }

    public List<LicensePackage> getPackages() {
        return packages;
    }
}
