/*
 * Fills SponsorActivity's webView field from a source view and clears it again on unbind.
 */
package com.mirovel.android.bigpara.view.sponsor;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class SponsorActivity_ViewBinding implements Unbinder {
  private SponsorActivity target;

  public SponsorActivity_ViewBinding(SponsorActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.activitySponsor_webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    SponsorActivity target = this.target;
    // The first unbind nulls target, so a second call throws here instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
