/*
 * Fills the four fields of a news row holder from the row's view and clears them on unbind. Each
 * lookup is required and typed, so a row layout without one of these ids or with the wrong view
 * type fails in the constructor. Unbind works once only: the target reference is dropped first,
 * and any later call throws.
 */
package com.mirovel.android.bigpara.view.news.bigpara;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

import cv.FontTextView;

public class BigparaNewsListAdapter$BigparaNewsViewHolder_ViewBinding implements Unbinder {
    private BigparaNewsListAdapter$BigparaNewsViewHolder target;

    public BigparaNewsListAdapter$BigparaNewsViewHolder_ViewBinding(BigparaNewsListAdapter$BigparaNewsViewHolder target, View source) {
        this.target = target;

        target.textView_newsTitle = Utils.findRequiredViewAsType(source, R.id.rowBigparaNews_textView_title, "field 'textView_newsTitle'", FontTextView.class);
        // The tag list is bound as a plain LinearLayout, so any child views added to it are
        // managed by whoever fills the row, not by this binding.
        target.linearLayout_news_tagList = Utils.findRequiredViewAsType(source, R.id.rowBigparaNews_linearLayout_tagList, "field 'linearLayout_news_tagList'", LinearLayout.class);
        target.textView_newsTime = Utils.findRequiredViewAsType(source, R.id.rowBigparaNews_textView_news_time, "field 'textView_newsTime'", FontTextView.class);
        target.imageView_newsImage = Utils.findRequiredViewAsType(source, R.id.rowBigparaNews_imageview_itemImage, "field 'imageView_newsImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        BigparaNewsListAdapter$BigparaNewsViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target before the fields means a second unbind hits the check above instead
        // of touching the holder again.
        this.target = null;

        target.textView_newsTitle = null;
        target.linearLayout_news_tagList = null;
        target.textView_newsTime = null;
        target.imageView_newsImage = null;
    }
}
