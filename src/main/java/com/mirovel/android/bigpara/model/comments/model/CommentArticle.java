/*
 * Read-only holder for a comment article's date, author and title; it offers only getters and a
 * private constructor, so callers can neither build nor change one.
 */
package com.mirovel.android.bigpara.model.comments.model;

import com.mirovel.android.core.utilities.date.FDate;

public class CommentArticle {

    private FDate date;
    private String author;
    private String title;

    private CommentArticle() {
    }

    public FDate getDate() {
        return date;
    }

    public String getAuthor() {
        return author;
    }

    public String getTitle() {
        return title;
    }
}
