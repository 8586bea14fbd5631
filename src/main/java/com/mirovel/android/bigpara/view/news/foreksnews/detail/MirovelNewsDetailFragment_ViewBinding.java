/*
 * Wires the news detail fragment to its layout: the constructor looks up fifteen views by id under
 * the given root view and stores each one in a field of the fragment, and unbind sets those fields
 * back to null. The binding keeps the fragment reference between the two calls, so unbind can
 * succeed only once per binding. A second call finds the reference already cleared and throws.
 * Build it once the fragment's view exists, and unbind it before that view is discarded, so the
 * fragment holds no views from a dead hierarchy.
 */
package com.mirovel.android.bigpara.view.news.foreksnews.detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.StateLayout;

public class MirovelNewsDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind. A null value here means this binding
   * has already been released.
   */
  private MirovelNewsDetailFragment fragment;

  /**
   * Each lookup needs the id to exist under source and the view to be of the named class.
   * Otherwise ButterKnife's Utils throws IllegalStateException, quoting the field description
   * string. A layout that lacks any of these ids therefore fails at bind time, not later with a
   * NullPointerException in the fragment's code.
   */
  public MirovelNewsDetailFragment_ViewBinding(MirovelNewsDetailFragment fragment, View source) {
    this.fragment = fragment;
    fragment.stateLayout = Utils.findRequiredViewAsType(source, R.id.fragmentMirovelNewsDetail_stateLayout, "field 'stateLayout'", StateLayout.class);
    fragment.scrollView = Utils.findRequiredViewAsType(source, R.id.fragmentMirovelNewsDetail_scrollView, "field 'scrollView'", ScrollView.class);
    fragment.textView_time = Utils.findRequiredViewAsType(source, R.id.fragmentMirovelNewsDetail_textView_news_time, "field 'textView_time'", TextView.class);
    fragment.textView_title = Utils.findRequiredViewAsType(source, R.id.fragmentMirovelNewsDetail_textView_title, "field 'textView_title'", TextView.class);
    fragment.webView = Utils.findRequiredViewAsType(source, R.id.fragmentMirovelNewsDetail_webView_content, "field 'webView'", WebView.class);
    fragment.linearLayout_viewPager_footer = Utils.findRequiredViewAsType(source, R.id.fragmentMirovelNewsDetail_linearLayout_viewPager_footer, "field 'linearLayout_viewPager_footer'", LinearLayout.class);
    fragment.imageView_page_back = Utils.findRequiredViewAsType(source, R.id.fragmentMirovelNewsDetail_imageView_page_back, "field 'imageView_page_back'", ImageView.class);
    fragment.imageView_page_forward = Utils.findRequiredViewAsType(source, R.id.fragmentMirovelNewsDetail_imageView_page_forward, "field 'imageView_page_forward'", ImageView.class);
    fragment.linearLayoutShareContainer = Utils.findRequiredViewAsType(source, R.id.fragmentMirovelNewsDetail_linearLayout_shareContent, "field 'linearLayoutShareContainer'", LinearLayout.class);
    fragment.imageView_facebook_share = Utils.findRequiredViewAsType(source, R.id.fragmentMirovelNewsDetail_imageView_facebook_share, "field 'imageView_facebook_share'", ImageView.class);
    fragment.imageView_twitter_share = Utils.findRequiredViewAsType(source, R.id.fragmentMirovelNewsDetail_imageView_twitter_share, "field 'imageView_twitter_share'", ImageView.class);
    fragment.imageView_whatsup_share = Utils.findRequiredViewAsType(source, R.id.fragmentMirovelNewsDetail_imageView_whatsUp_share, "field 'imageView_whatsup_share'", ImageView.class);
    fragment.imageView_mail_share = Utils.findRequiredViewAsType(source, R.id.fragmentMirovelNewsDetail_imageView_mail_share, "field 'imageView_mail_share'", ImageView.class);
    fragment.relativeLayoutSwipe = Utils.findRequiredViewAsType(source, R.id.fragmentMirovelNewsDetail_relativeLayout_swipe, "field 'relativeLayoutSwipe'", RelativeLayout.class);
    fragment.imageView_mirovelLogo = Utils.findRequiredViewAsType(source, R.id.fragmentMirovelNewsDetail_imageView_mirovel_logo, "field 'imageView_mirovelLogo'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the reference into a local before nulling the field, so the view fields below can
    // still be cleared after the binding has dropped its own reference.
    MirovelNewsDetailFragment fragment = this.fragment;
    // Guards against a second unbind, because this.fragment is null after the first call.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Once these are null, the fragment's code must not touch any of the fifteen view fields until
    // a new binding assigns them again.
    fragment.stateLayout = null;
    fragment.scrollView = null;
    fragment.textView_time = null;
    fragment.textView_title = null;
    fragment.webView = null;
    fragment.linearLayout_viewPager_footer = null;
    fragment.imageView_page_back = null;
    fragment.imageView_page_forward = null;
    fragment.linearLayoutShareContainer = null;
    fragment.imageView_facebook_share = null;
    fragment.imageView_twitter_share = null;
    fragment.imageView_whatsup_share = null;
    fragment.imageView_mail_share = null;
    fragment.relativeLayoutSwipe = null;
    fragment.imageView_mirovelLogo = null;
  }
}
