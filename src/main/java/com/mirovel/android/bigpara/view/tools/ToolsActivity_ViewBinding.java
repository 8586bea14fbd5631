/*
 * Binds the tools activity's tab strip and pager fields to views found by id in the given root
 * view, and clears them on unbind.
 */
package com.mirovel.android.bigpara.view.tools;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class ToolsActivity_ViewBinding implements Unbinder {
    private ToolsActivity activity;

    public ToolsActivity_ViewBinding(ToolsActivity activity, View source) {
        this.activity = activity;
        // Each lookup fails with the field name in its message if the view is missing or is not of
        // the expected type.
        activity.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.activityTools_smartTabLayout, "field 'smartTabLayout'", SmartTabLayout.class);
        activity.viewPager = Utils.findRequiredViewAsType(source, R.id.activityTools_viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ToolsActivity toolsActivity = this.activity;
        // unbind may run only once; a second call fails here because the activity reference is
        // already null.
        if (toolsActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        toolsActivity.smartTabLayout = null;
        toolsActivity.viewPager = null;
    }
}
