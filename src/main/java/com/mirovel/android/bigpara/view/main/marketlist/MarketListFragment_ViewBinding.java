/*
 * Binds MarketListFragment's views from its layout and routes clicks on the license purchase frame
 * to onClickLicenseButton. The clicked view is kept in a field so that unbind can detach the
 * listener after the fragment's fields are cleared.
 */
package com.mirovel.android.bigpara.view.main.marketlist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.recyclerview.BigparaRecyclerView;

public class MarketListFragment_ViewBinding implements Unbinder {
  private MarketListFragment target;

  private View licenseBuyView;

  public MarketListFragment_ViewBinding(final MarketListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragmentMarketList_recycleView, "field 'recyclerView'", BigparaRecyclerView.class);
    target.view_licenseWarningContainer = Utils.findRequiredView(source, R.id.fragmenMarketList_layout_licenseWarning, "field 'view_licenseWarningContainer'");
    target.textView_licenseWarning = Utils.findRequiredViewAsType(source, R.id.layoutLicenseWarning_textView_licenseWarning, "field 'textView_licenseWarning'", TextView.class);
    // One lookup serves both the field and the click handler, and castView then checks that the
    // view is a FrameLayout.
    View view = Utils.findRequiredView(source, R.id.layoutLicenseWarning_frameLayout_licenseBuy, "field 'frameLayout_licenseBuy' and method 'onClickLicenseButton'");
    target.frameLayout_licenseBuy = Utils.castView(view, R.id.layoutLicenseWarning_frameLayout_licenseBuy, "field 'frameLayout_licenseBuy'", FrameLayout.class);
    licenseBuyView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession, so a
    // double tap opens the purchase flow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLicenseButton();
      }
    });
  }

  @Override
  public void unbind() {
    MarketListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.view_licenseWarningContainer = null;
    target.textView_licenseWarning = null;
    target.frameLayout_licenseBuy = null;

    // Removing the listener drops the click handler's reference to the fragment, which it held
    // through target.
    licenseBuyView.setOnClickListener(null);
    licenseBuyView = null;
  }
}
