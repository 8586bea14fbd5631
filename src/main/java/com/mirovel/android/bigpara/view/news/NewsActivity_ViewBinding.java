/*
 * Binds NewsActivity's tab layout and pager. The constructor finds each by id in the given root
 * view and casts it, failing if it is absent, and unbind clears both fields.
 */
package com.mirovel.android.bigpara.view.news;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class NewsActivity_ViewBinding implements Unbinder {
    private NewsActivity target;

    public NewsActivity_ViewBinding(NewsActivity target, View source) {
        this.target = target;

        target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.activityNews_smartTabLayout, "field 'smartTabLayout'", SmartTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.activityNews_viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        NewsActivity target = this.target;
        // The target is nulled first, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartTabLayout = null;
        target.viewPager = null;
    }
}
