/*
 * Binds the activity's view pager from its content view in the constructor and nulls it on unbind.
 * A layout without that id, or with a non-ViewPager view there, fails at bind time; unbind works
 * once, and any later call throws.
 */
package com.mirovel.android.bigpara.view.news.bigpara.detail;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class BigparaNewsDetailActivity_ViewBinding implements Unbinder {
    private BigparaNewsDetailActivity target;

    public BigparaNewsDetailActivity_ViewBinding(BigparaNewsDetailActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.activityNewsDetail_viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        BigparaNewsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes any repeat unbind hit the null check above.
        this.target = null;

        target.viewPager = null;
    }
}
