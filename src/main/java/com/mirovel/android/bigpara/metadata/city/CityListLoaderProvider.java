/*
 * Gives the generated loader component one method that returns a fully wired CityListLoader.
 */
package com.mirovel.android.bigpara.metadata.city;

public interface CityListLoaderProvider {
    CityListLoader get();
}
