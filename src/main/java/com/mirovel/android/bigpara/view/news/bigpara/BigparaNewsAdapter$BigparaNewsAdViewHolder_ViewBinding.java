/*
 * Wires a BigparaNewsAdViewHolder to its ad row. The constructor fills the ad container and ad
 * view fields and routes taps on the close image to the holder's onCloseClicked. unbind clears
 * both fields and detaches that click listener, which is why closeView is kept as a field.
 */
package com.mirovel.android.bigpara.view.news.bigpara;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

public class BigparaNewsAdapter$BigparaNewsAdViewHolder_ViewBinding implements Unbinder {
  private BigparaNewsAdapter.BigparaNewsAdViewHolder target;

  private View closeView;

  public BigparaNewsAdapter$BigparaNewsAdViewHolder_ViewBinding(
      final BigparaNewsAdapter.BigparaNewsAdViewHolder target, View source) {
    this.target = target;

    target.frameLayout_adContent = Utils.findRequiredViewAsType(source, R.id.rowBigparaNewsAd_relativeLayout_adContent, "field 'frameLayout_adContent'", RelativeLayout.class);
    target.publisherAdView = Utils.findRequiredViewAsType(source, R.id.rowBigparaNewsAd_publisherAdView, "field 'publisherAdView'", PublisherAdView.class);
    closeView = Utils.findRequiredView(source, R.id.rowBigparaNewsAd_imageView_close, "method 'onCloseClicked'");
    // ButterKnife's debouncing listener ignores repeat clicks until the current one has been
    // posted through, so a quick double tap calls onCloseClicked once.
    closeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BigparaNewsAdapter.BigparaNewsAdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout_adContent = null;
    target.publisherAdView = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
