package com.mirovel.android.bigpara.news.article;

/**
 * Produces a fully wired NewsDetailPresenter for the component that implements it.
 */
public interface NewsDetailPresenterProvider {
    NewsDetailPresenter get();
}
