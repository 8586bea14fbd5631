package com.mirovel.android.bigpara.intro.presenter;

/**
 * Hands out a new IntroPresenter on each get; IntroPresenterComponent implements it.
 */
public interface IntroPresenterProvider {

    IntroPresenter get();
}
