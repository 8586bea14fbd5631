/*
 * Lists the depth levels a feed can offer, each with a short code string.
 */
package com.mirovel.android.core.modulesportal.seldalix.model;

public enum SeldaLixType {
    DUZEY_1("DUZEY_1"),
    DUZEY_1_PLUS("D1P"),
    DUZEY_2("D2"),
    EMPTY("");

    private String depthCode;

    SeldaLixType(String DepthCode) {
        depthCode = DepthCode;
    }

}
