/*
 * Fills a news row holder's title and time TextViews from its item view and nulls them on unbind.
 * Construction throws if either id is absent or is not a TextView. A second unbind throws because
 * the holder reference is cleared first.
 */
package com.mirovel.android.bigpara.view.news.foreksnews.list;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class MirovelNewsListAdapter$AllNewsHeaderListViewHolder_ViewBinding implements Unbinder {
  private MirovelNewsListAdapter.AllNewsHeaderListViewHolder viewHolder;

  public MirovelNewsListAdapter$AllNewsHeaderListViewHolder_ViewBinding(MirovelNewsListAdapter.AllNewsHeaderListViewHolder viewHolder, View source) {
    this.viewHolder = viewHolder;
    viewHolder.textView_title = Utils.findRequiredViewAsType(source, R.id.rowAllNewsHeaderlist_textView_title, "field 'textView_title'", TextView.class);
    viewHolder.textView_time = Utils.findRequiredViewAsType(source, R.id.rowAllNewsHeaderlist_textView_news_time, "field 'textView_time'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the holder's fields be cleared after the binding has dropped its own
    // reference.
    MirovelNewsListAdapter.AllNewsHeaderListViewHolder viewHolder = this.viewHolder;
    if (viewHolder == null) throw new IllegalStateException("Bindings already cleared.");
    this.viewHolder = null;

    viewHolder.textView_title = null;
    viewHolder.textView_time = null;
  }
}
