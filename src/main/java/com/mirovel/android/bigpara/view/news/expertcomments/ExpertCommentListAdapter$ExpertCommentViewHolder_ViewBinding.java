/*
 * Attaches the four views of one expert-comment row to the fields of an ExpertCommentViewHolder,
 * looking each one up by id under the row view, and later clears them again. The constructor does
 * all lookups at once, and unbind releases the holder and nulls every field it set. The two must
 * be paired: unbind undoes exactly the fields the constructor filled.
 */
package com.mirovel.android.bigpara.view.news.expertcomments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class ExpertCommentListAdapter$ExpertCommentViewHolder_ViewBinding implements Unbinder {
  private ExpertCommentListAdapter.ExpertCommentViewHolder target;

  /**
   * Each lookup requires the view to exist and to have the given class. The quoted string names
   * the field in the error raised when the view is missing or of the wrong type.
   */
  public ExpertCommentListAdapter$ExpertCommentViewHolder_ViewBinding(ExpertCommentListAdapter.ExpertCommentViewHolder target, View source) {
    this.target = target;

    target.textView_title = Utils.findRequiredViewAsType(source, R.id.rowExpertComment_typefaceTextView_title, "field 'textView_title'", TextView.class);
    target.textView_expertName = Utils.findRequiredViewAsType(source, R.id.rowExpertComment_typefaceTextView_expertName, "field 'textView_expertName'", TextView.class);
    target.imageView_expertPicture = Utils.findRequiredViewAsType(source, R.id.rowExpertComment_imageView_expertPicture, "field 'imageView_expertPicture'", ImageView.class);
    target.textView_date = Utils.findRequiredViewAsType(source, R.id.rowExpertComment_typefaceTextView_date, "field 'textView_date'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpertCommentListAdapter.ExpertCommentViewHolder target = this.target;
    // unbind works only once. After the first call target is null, so a second call throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_title = null;
    target.textView_expertName = null;
    target.imageView_expertPicture = null;
    target.textView_date = null;
  }
}
