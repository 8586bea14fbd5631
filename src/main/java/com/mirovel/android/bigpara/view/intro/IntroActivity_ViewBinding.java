/*
 * Assigns the activity's intro container FrameLayout from the source view and clears it on unbind;
 * the lookup throws if the id is absent or not a FrameLayout.
 */
package com.mirovel.android.bigpara.view.intro;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class IntroActivity_ViewBinding implements Unbinder {
  private IntroActivity target;

  public IntroActivity_ViewBinding(IntroActivity target, View source) {
    this.target = target;

    target.frameLayout_introContainer = Utils.findRequiredViewAsType(source, R.id.activityIntro_frameLayout_introContainer, "field 'frameLayout_introContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    IntroActivity target = this.target;
    // Unbinding twice throws, because target is nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout_introContainer = null;
  }
}
