/*
 * Button kind for a license; parcels store the constant name, not the key.
 */
package com.mirovel.android.core.modulesportal.licenseinfo.model;

public enum LicenseInfoButton {

    NONE("N"),
    BUY("B"),
    CANCEL("C");

    LicenseInfoButton(String serverKey){
        this.serverKey = serverKey;
    }

    private String serverKey;
}
