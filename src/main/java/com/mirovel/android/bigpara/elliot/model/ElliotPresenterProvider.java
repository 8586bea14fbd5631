/*
 * Returns a newly wired ElliotPresenter; ElliotPresenterComponent implements it by building a new
 * presenter on each call.
 */
package com.mirovel.android.bigpara.elliot.model;

public interface ElliotPresenterProvider {

    ElliotPresenter get();
}
