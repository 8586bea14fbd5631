package com.mirovel.android.bigpara.newsdetail.request;

/**
 * Returns an injected NewsDetailRequest to the component that implements it.
 */
public interface NewsDetailRequestProvider {
    NewsDetailRequest get();
}
