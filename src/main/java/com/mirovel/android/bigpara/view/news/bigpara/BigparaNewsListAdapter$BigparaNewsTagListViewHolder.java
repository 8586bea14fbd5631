/*
 * Holds a tag item's text view, which its ViewBinding class fills from the annotated layout id.
 */
package com.mirovel.android.bigpara.view.news.bigpara;

import android.widget.TextView;

import butterknife.BindView;

import com.mirovel.android.bigpara.R;

class BigparaNewsListAdapter$BigparaNewsTagListViewHolder {
    @BindView(R.id.layoutBigparaNewsTagItem_textView_tag)
    TextView textView_news_tag;
}
