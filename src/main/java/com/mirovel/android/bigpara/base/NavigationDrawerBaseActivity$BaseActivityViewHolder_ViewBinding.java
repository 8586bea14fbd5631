/*
 * Binds the views of the drawer activity's base view holder with ButterKnife. The constructor
 * finds each view in source by resource id, casts it and stores it in a holder field, then
 * attaches a click listener to the shadow view that calls the holder's onViewShadowClick. unbind
 * may run once after construction: it clears the holder's fields and removes the listener, so the
 * views no longer keep the holder reachable.
 */
package com.mirovel.android.bigpara.base;

import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.BigparaToolbar;
import com.mirovel.android.bigpara.utils.views.HideablePublisherAdView;
import com.mirovel.android.bigpara.utils.views.TouchRelativeLayout;
import com.mirovel.android.bigpara.utils.views.searchbox.SearchBox;

public class NavigationDrawerBaseActivity$BaseActivityViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets this to null, which marks the binding as cleared.
     */
    private NavigationDrawerBaseActivity.BaseActivityViewHolder target;

    /**
     * Kept only so unbind can remove the click listener attached to the shadow view.
     */
    private View viewShadow;

    public NavigationDrawerBaseActivity$BaseActivityViewHolder_ViewBinding(NavigationDrawerBaseActivity.BaseActivityViewHolder target,
                                                                           View source) {
        this.target = target;

        // Every lookup is required: a missing id, or a view of another class, makes ButterKnife
        // throw an IllegalStateException whose message includes the description string. The layout
        // must therefore contain all ten views.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.acitivityNavigationDrawerBase_drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        target.touchRelativeLayout_windowContainer = Utils.findRequiredViewAsType(source, R.id.activityNavigationDrawerBase_touchRelativeLayout_windowContainer, "field 'touchRelativeLayout_windowContainer'", TouchRelativeLayout.class);
        target.frameLayout_mainContainer = Utils.findRequiredViewAsType(source, R.id.activityNavigationDrawerBase_frameLayout_mainContainer, "field 'frameLayout_mainContainer'", FrameLayout.class);
        target.frameLayout_emptyContainer = Utils.findRequiredViewAsType(source, R.id.activityNavigationDrawerBase_frameLayout_emptyContainer, "field 'frameLayout_emptyContainer'", FrameLayout.class);
        target.frameLayout_toolbarContainer = Utils.findRequiredViewAsType(source, R.id.activityNavigationDrawerBase_frameLayout_toolbarContainer, "field 'frameLayout_toolbarContainer'", FrameLayout.class);
        target.frameLayout_drawerContainer = Utils.findRequiredViewAsType(source, R.id.activityNavigationDrawerBase_frameLayout_drawerContainer, "field 'frameLayout_drawerContainer'", FrameLayout.class);
        target.searchBox = Utils.findRequiredViewAsType(source, R.id.activityNavigationDrawerBase_searchbox, "field 'searchBox'", SearchBox.class);
        // Looked up as a plain View because neither the field nor the click handler needs a
        // subtype.
        View view_shadow = Utils.findRequiredView(source, R.id.activityNavigationDrawerBase_view_shadow, "field 'view_shadow' and method 'onViewShadowClick'");
        target.view_shadow = view_shadow;
        viewShadow = view_shadow;
        // A debouncing listener filters rapid repeated taps before it calls the holder.
        view_shadow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewShadowClick();
            }
        });
        target.bottomBanner = Utils.findRequiredViewAsType(source, R.id.activityNavigationDrawerBase_hideablePublisherAdView_bottomAd, "field 'bottomBanner'", HideablePublisherAdView.class);
        target.bigparaToolbar = Utils.findRequiredViewAsType(source, R.id.activityNavigationDrawerBase_toolbar_actionBar, "field 'bigparaToolbar'", BigparaToolbar.class);
    }

    @Override
    public void unbind() {
        NavigationDrawerBaseActivity.BaseActivityViewHolder target = this.target;
        // A second call to unbind fails here instead of silently doing nothing.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.drawerLayout = null;
        target.touchRelativeLayout_windowContainer = null;
        target.frameLayout_mainContainer = null;
        target.frameLayout_emptyContainer = null;
        target.frameLayout_toolbarContainer = null;
        target.frameLayout_drawerContainer = null;
        target.searchBox = null;
        target.view_shadow = null;
        target.bottomBanner = null;
        target.bigparaToolbar = null;
        // The listener captured target, so removing it drops the last reference from the shadow
        // view to the holder.
        this.viewShadow.setOnClickListener(null);
        this.viewShadow = null;
    }
}
