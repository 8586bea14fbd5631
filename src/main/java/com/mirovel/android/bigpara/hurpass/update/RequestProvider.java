/*
 * Supplies a fully injected UpdateUserRequest. UpdateRequestComponent implements it.
 */
package com.mirovel.android.bigpara.hurpass.update;

public interface RequestProvider {

    UpdateUserRequest get();

}
