/*
 * Enumerates the two article sources, each paired with a fixed integer code.
 */
package com.mirovel.android.bigpara.model.comments.model;

public enum ArticleType {

    BIGPARA(0), EXPERT_COMMENTS(1);

    int type;

    ArticleType(int type) {
        this.type = type;
    }
}
