/*
 * Holds the item count for NewsRequestFactory and returns a new empty NewsList on each
 * createEmptyNewsList call.
 */
package com.mirovel.android.bigpara.news.request;

import com.mirovel.android.bigpara.news.presenter.NewsList;

public class NewsRequestArgs {
    private int number;

    public NewsRequestArgs(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }

    public NewsList createEmptyNewsList() {
        return NewsList.empty();
    }
}
