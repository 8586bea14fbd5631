/*
 * Assigns AboutFragment's five row layouts and its version label from the inflated view and nulls
 * them on unbind. The fragment's click handling compares against these fields, so they must be set
 * before any row can be tapped. A binding can be unbound only once.
 */
package com.mirovel.android.bigpara.view.others;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view is of another class, and the quoted
    // field name is put in the error.
    target.relativeLayout_contactUs = Utils.findRequiredViewAsType(source, R.id.fragmentAbout_relativeLayout_contactUs, "field 'relativeLayout_contactUs'", RelativeLayout.class);
    target.relativeLayout_rateApp = Utils.findRequiredViewAsType(source, R.id.fragmentAbout_relativeLayout_rateApp, "field 'relativeLayout_rateApp'", RelativeLayout.class);
    target.relativeLayout_risk = Utils.findRequiredViewAsType(source, R.id.fragmentAbout_relativeLayout_risk, "field 'relativeLayout_risk'", RelativeLayout.class);
    target.relativeLayout_privacyPolicy = Utils.findRequiredViewAsType(source, R.id.fragmentAbout_relativeLayout_privacyPolicy, "field 'relativeLayout_privacyPolicy'", RelativeLayout.class);
    target.relativeLayout_userAgreement = Utils.findRequiredViewAsType(source, R.id.fragmentAbout_relativeLayout_userAgreement, "field 'relativeLayout_userAgreement'", RelativeLayout.class);
    // Only the version label is a TextView; changing a row's or the label's view type in the
    // layout needs the matching class changed here and on the field.
    target.textView_versionName = Utils.findRequiredViewAsType(source, R.id.fragmentAbout_textView_versionName, "field 'textView_versionName'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutFragment target = this.target;
    // Target is cleared before the fields are, so calling unbind twice throws rather than
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment's reference comparisons in onClick no longer match any
    // real view.
    target.relativeLayout_contactUs = null;
    target.relativeLayout_rateApp = null;
    target.relativeLayout_risk = null;
    target.relativeLayout_privacyPolicy = null;
    target.relativeLayout_userAgreement = null;
    target.textView_versionName = null;
  }
}
