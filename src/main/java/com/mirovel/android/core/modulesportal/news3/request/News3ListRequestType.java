package com.mirovel.android.core.modulesportal.news3.request;

/**
 * INITIAL resets the store; PREVIOUS pages older items; REFRESH fetches newer ones.
 */
public enum News3ListRequestType {
    INITIAL,
    PREVIOUS,
    REFRESH,
}
