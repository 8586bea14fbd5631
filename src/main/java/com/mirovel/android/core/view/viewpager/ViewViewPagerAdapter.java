/*
 * Serves a list of page items to a ViewPager, where each page is an existing View rather than a
 * fragment. instantiateItem takes the item's View, or else looks up its resource id inside the
 * pager. destroyItem never removes pages. The offscreen limit is set to the item count so that all
 * pages stay in range.
 */
package com.mirovel.android.core.view.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ViewViewPagerAdapter extends PagerAdapter {


    protected ViewPager viewPager;
    protected List<ViewPagerItem> pagerItemList;

    protected ViewViewPagerAdapter(ViewPager viewPager, List<ViewPagerItem> pagerItemList) {
        this.viewPager = viewPager;
        this.pagerItemList = pagerItemList;
        // The limit is set only here and in notifyDataSetChanged, so items added later need that
        // call to widen it.
        viewPager.setOffscreenPageLimit(pagerItemList.size());


    }

    public static ViewViewPagerAdapter create(ViewPager viewPager, List<ViewPagerItem> pagerItemList) {
        return new ViewViewPagerAdapter(viewPager, pagerItemList);
    }

    public static ViewViewPagerAdapter create(ViewPager viewPager) {
        return new ViewViewPagerAdapter(viewPager, new ArrayList<ViewPagerItem>());
    }

    /**
     * Returns this so calls chain; call notifyDataSetChanged afterwards so the pager sees the new
     * count.
     */
    public ViewViewPagerAdapter addItem(String title, View view) {
        pagerItemList.add(ViewPagerItem.create(title, view));
        return this;
    }

    public ViewViewPagerAdapter addItem(String title, View view, int iconResId) {
        pagerItemList.add(ViewPagerItem.create(title, view, iconResId));
        return this;
    }

    public ViewViewPagerAdapter addItem(String title, int resId) {
        pagerItemList.add(ViewPagerItem.create(title, resId));
        return this;
    }

    public void clear() {
        pagerItemList.clear();
    }


    @Override
    public int getCount() {
        return pagerItemList.size();
    }

    public int getIconResId(int position) {
        if (position < 0 || position >= pagerItemList.size()) {
            return 0;
        }
        return pagerItemList.get(position).getIconResId();
    }

    public ViewPagerItem getItem(int position) {
        if (pagerItemList == null || pagerItemList.size() <= 0 || position < 0 || position >= pagerItemList.size()) {
            return null;
        }
        return pagerItemList.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page View itself as the key object, so an identity check
        // suffices.
        return view == object;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        if (position < 0 || position >= pagerItemList.size()) {
            return "";
        }
        return pagerItemList.get(position).getTitle();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // An out-of-range position gets a blank placeholder View instead of throwing.
        if (position < 0 || position >= pagerItemList.size()) {
            return new View(viewPager.getContext());
        }

        ViewPagerItem item = pagerItemList.get(position);

        if (item.getView() != null) {
            return item.getView();
        }

        // Resolve the page lazily from the pager's own layout
        if (item.getResId() != -1) {
            // The id is searched in the pager's own view tree, so the page must already be laid
            // out inside the pager. A found view is cached on the item so later calls skip the
            // lookup.
            View view = viewPager.findViewById(item.getResId());
            item.setView(view);
            return view;
        }

        return new View(viewPager.getContext());
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Re-applies the limit after a change; for example, five items give a limit of 5.
        viewPager.setOffscreenPageLimit(getCount());
    }
}
