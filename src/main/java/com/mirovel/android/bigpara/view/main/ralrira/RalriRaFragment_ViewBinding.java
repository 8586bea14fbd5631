/*
 * Connects a RalriRaFragment to its inflated layout. The constructor looks up each view by id,
 * assigns display views to the fragment's fields and attaches click listeners that forward to the
 * fragment's handler methods. The clickable views are also kept in this object's own fields.
 * unbind later clears the fragment's fields, detaches every listener and drops those views. One
 * instance supports one bind and one unbind; a second unbind throws.
 */
package com.mirovel.android.bigpara.view.main.ralrira;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.StateLayout;
import com.mirovel.android.bigpara.view.main.ralrira.chart.RalriRaChartView;
import com.mirovel.android.core.view.linearlist.LinearListView;

public class RalriRaFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields and handlers are wired. unbind sets it to null, and that null is how
   * a repeated unbind is detected.
   */
  private RalriRaFragment target;

  /**
   * Each View field here keeps a clickable view only so that unbind can remove its listener. The
   * last four (add comment, rotate container, technical analysis footer, alarm footer) have no
   * matching field on the fragment and are reachable only through this object.
   */
  private View duzey1PlusView;

  private View menuDataView;

  private View menuNewsView;

  private View menuCommentsView;

  private View licenseBuyView;

  private View footerBuySellView;

  private View footerRemoveFromMyPageView;

  private View footerAddToMyPageView;

  private View footerAddToInvestmentView;

  private View addCommentView;

  private View rotateContainerView;

  private View footerTeknikAnalizView;

  private View footerAddAlarmView;

  /**
   * Lookups run in a fixed order against source. The first missing id or wrong view class throws,
   * with a message that quotes the description string, and stops the remaining lookups.
   */
  public RalriRaFragment_ViewBinding(final RalriRaFragment target, View source) {
    this.target = target;

    // One local is reused for every clickable view, because each one needs both a cast into its
    // field and a listener.
    View view;
    // Display-only views need a single type-checked lookup and get no listener.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.fragmentRalriRa_scrollView, "field 'scrollView'", ScrollView.class);
    target.textView_symbolCode = Utils.findRequiredViewAsType(source, R.id.fragmentRalriRa_textView_symbolCode, "field 'textView_symbolCode'", TextView.class);
    target.textView_symbolDescription = Utils.findRequiredViewAsType(source, R.id.fragmentRalriRa_textView_symbolDescription, "field 'textView_symbolDescription'", TextView.class);
    target.textView_lastPrice = Utils.findRequiredViewAsType(source, R.id.fragmentRalriRa_textView_lastPrice, "field 'textView_lastPrice'", TextView.class);
    target.textView_changePrice = Utils.findRequiredViewAsType(source, R.id.fragmentRalriRa_textView_changePrice, "field 'textView_changePrice'", TextView.class);
    target.textView_changePercentage = Utils.findRequiredViewAsType(source, R.id.fragmentRalriRa_textView_changePercentage, "field 'textView_changePercentage'", TextView.class);
    target.imageView_arrow = Utils.findRequiredViewAsType(source, R.id.fragmentRalriRa_imageView_arrow, "field 'imageView_arrow'", ImageView.class);
    target.ralriRaChartView = Utils.findRequiredViewAsType(source, R.id.fragmentRalriRa_ralriRaChartView, "field 'ralriRaChartView'", RalriRaChartView.class);
    // Clickable views that have a field take two steps. findRequiredView fetches the view with a
    // description naming both the field and the handler, and castView checks the class before the
    // view is assigned. The uncast view is then kept for unbind.
    view = Utils.findRequiredView(source, R.id.fragmentRalriRa_textView_duzey1plus, "field 'textView_duzey1Plus' and method 'onClickDepthButton'");
    target.textView_duzey1Plus = Utils.castView(view, R.id.fragmentRalriRa_textView_duzey1plus, "field 'textView_duzey1Plus'", TextView.class);
    duzey1PlusView = view;
    // DebouncingOnClickListener drops clicks on any such listener that arrive before a runnable,
    // posted when the first click is handled, has run. This keeps one burst of touch events from
    // firing several handlers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickDepthButton();
      }
    });
    // The three menu tabs use the same pattern, and each routes to its own handler on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.fragmentRalriRa_textView_menuData, "field 'textView_menuData' and method 'onClickMenuData'");
    target.textView_menuData = Utils.castView(view, R.id.fragmentRalriRa_textView_menuData, "field 'textView_menuData'", TextView.class);
    menuDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMenuData();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentRalriRa_textView_menuNews, "field 'textView_menuNews' and method 'onClickMenuNews'");
    target.textView_menuNews = Utils.castView(view, R.id.fragmentRalriRa_textView_menuNews, "field 'textView_menuNews'", TextView.class);
    menuNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMenuNews();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentRalriRa_textView_menuComments, "field 'textView_menuComments' and method 'onClickMenuComments'");
    target.textView_menuComments = Utils.castView(view, R.id.fragmentRalriRa_textView_menuComments, "field 'textView_menuComments'", TextView.class);
    menuCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMenuComments();
      }
    });
    // The news, data and comment containers and their state layouts are only displayed and filled
    // by the fragment, so they get no listener here.
    target.stateLayout_news = Utils.findRequiredViewAsType(source, R.id.fragmentRalriRa_stateLayout_news, "field 'stateLayout_news'", StateLayout.class);
    target.linearListView_newsContainer = Utils.findRequiredViewAsType(source, R.id.fragmentRalriRa_linearListView_newsContainer, "field 'linearListView_newsContainer'", LinearListView.class);
    target.linearListView_dataContainer = Utils.findRequiredViewAsType(source, R.id.fragmentRalriRa_linearListView_dataContainer, "field 'linearListView_dataContainer'", LinearListView.class);
    target.stateLayout_commentsLayout = Utils.findRequiredViewAsType(source, R.id.fragmentRalriRa_stateLayout_commentsLayout, "field 'stateLayout_commentsLayout'", StateLayout.class);
    target.textView_commentCountTitle = Utils.findRequiredViewAsType(source, R.id.fragmentRalriRa_textView_commentCountTitle, "field 'textView_commentCountTitle'", TextView.class);
    target.textView_noCommentFound = Utils.findRequiredViewAsType(source, R.id.fragmentRalriRa_textView_noCommentFound, "field 'textView_noCommentFound'", TextView.class);
    target.linearListView_commentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentRalriRa_linearListView_commentContainer, "field 'linearListView_commentContainer'", LinearListView.class);
    // The warning container is bound as a plain View with no cast. The warning text and buy button
    // are looked up by the license warning layout's own ids, so that layout must be part of the
    // source hierarchy.
    target.view_licenseWarningContainer = Utils.findRequiredView(source, R.id.fragmentRalriRa_layout_licenseWarning, "field 'view_licenseWarningContainer'");
    target.textView_licenseWarning = Utils.findRequiredViewAsType(source, R.id.layoutLicenseWarning_textView_licenseWarning, "field 'textView_licenseWarning'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutLicenseWarning_frameLayout_licenseBuy, "field 'frameLayout_licenseBuy' and method 'onClickLicenseButton'");
    target.frameLayout_licenseBuy = Utils.castView(view, R.id.layoutLicenseWarning_frameLayout_licenseBuy, "field 'frameLayout_licenseBuy'", FrameLayout.class);
    licenseBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLicenseButton();
      }
    });
    // Each footer action maps to its own handler. Removing from and adding to my page are separate
    // views with separate handlers, so the fragment decides which one to show.
    view = Utils.findRequiredView(source, R.id.fragmentRalriRa_linearLayout_footerBuysell, "field 'linearLayout_footerBuySell' and method 'onBuySellClicked'");
    target.linearLayout_footerBuySell = Utils.castView(view, R.id.fragmentRalriRa_linearLayout_footerBuysell, "field 'linearLayout_footerBuySell'", LinearLayout.class);
    footerBuySellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBuySellClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentRalriRa_linearLayout_footerRemoveFromMyPage, "field 'linearLayout_footerRemoveFromMyPage' and method 'onClickRemoveFromPage'");
    target.linearLayout_footerRemoveFromMyPage = Utils.castView(view, R.id.fragmentRalriRa_linearLayout_footerRemoveFromMyPage, "field 'linearLayout_footerRemoveFromMyPage'", LinearLayout.class);
    footerRemoveFromMyPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRemoveFromPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentRalriRa_linearLayout_footerAddToMyPage, "field 'linearLayout_footerAddToMyPage' and method 'onClickAddToMyPage'");
    target.linearLayout_footerAddToMyPage = Utils.castView(view, R.id.fragmentRalriRa_linearLayout_footerAddToMyPage, "field 'linearLayout_footerAddToMyPage'", LinearLayout.class);
    footerAddToMyPageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddToMyPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentRalriRa_linearLayout_footerAddToInvestment, "field 'linearLayout_footerAddToInvestment' and method 'onClickAddToInvestment'");
    target.linearLayout_footerAddToInvestment = Utils.castView(view, R.id.fragmentRalriRa_linearLayout_footerAddToInvestment, "field 'linearLayout_footerAddToInvestment'", LinearLayout.class);
    footerAddToInvestmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddToInvestment();
      }
    });
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.fragmentRalriRa_stateLayout, "field 'stateLayout'", StateLayout.class);
    // From here the views get only a listener. Their descriptions name just the method, and
    // nothing is stored on the fragment.
    view = Utils.findRequiredView(source, R.id.fragmentRalriRa_relativeLayout_addComment, "method 'relativeLayout_addComment_onClick'");
    addCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.relativeLayout_addComment_onClick();
      }
    });
    // Two views, the rotate container and the technical analysis footer, both call
    // onClickTechnicalAnalysis, so a tap on either reaches the same handler.
    view = Utils.findRequiredView(source, R.id.fragmentRalriRa_linearLayout_rotateContainer, "method 'onClickTechnicalAnalysis'");
    rotateContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTechnicalAnalysis();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentRalriRa_linearLayout_footerTeknikAnaliz, "method 'onClickTechnicalAnalysis'");
    footerTeknikAnalizView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTechnicalAnalysis();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragmentRalriRa_linearLayout_footerAddAlarm, "method 'onClickAddAlarm'");
    footerAddAlarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddAlarm();
      }
    });
  }

  /**
   * Undoes the constructor in two passes: first the fragment's fields, then the listeners on the
   * stored views.
   */
  @Override
  public void unbind() {
    RalriRaFragment target = this.target;
    // Because the target is nulled before any clearing, a second call throws here rather than
    // calling setOnClickListener on views this object has already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field assigned in the constructor is cleared, so the fragment keeps no
    // references into the discarded view tree.
    target.scrollView = null;
    target.textView_symbolCode = null;
    target.textView_symbolDescription = null;
    target.textView_lastPrice = null;
    target.textView_changePrice = null;
    target.textView_changePercentage = null;
    target.imageView_arrow = null;
    target.ralriRaChartView = null;
    target.textView_duzey1Plus = null;
    target.textView_menuData = null;
    target.textView_menuNews = null;
    target.textView_menuComments = null;
    target.stateLayout_news = null;
    target.linearListView_newsContainer = null;
    target.linearListView_dataContainer = null;
    target.stateLayout_commentsLayout = null;
    target.textView_commentCountTitle = null;
    target.textView_noCommentFound = null;
    target.linearListView_commentContainer = null;
    target.view_licenseWarningContainer = null;
    target.textView_licenseWarning = null;
    target.frameLayout_licenseBuy = null;
    target.linearLayout_footerBuySell = null;
    target.linearLayout_footerRemoveFromMyPage = null;
    target.linearLayout_footerAddToMyPage = null;
    target.linearLayout_footerAddToInvestment = null;
    target.stateLayout = null;

    // Each listener is removed before its view is dropped. Every anonymous listener captures the
    // fragment, so leaving it attached would keep the fragment reachable from the view.
    duzey1PlusView.setOnClickListener(null);
    duzey1PlusView = null;
    menuDataView.setOnClickListener(null);
    menuDataView = null;
    menuNewsView.setOnClickListener(null);
    menuNewsView = null;
    menuCommentsView.setOnClickListener(null);
    menuCommentsView = null;
    licenseBuyView.setOnClickListener(null);
    licenseBuyView = null;
    footerBuySellView.setOnClickListener(null);
    footerBuySellView = null;
    footerRemoveFromMyPageView.setOnClickListener(null);
    footerRemoveFromMyPageView = null;
    footerAddToMyPageView.setOnClickListener(null);
    footerAddToMyPageView = null;
    footerAddToInvestmentView.setOnClickListener(null);
    footerAddToInvestmentView = null;
    // The four listener-only views are cleared the same way, even though the fragment never held
    // them.
    addCommentView.setOnClickListener(null);
    addCommentView = null;
    rotateContainerView.setOnClickListener(null);
    rotateContainerView = null;
    footerTeknikAnalizView.setOnClickListener(null);
    footerTeknikAnalizView = null;
    footerAddAlarmView.setOnClickListener(null);
    footerAddAlarmView = null;
  }
}
