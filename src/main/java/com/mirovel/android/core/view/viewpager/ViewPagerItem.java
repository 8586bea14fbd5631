/*
 * Holds one pager page: either a ready View, or a layout id to find later, plus a title and an
 * icon resource id. Instances come only from the static factories, and the package's adapter fills
 * in the view once the id has been resolved.
 */
package com.mirovel.android.core.view.viewpager;

import android.view.View;

@Deprecated
public class ViewPagerItem {

    public static final ViewPagerItem EMPTY = new ViewPagerItem(-1, null, "", 0);

    /**
     * -1 means no id; pages built from a View keep -1 here.
     */
    private int resId = -1;
    private View view = null;
    private String title = "";
    private int iconResId;

    private ViewPagerItem(int resId, View view, String title, int iconResId) {
        this.resId = resId;
        this.view = view;
        this.title = title;
        this.iconResId = iconResId;
    }


    public static ViewPagerItem create(String title, View view) {
        return new ViewPagerItem(-1, view, title, 0);
    }

    public static ViewPagerItem create(String title, View view, int iconResId) {
        return new ViewPagerItem(-1, view, title, iconResId);
    }

    public static ViewPagerItem create(String title, int resId) {
        return new ViewPagerItem(resId, null, title, 0);
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public View getView() {
        return view;
    }

    /**
     * Package-private so the adapter can cache the view it looked up by id.
     */
    void setView(View view) {
        this.view = view;
    }
}
