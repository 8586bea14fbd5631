package com.mirovel.android.bigpara.view.others;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class SingleWebViewFragment_ViewBinding implements Unbinder {
  private SingleWebViewFragment target;

  public SingleWebViewFragment_ViewBinding(SingleWebViewFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.fragmentSingleWebView_webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    SingleWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
