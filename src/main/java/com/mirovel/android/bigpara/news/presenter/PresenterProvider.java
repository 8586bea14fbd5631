/*
 * Supplies a NewsPresenter; NewsPresenterFactory implements it, and its builder returns this type.
 */
package com.mirovel.android.bigpara.news.presenter;

public interface PresenterProvider {
    NewsPresenter get();
}
