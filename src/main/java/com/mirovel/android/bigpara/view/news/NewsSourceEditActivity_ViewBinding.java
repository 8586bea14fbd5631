/*
 * Connects a NewsSourceEditActivity to the views of its layout. The constructor looks up four
 * views by id in the source view and stores them in the activity's fields, and unbind sets those
 * fields back to null. Each lookup uses ButterKnife's required-view helper, so a missing id or a
 * wrong view type fails while the binding is being built rather than at first use.
 */
package com.mirovel.android.bigpara.view.news;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.BigparaToolbar;

public class NewsSourceEditActivity_ViewBinding implements Unbinder {
  private NewsSourceEditActivity target;

  public NewsSourceEditActivity_ViewBinding(NewsSourceEditActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activityNewsSourceEdit_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textView_ok = Utils.findRequiredViewAsType(source, R.id.activityNewsSourceEdit_textView_ok, "field 'textView_ok'", TextView.class);
    target.bigparaToolbar = Utils.findRequiredViewAsType(source, R.id.navigationToolbar_bigparaToolbar, "field 'bigparaToolbar'", BigparaToolbar.class);
    target.textView_title = Utils.findRequiredViewAsType(source, R.id.navigationToolbar_textView_title, "field 'textView_title'", TextView.class);
  }

  @Override
  public void unbind() {
    NewsSourceEditActivity target = this.target;
    // A second unbind finds the target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textView_ok = null;
    target.bigparaToolbar = null;
    target.textView_title = null;
  }
}
