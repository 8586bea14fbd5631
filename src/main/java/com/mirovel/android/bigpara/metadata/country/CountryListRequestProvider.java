/*
 * Gives the generated request component one method that returns an injected CountryListRequest;
 * visible only inside this package.
 */
package com.mirovel.android.bigpara.metadata.country;

interface CountryListRequestProvider {
    CountryListRequest get();
}
