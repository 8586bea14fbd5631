/*
 * Holds the four views of one news row (title, tag container, time, image); its ViewBinding class
 * fills each field from the layout id on its annotation.
 */
package com.mirovel.android.bigpara.view.news.bigpara;

import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.mirovel.android.bigpara.R;

import cv.FontTextView;

class BigparaNewsListAdapter$BigparaNewsViewHolder {
    @BindView(R.id.rowBigparaNews_textView_title)
    FontTextView textView_newsTitle;
    @BindView(R.id.rowBigparaNews_linearLayout_tagList)
    LinearLayout linearLayout_news_tagList;
    @BindView(R.id.rowBigparaNews_textView_news_time)
    FontTextView textView_newsTime;
    @BindView(R.id.rowBigparaNews_imageview_itemImage)
    ImageView imageView_newsImage;
}
