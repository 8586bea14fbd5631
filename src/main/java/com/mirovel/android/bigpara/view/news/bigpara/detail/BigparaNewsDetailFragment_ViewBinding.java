/*
 * Looks up each view of the news detail fragment by resource ID inside the root view passed to the
 * constructor, casts it to the field's declared type and stores it in the fragment's
 * package-visible fields. Four views also get click listeners: two forward to the fragment's
 * add-comment handler and two to its read-comment handler. unbind clears every fragment field,
 * detaches those listeners and drops the target, so bindings must be made once through the
 * constructor and cleared at most once, with a second unbind throwing.
 */
package com.mirovel.android.bigpara.view.news.bigpara.detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.StateLayout;
import com.mirovel.android.core.view.linearlist.LinearListView;

public class BigparaNewsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; set to null by unbind, which then serves as the marker that
   * bindings were already cleared.
   */
  private BigparaNewsDetailFragment target;

  /**
   * Clickable views are kept here, not read back from the fragment, so unbind can still detach
   * their listeners after nulling the fragment's fields.
   */
  private View bottomAddCommentView;

  private View addCommentView;

  private View readCommentView;

  /**
   * Only this binding refers to the bottom read-comment view: the fragment has no field for it, so
   * without this reference its listener could not be removed.
   */
  private View bottomReadCommentView;

  /**
   * Each lookup below fails with an exception naming the quoted field or method if the ID is
   * missing from the layout or the view has another type, so a layout change surfaces here rather
   * than as a later null field.
   */
  public BigparaNewsDetailFragment_ViewBinding(final BigparaNewsDetailFragment target,
      View source) {
    this.target = target;

    // Reused for the four views that need both a field and a listener, since the listener goes on
    // the uncast view.
    View view;
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaNewsDetail_stateLayout, "field 'stateLayout'", StateLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaNewsDetail_scrollView, "field 'scrollView'", ScrollView.class);
    target.imageViewHeader = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaNewsDetail_imageView_header, "field 'imageViewHeader'", ImageView.class);
    target.linearLayout_tag_list = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaNewsDetail_linearLayout_tagList, "field 'linearLayout_tag_list'", LinearLayout.class);
    target.textView_time = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaNewsDetail_textView_news_time, "field 'textView_time'", TextView.class);
    target.textView_title = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaNewsDetail_textView_title, "field 'textView_title'", TextView.class);
    target.textView_spot_title = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaNewsDetail_textView_spotTitle, "field 'textView_spot_title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaNewsDetail_webView, "field 'webView'", WebView.class);
    target.linearLayout_viewPager_footer = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaNewsDetail_linearLayout_viewPager_footer, "field 'linearLayout_viewPager_footer'", LinearLayout.class);
    target.textView_bottomCommentCount = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaNewsDetail_textView_bottomCommentCount, "field 'textView_bottomCommentCount'", TextView.class);
    target.imageView_page_back = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaNewsDetail_imageView_page_back, "field 'imageView_page_back'", ImageView.class);
    target.imageView_page_forward = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaNewsDetail_imageView_page_forward, "field 'imageView_page_forward'", ImageView.class);
    // Looked up as a plain View first because the same object gets the click listener and is then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.fragmentBigparaNewsDetail_imageView_bottomAddComment, "field 'imageView_bottomAddComment' and method 'relativeLayout_addComment_onClick'");
    target.imageView_bottomAddComment = Utils.castView(view, R.id.fragmentBigparaNewsDetail_imageView_bottomAddComment, "field 'imageView_bottomAddComment'", ImageView.class);
    bottomAddCommentView = view;
    // The debouncing listener drops a click that arrives before the previous accepted click is
    // re-enabled, so a quick double tap does not open the comment screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.relativeLayout_addComment_onClick();
      }
    });
    // Tapping the read-comments block calls the same handler as the bottom read-comment bar bound
    // further down.
    view = Utils.findRequiredView(source, R.id.fragmentBigparaNewsDetail_relativeLayout_readComment, "field 'relativeLayout_readComment' and method 'relativeLayout_readComment_onClick'");
    target.relativeLayout_readComment = Utils.castView(view, R.id.fragmentBigparaNewsDetail_relativeLayout_readComment, "field 'relativeLayout_readComment'", RelativeLayout.class);
    readCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.relativeLayout_readComment_onClick();
      }
    });
    // A second entry point to the add-comment handler, alongside the bottom add-comment icon
    // above.
    view = Utils.findRequiredView(source, R.id.fragmentBigparaNewsDetail_relativeLayout_addComment, "field 'relativeLayout_addComment' and method 'relativeLayout_addComment_onClick'");
    target.relativeLayout_addComment = Utils.castView(view, R.id.fragmentBigparaNewsDetail_relativeLayout_addComment, "field 'relativeLayout_addComment'", RelativeLayout.class);
    addCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.relativeLayout_addComment_onClick();
      }
    });
    target.textView_commentCount = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaNewsDetail_textView_commentCount, "field 'textView_commentCount'", TextView.class);
    target.linearLayout_commentsTitle = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaNewsDetail_linearLayout_commentsTitle, "field 'linearLayout_commentsTitle'", LinearLayout.class);
    target.textView_commentCountTitle = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaNewsDetail_textView_commentCountTitle, "field 'textView_commentCountTitle'", TextView.class);
    target.linearListView_commentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaNewsDetail_linearListView_commentContainer, "field 'linearListView_commentContainer'", LinearListView.class);
    target.relativeLayout_swipeGuide = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaNewsDetail_relativeLayout_swipeGuide, "field 'relativeLayout_swipeGuide'", RelativeLayout.class);
    target.imageView_facebook_share = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaNewsDetail_imageView_facebook_share, "field 'imageView_facebook_share'", ImageView.class);
    target.imageView_twitter_share = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaNewsDetail_imageView_twitter_share, "field 'imageView_twitter_share'", ImageView.class);
    target.imageView_linkedIn_share = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaNewsDetail_imageView_linkedIn_share, "field 'imageView_linkedIn_share'", ImageView.class);
    target.imageView_whatsApp_share = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaNewsDetail_imageView_whatsApp_share, "field 'imageView_whatsApp_share'", ImageView.class);
    target.imageView_mail_share = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaNewsDetail_imageView_mail_share, "field 'imageView_mail_share'", ImageView.class);
    // Bound as a plain View with no cast, so any view type at this ID is accepted.
    target.view_content = Utils.findRequiredView(source, R.id.fragmentBigparaNewsDetail_relativeLayout_content, "field 'view_content'");
    // This view has a listener but no field, which is why the error text names only the method.
    view = Utils.findRequiredView(source, R.id.fragmentBigparaNewsDetail_linearLayout_bottomReadComment, "method 'relativeLayout_readComment_onClick'");
    bottomReadCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.relativeLayout_readComment_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local and this.target nulled before the fields are cleared, so a repeated unbind
    // fails at the check instead of clearing fields twice.
    BigparaNewsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a hierarchy that has been
    // destroyed.
    target.stateLayout = null;
    target.scrollView = null;
    target.imageViewHeader = null;
    target.linearLayout_tag_list = null;
    target.textView_time = null;
    target.textView_title = null;
    target.textView_spot_title = null;
    target.webView = null;
    target.linearLayout_viewPager_footer = null;
    target.textView_bottomCommentCount = null;
    target.imageView_page_back = null;
    target.imageView_page_forward = null;
    target.imageView_bottomAddComment = null;
    target.relativeLayout_readComment = null;
    target.relativeLayout_addComment = null;
    target.textView_commentCount = null;
    target.linearLayout_commentsTitle = null;
    target.textView_commentCountTitle = null;
    target.linearListView_commentContainer = null;
    target.relativeLayout_swipeGuide = null;
    target.imageView_facebook_share = null;
    target.imageView_twitter_share = null;
    target.imageView_linkedIn_share = null;
    target.imageView_whatsApp_share = null;
    target.imageView_mail_share = null;
    target.view_content = null;

    // Each anonymous listener captures the fragment, so removing it and dropping the stored view
    // breaks that reference from the views back to the fragment.
    bottomAddCommentView.setOnClickListener(null);
    bottomAddCommentView = null;
    readCommentView.setOnClickListener(null);
    readCommentView = null;
    addCommentView.setOnClickListener(null);
    addCommentView = null;
    bottomReadCommentView.setOnClickListener(null);
    bottomReadCommentView = null;
  }
}
