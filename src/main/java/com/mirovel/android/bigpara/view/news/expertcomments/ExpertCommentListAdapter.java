/*
 * Turns a list of Article items into expert-comment rows under the header and footer handling of
 * HeaderFooterAdapter. The fragment passes in its own list and later edits it in place, so the
 * adapter shows new data once it is told the set changed. Each row shows a title, an author name,
 * a picture loaded by Picasso and a formatted date. ButterKnife fills the row views when each
 * holder is built.
 */
package com.mirovel.android.bigpara.view.news.expertcomments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.news.article2.Article;
import com.mirovel.android.bigpara.utils.views.recyclerview.HeaderFooterAdapter;
import com.mirovel.android.bigpara.utils.views.recyclerview.HeaderFooterViewHolder;
import com.mirovel.android.core.utilities.date.DateUtils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class ExpertCommentListAdapter extends HeaderFooterAdapter<ExpertCommentListAdapter.ExpertCommentViewHolder> {

  private List<Article> comments;

  public ExpertCommentListAdapter(List<Article> comments) {
    // Only the reference is stored, not a copy. The caller's clear and addAll on this same list
    // are what the adapter sees after notifyDataSetChanged.
    this.comments = comments;
  }

  @Override public int getDataItemCount() {
    // The count comes straight from the list, which must not be null.
    return comments.size();
  }

  @Override public ExpertCommentViewHolder createDataViewHolder(ViewGroup viewGroup, int i) {
    LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
    // attachToRoot is false because the RecyclerView attaches the row itself. The parent is still
    // passed so the row's layout params resolve against it.
    View view = inflater.inflate(R.layout.row_expert_comment, viewGroup, false);
    return new ExpertCommentViewHolder(view);
  }

  @Override public void bindDataViewHolder(ExpertCommentViewHolder viewHolder, int i) {
    // The index i is used directly on comments, so it must be a data position that does not count
    // any header row.
    Article article = comments.get(i);

    viewHolder.textView_title.setText(article.getTitle());
    viewHolder.textView_expertName.setText(article.getAuthorFullName());
    // Picasso loads the picture asynchronously, and the writer placeholder shows until the image
    // arrives.
    RequestCreator creator = Picasso.get().load(article.getPicture());
    creator.placeholder(R.drawable.image_placeholder_writer);
    creator
        .into(viewHolder.imageView_expertPicture);

    viewHolder.textView_date.setText(DateUtils.formatRelativeTime(article.getArticleDate()));
  }

  /**
   * The holder is an inner class, so it keeps a reference to its adapter. Its fields are filled by
   * the binding call in the constructor.
   */
  public class ExpertCommentViewHolder extends HeaderFooterViewHolder {

    @BindView(R.id.rowExpertComment_typefaceTextView_title) TextView textView_title;

    @BindView(R.id.rowExpertComment_typefaceTextView_expertName)
    TextView textView_expertName;

    @BindView(R.id.rowExpertComment_imageView_expertPicture)
    ImageView imageView_expertPicture;

    @BindView(R.id.rowExpertComment_typefaceTextView_date) TextView textView_date;

    public ExpertCommentViewHolder(View itemView) {
      super(itemView);

      // The binding runs after super so the holder already holds itemView when its views are
      // looked up.
      ButterKnife.bind(this, itemView);
    }
  }
}
