package com.mirovel.android.bigpara.view.news.foreksnews.detail;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class MirovelNewsDetailActivity_ViewBinding implements Unbinder {
    private MirovelNewsDetailActivity target;

    public MirovelNewsDetailActivity_ViewBinding(MirovelNewsDetailActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.activityNewsDetail_viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MirovelNewsDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
    }
}
