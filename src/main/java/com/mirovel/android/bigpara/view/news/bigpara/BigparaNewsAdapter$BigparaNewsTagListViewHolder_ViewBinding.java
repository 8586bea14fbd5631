/*
 * Binds the one tag text view of a tag item layout to a BigparaNewsTagListViewHolder and nulls it
 * on unbind. The adapter builds one such holder for each tag every time it binds a news row.
 */
package com.mirovel.android.bigpara.view.news.bigpara;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class BigparaNewsAdapter$BigparaNewsTagListViewHolder_ViewBinding implements Unbinder {
  private BigparaNewsAdapter.BigparaNewsTagListViewHolder target;

  public BigparaNewsAdapter$BigparaNewsTagListViewHolder_ViewBinding(
      BigparaNewsAdapter.BigparaNewsTagListViewHolder target, View source) {
    this.target = target;

    target.textView_news_tag = Utils.findRequiredViewAsType(source, R.id.layoutBigparaNewsTagItem_textView_tag, "field 'textView_news_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    BigparaNewsAdapter.BigparaNewsTagListViewHolder target = this.target;
    // Clearing twice throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_news_tag = null;
  }
}
