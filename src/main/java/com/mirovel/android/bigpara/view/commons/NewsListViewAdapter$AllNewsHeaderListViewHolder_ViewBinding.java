/*
 * Finds the title and time text views of a news header row in a source view and assigns them to an
 * AllNewsHeaderListViewHolder; unbind nulls both fields and drops the holder reference.
 */
package com.mirovel.android.bigpara.view.commons;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class NewsListViewAdapter$AllNewsHeaderListViewHolder_ViewBinding implements Unbinder {
  private NewsListViewAdapter.AllNewsHeaderListViewHolder target;

  public NewsListViewAdapter$AllNewsHeaderListViewHolder_ViewBinding(NewsListViewAdapter.AllNewsHeaderListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView.
    target.textView_title = Utils.findRequiredViewAsType(source, R.id.rowAllNewsHeaderlist_textView_title, "field 'textView_title'", TextView.class);
    target.textView_time = Utils.findRequiredViewAsType(source, R.id.rowAllNewsHeaderlist_textView_news_time, "field 'textView_time'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsListViewAdapter.AllNewsHeaderListViewHolder target = this.target;
    // Unbinding twice throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_title = null;
    target.textView_time = null;
  }
}
