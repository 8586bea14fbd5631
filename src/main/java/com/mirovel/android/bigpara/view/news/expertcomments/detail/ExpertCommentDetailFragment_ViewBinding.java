package com.mirovel.android.bigpara.view.news.expertcomments.detail;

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

public class ExpertCommentDetailFragment_ViewBinding implements Unbinder {
  private ExpertCommentDetailFragment target;

  private View readCommentView;

  private View bottomAddCommentView;

  private View addCommentView;

  private View commentsBottomTitleView;

  public ExpertCommentDetailFragment_ViewBinding(final ExpertCommentDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaExpertComment_scrollView, "field 'scrollView'", ScrollView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaExpertComment_stateLayout, "field 'stateLayout'", StateLayout.class);
    target.imageView_page_back = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaExpertComment_imageView_page_back, "field 'imageView_page_back'", ImageView.class);
    target.imageView_page_forward = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaExpertComment_imageView_page_forward, "field 'imageView_page_forward'", ImageView.class);
    target.linearLayout_viewPager_footer = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaExpertComment_linearLayout_viewPager_footer, "field 'linearLayout_viewPager_footer'", LinearLayout.class);
    target.imageView_facebook_share = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaExpertComment_imageView_facebook_share, "field 'imageView_facebook_share'", ImageView.class);
    target.imageView_twitter_share = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaExpertComment_imageView_twitter_share, "field 'imageView_twitter_share'", ImageView.class);
    target.imageView_linkedIn_share = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaExpertComment_imageView_linkedIn_share, "field 'imageView_linkedIn_share'", ImageView.class);
    target.imageView_whatsApp_share = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaExpertComment_imageView_whatsApp_share, "field 'imageView_whatsApp_share'", ImageView.class);
    target.imageView_mail_share = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaExpertComment_imageView_mail_share, "field 'imageView_mail_share'", ImageView.class);
    target.imageViewHeader = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaExpertComment_imageView_header, "field 'imageViewHeader'", ImageView.class);
    target.textView_expertName = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaExpertComment_textView_expertName, "field 'textView_expertName'", TextView.class);
    target.textView_time = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaExpertComment_textView_news_time, "field 'textView_time'", TextView.class);
    target.textView_title = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaExpertComment_textView_title, "field 'textView_title'", TextView.class);
    target.textView_spot_title = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaExpertComment_textView_spotTitle, "field 'textView_spot_title'", TextView.class);
    target.webView_body = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaExpertComment_webView, "field 'webView_body'", WebView.class);
    target.relativeLayout_swipeGuide = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaExpertComment_relativeLayout_swipeGuide, "field 'relativeLayout_swipeGuide'", RelativeLayout.class);
    target.textView_commentCountTitle = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaExpertComment_textView_commentCountTitle, "field 'textView_commentCountTitle'", TextView.class);
    target.textView_commentCount = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaExpertComment_textView_commentCount, "field 'textView_commentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragmentBigparaExpertComment_relativeLayout_readComment, "field 'relativeLayout_readComment' and method 'relativeLayout_readComment_onClick'");
    target.relativeLayout_readComment = Utils.castView(view, R.id.fragmentBigparaExpertComment_relativeLayout_readComment, "field 'relativeLayout_readComment'", RelativeLayout.class);
    readCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.relativeLayout_readComment_onClick();
      }
    });
    target.textView_bottomCommentCount = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaExpertComment_textView_bottomCommentCount, "field 'textView_bottomCommentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragmentBigparaExpertComment_imageView_bottomAddComment, "field 'imageView_bottomAddComment' and method 'relativeLayout_addComment_onClick'");
    target.imageView_bottomAddComment = Utils.castView(view, R.id.fragmentBigparaExpertComment_imageView_bottomAddComment, "field 'imageView_bottomAddComment'", ImageView.class);
    bottomAddCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.relativeLayout_addComment_onClick();
      }
    });
    target.linearLayout_commentsTitle = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaExpertComment_linearLayout_commentsTitle, "field 'linearLayout_commentsTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fragmentBigparaExpertComment_relativeLayout_addComment, "field 'relativeLayout_addComment' and method 'relativeLayout_addComment_onClick'");
    target.relativeLayout_addComment = Utils.castView(view, R.id.fragmentBigparaExpertComment_relativeLayout_addComment, "field 'relativeLayout_addComment'", RelativeLayout.class);
    addCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.relativeLayout_addComment_onClick();
      }
    });
    target.linearListView_commentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaExpertComment_linearListView_commentContainer, "field 'linearListView_commentContainer'", LinearListView.class);
    view = Utils.findRequiredView(source, R.id.fragmentBigparaExpertComment_linearLayout_commentsBottomTitle, "method 'relativeLayout_readComment_onClick'");
    commentsBottomTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.relativeLayout_readComment_onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExpertCommentDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.stateLayout = null;
    target.imageView_page_back = null;
    target.imageView_page_forward = null;
    target.linearLayout_viewPager_footer = null;
    target.imageView_facebook_share = null;
    target.imageView_twitter_share = null;
    target.imageView_linkedIn_share = null;
    target.imageView_whatsApp_share = null;
    target.imageView_mail_share = null;
    target.imageViewHeader = null;
    target.textView_expertName = null;
    target.textView_time = null;
    target.textView_title = null;
    target.textView_spot_title = null;
    target.webView_body = null;
    target.relativeLayout_swipeGuide = null;
    target.textView_commentCountTitle = null;
    target.textView_commentCount = null;
    target.relativeLayout_readComment = null;
    target.textView_bottomCommentCount = null;
    target.imageView_bottomAddComment = null;
    target.linearLayout_commentsTitle = null;
    target.relativeLayout_addComment = null;
    target.linearListView_commentContainer = null;

    readCommentView.setOnClickListener(null);
    readCommentView = null;
    bottomAddCommentView.setOnClickListener(null);
    bottomAddCommentView = null;
    addCommentView.setOnClickListener(null);
    addCommentView = null;
    commentsBottomTitleView.setOnClickListener(null);
    commentsBottomTitleView = null;
  }
}
