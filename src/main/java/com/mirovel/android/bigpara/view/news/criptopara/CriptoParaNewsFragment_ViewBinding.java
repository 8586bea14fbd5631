/*
 * Finds the crypto news fragment's WebView and StateLayout by ID in the root view, casts them and
 * assigns them to its fields; unbind nulls both fields and the target, so calling unbind twice
 * throws.
 */
package com.mirovel.android.bigpara.view.news.criptopara;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.StateLayout;

public class CriptoParaNewsFragment_ViewBinding implements Unbinder {
  private CriptoParaNewsFragment target;

  public CriptoParaNewsFragment_ViewBinding(CriptoParaNewsFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.fragmentCriptoParaNews_webview, "field 'webView'", WebView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.fragmentCriptoParaNews_stateLayout, "field 'stateLayout'", StateLayout.class);
  }

  @Override
  public void unbind() {
    CriptoParaNewsFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.stateLayout = null;
  }
}
