/*
 * Binds PriceAnalysisActivity's view fields from a source view, wires the license buy button to
 * onClickLicenseButton, and releases all of it in unbind. The fields are usable only after
 * construction. unbind can run only once, since it nulls target and throws on a second call.
 */
package com.mirovel.android.bigpara.view.tools.analysis.priceanalysis;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import cv.FontTextView;

public class PriceAnalysisActivity_ViewBinding implements Unbinder {
  private PriceAnalysisActivity target;

  private View licenseBuyView;

  public PriceAnalysisActivity_ViewBinding(final PriceAnalysisActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or has the wrong type, and the quoted text
    // names the field in the error.
    target.relativeLayout_topButton = Utils.findRequiredViewAsType(source, R.id.activityPriceAnalysis_relativeLayout_topButton, "field 'relativeLayout_topButton'", RelativeLayout.class);
    target.typefaceTextView_topButtonText = Utils.findRequiredViewAsType(source, R.id.activityPriceAnalysis_typefaceTextView_topButtonText, "field 'typefaceTextView_topButtonText'", FontTextView.class);
    target.imageView_topButtonImage = Utils.findRequiredViewAsType(source, R.id.activityPriceAnalysis_imageView_topButtonImage, "field 'imageView_topButtonImage'", ImageView.class);

    target.viewPager_pager = Utils.findRequiredViewAsType(source, R.id.activityPriceAnalysis_viewPager_pager, "field 'viewPager_pager'", ViewPager.class);

    target.smartTabLayout_tab = Utils.findRequiredViewAsType(source, R.id.activityPriceAnalysis_smartTabLayout_tab, "field 'smartTabLayout_tab'", SmartTabLayout.class);

    target.textView_licenseWarning = Utils.findRequiredViewAsType(source, R.id.layoutLicenseWarning_textView_licenseWarning, "field 'textView_licenseWarning'", TextView.class);
    // One lookup serves both the field and the click method, so the description names both.
    view = Utils.findRequiredView(source, R.id.layoutLicenseWarning_frameLayout_licenseBuy, "field 'frameLayout_licenseBuy' and method 'onClickLicenseButton'");
    target.frameLayout_licenseBuy = Utils.castView(view, R.id.layoutLicenseWarning_frameLayout_licenseBuy, "field 'frameLayout_licenseBuy'", FrameLayout.class);
    // Kept so unbind can later detach the click listener.
    licenseBuyView = view;
    // Debounced so rapid repeated taps don't call onClickLicenseButton again before the current
    // tap is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLicenseButton();
      }
    });
    // Bound as a plain View, so no type cast is checked.
    target.view_licenseContainer = Utils.findRequiredView(source, R.id.activityPriceAnalysis_view_licenseContainer, "field 'view_licenseContainer'");
  }

  @Override
  public void unbind() {
    PriceAnalysisActivity target = this.target;
    // A second unbind throws here rather than working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout_topButton = null;
    target.typefaceTextView_topButtonText = null;
    target.imageView_topButtonImage = null;

    target.viewPager_pager = null;

    target.smartTabLayout_tab = null;

    target.textView_licenseWarning = null;
    target.frameLayout_licenseBuy = null;
    target.view_licenseContainer = null;

    // Removing the listener drops the button's reference back to target through the captured
    // variable.
    licenseBuyView.setOnClickListener(null);
    licenseBuyView = null;
  }
}
