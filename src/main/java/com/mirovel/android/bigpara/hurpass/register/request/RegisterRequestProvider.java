/*
 * Hands out ready RegisterRequest instances; RegisterRequestComponent implements it.
 */
package com.mirovel.android.bigpara.hurpass.register.request;

public interface RegisterRequestProvider {

    RegisterRequest get();
}
