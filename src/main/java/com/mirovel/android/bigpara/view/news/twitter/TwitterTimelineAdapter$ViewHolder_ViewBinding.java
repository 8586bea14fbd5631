/*
 * Looks up the seven views of one timeline row and stores them on its ViewHolder, then nulls them
 * again on unbind. The constructor must run before the holder's fields are read, and each binding
 * can be unbound only once.
 */
package com.mirovel.android.bigpara.view.news.twitter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class TwitterTimelineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TwitterTimelineAdapter.ViewHolder target;

  public TwitterTimelineAdapter$ViewHolder_ViewBinding(TwitterTimelineAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from the row layout or the view has another type;
    // the quoted text names the field in that error.
    target.linearLayout_content = Utils.findRequiredViewAsType(source, R.id.rowTwitterTimeline_linearLayout_content, "field 'linearLayout_content'", LinearLayout.class);
    target.textView_username = Utils.findRequiredViewAsType(source, R.id.rowTwitterTimeline_textView_username, "field 'textView_username'", TextView.class);
    // The id spelling differs from the field name, so a rename has to keep the layout id, this
    // line and the holder annotation in step.
    target.textView_screenname = Utils.findRequiredViewAsType(source, R.id.rowTwitterTimeline_textView_screename, "field 'textView_screenname'", TextView.class);
    target.textView_date = Utils.findRequiredViewAsType(source, R.id.rowTwitterTimeline_textView_date, "field 'textView_date'", TextView.class);
    target.textView_retweetedBy = Utils.findRequiredViewAsType(source, R.id.rowTwitterTimeline_textView_retweetedBy, "field 'textView_retweetedBy'", TextView.class);
    target.textView_content = Utils.findRequiredViewAsType(source, R.id.rowTwitterTimeline_textView_content, "field 'textView_content'", TextView.class);
    target.imageView_media = Utils.findRequiredViewAsType(source, R.id.rowTwitterTimeline_imageView_media, "field 'imageView_media'", ImageView.class);
  }

  @Override
  public void unbind() {
    TwitterTimelineAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a repeated unbind reaches the throw above instead of
    // nulling the fields again.
    this.target = null;

    // Dropping every reference lets the row's views be released along with the holder.
    target.linearLayout_content = null;
    target.textView_username = null;
    target.textView_screenname = null;
    target.textView_date = null;
    target.textView_retweetedBy = null;
    target.textView_content = null;
    target.imageView_media = null;
  }
}
