/*
 * Query object passed to AddressRequestManager.sendRequest; it can only be created through the
 * static of factory.
 */
package com.mirovel.android.bigpara.checkaddress.request;

public class AddressQuery {

    private AddressQuery(String query) {
    }

    public static AddressQuery of(String query) {
        return new AddressQuery(query);
    }

}
