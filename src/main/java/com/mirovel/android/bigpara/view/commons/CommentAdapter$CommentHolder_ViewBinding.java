/*
 * Looks up the three text views of a comment row inside a source view and stores them on a
 * CommentHolder, then clears those fields again on unbind.
 */
package com.mirovel.android.bigpara.view.commons;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class CommentAdapter$CommentHolder_ViewBinding implements Unbinder {
  private CommentAdapter.CommentHolder target;

  public CommentAdapter$CommentHolder_ViewBinding(CommentAdapter.CommentHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view found is not a
    // TextView; the quoted field name is what the error names.
    target.textView_userName = Utils.findRequiredViewAsType(source, R.id.rowComment_textView_userName, "field 'textView_userName'", TextView.class);
    target.textView_time = Utils.findRequiredViewAsType(source, R.id.rowComment_textView_time, "field 'textView_time'", TextView.class);
    target.textView_text = Utils.findRequiredViewAsType(source, R.id.rowComment_textView_text, "field 'textView_text'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentAdapter.CommentHolder target = this.target;
    // A second call to unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_userName = null;
    target.textView_time = null;
    target.textView_text = null;
  }
}
