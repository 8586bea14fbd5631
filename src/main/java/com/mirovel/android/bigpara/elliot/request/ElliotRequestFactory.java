/*
 * Constructs an ElliotRequest from a response and a symbol without injecting any fields;
 * ElliotRequestComponent does the injection afterwards.
 */
package com.mirovel.android.bigpara.elliot.request;

import com.mirovel.android.bigpara.elliot.model.ElliotResponse;
import com.mirovel.android.bigpara.elliot.model.ElliotSymbol;

public final class ElliotRequestFactory {
  public static ElliotRequest provideRequest(ElliotResponse response, ElliotSymbol model) {
    return new ElliotRequest(response, model);
  }

}
