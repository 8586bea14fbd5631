/*
 * Factory the dependency graph implements to produce a timeline request with no listener or news
 * type set yet.
 */
package com.mirovel.android.bigpara.model.twitter;

public interface TwitterTimelineRequestFactory {
    TwitterTimelineRequest createTimelineRequest();
}
