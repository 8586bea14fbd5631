/*
 * License availability state; parcels store the constant name, which valueOf must match when
 * reading.
 */
package com.mirovel.android.core.modulesportal.licenseinfo.model;

public enum LicenseInfoStatus {

    AVAILABLE("A"),
    UNAVAILABLE("U"),
    OBTAINED("O");

    LicenseInfoStatus(String serverKey) {
        this.serverKey = serverKey;
    }

    private String serverKey;
}
