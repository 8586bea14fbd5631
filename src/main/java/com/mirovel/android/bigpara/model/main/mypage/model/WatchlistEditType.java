/*
 * Marks a watchlist change as an addition (key 1) or a removal (key -1).
 */
package com.mirovel.android.bigpara.model.main.mypage.model;

public enum WatchlistEditType {

    ADD(1),

    REMOVE(-1);

    private int key;

    WatchlistEditType(int key) {
        this.key = key;
    }

}
