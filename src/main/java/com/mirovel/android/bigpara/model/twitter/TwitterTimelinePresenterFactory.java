/*
 * Factory the dependency graph implements to hand out a fully wired timeline presenter.
 */
package com.mirovel.android.bigpara.model.twitter;

public interface TwitterTimelinePresenterFactory {
    TwitterTimelinePresenter createPresenter();
}
