/*
 * Supplies a NewsRequest; NewsRequestFactory implements it, and its builder returns this type.
 */
package com.mirovel.android.bigpara.news.request;

public interface NewsRequestSupplier {
    NewsRequest get();
}
