/*
 * Gives the generated loader component one method that returns a fully wired CountryListLoader.
 */
package com.mirovel.android.bigpara.metadata.country;

public interface CountryListLoaderProvider {
    CountryListLoader get();
}
