/*
 * Looks up three required views (state layout, recycler view, refresh layout) in the fragment's
 * root view and stores them in the fragment's fields, then clears them again in unbind. The
 * constructor does all the binding, so the fields are set once it returns. Unbind drops its target
 * reference before nulling the fields, so only the first call succeeds and any later call throws.
 */
package com.mirovel.android.bigpara.view.news.bigpara;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.StateLayout;
import com.mirovel.android.bigpara.utils.views.recyclerview.BigparaRecyclerView;

import cv.RefreshLayout;

public class BigparaNewsFragment_ViewBinding implements Unbinder {
    private BigparaNewsFragment target;

    public BigparaNewsFragment_ViewBinding(BigparaNewsFragment target, View source) {
        this.target = target;

        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.fragmentNewsBigpara_stateLayout, "field 'stateLayout'", StateLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaNews_recyclerView, "field 'recyclerView'", BigparaRecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragmentBigparaNews_swipe_refresh_layout, "field 'swipeRefreshLayout'", RefreshLayout.class);
    }

    @Override
    public void unbind() {
        BigparaNewsFragment target = this.target;
        // A null target means unbind has already run; throwing here keeps a second call from
        // silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stateLayout = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
    }
}
