/*
 * Returns a new, fully injected ElliotRequest; ElliotRequestComponent implements it.
 */
package com.mirovel.android.bigpara.elliot.request;

public interface ElliotRequestProvider {

    ElliotRequest get();
}
