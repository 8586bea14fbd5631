/*
 * PagerAdapter over a list of prebuilt views. instantiateItem adds the stored view for a position
 * to the container and returns that view as the page key, destroyItem removes it again, and
 * isViewFromObject matches pages by identity.
 */
package com.mirovel.android.bigpara.view.intro;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

class ViewListPagerAdapter extends PagerAdapter {
    private List<View> pages;

    public ViewListPagerAdapter() {
        pages = new ArrayList<>();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Appends a page and notifies the pager so that getCount reflects the new size.
     */
    public void addPage(View v) {
        pages.add(v);

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View v = pages.get(position);
        container.addView(v);
        return v;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
