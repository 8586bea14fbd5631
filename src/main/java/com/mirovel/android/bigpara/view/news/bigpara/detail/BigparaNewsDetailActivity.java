/*
 * Shows the details of a list of news items as swipeable pages, opening on the item the caller
 * picked. The starting intent supplies the full id list and the chosen id; the id's position in
 * the list becomes the first page and is also saved in the key-value store. Each page is a detail
 * fragment built from its id and position, and the adapter keeps the page on screen so back
 * presses and next/previous requests from a fragment can be routed. The id list must be read
 * before the adapter is set, since the adapter sizes and fills pages from it.
 */
package com.mirovel.android.bigpara.view.news.bigpara.detail;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.base.PagerAdListener;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;

import core.CoreSdk;

import java.util.ArrayList;

public class BigparaNewsDetailActivity extends NavigationDrawerBaseActivity implements BigparaNewsDetailFragment.FragmentChangeListener {

    @BindView(R.id.activityNewsDetail_viewPager)
    ViewPager viewPager;
    /**
     * Set in onCreate; onBackPressed uses it, so a back press before onCreate finishes is not
     * expected.
     */
    private BigparaNewsDetailActivity.NewsDetailPagerAdapter pagerAdapter;
    private int currentIndex;
    /**
     * Page order comes from this list: page n shows newsIds.get(n).
     */
    private ArrayList<Integer> newsIds;
    private int currentNewsId;

    @Override
    protected String getScreenName() {
        return "bp_haberler_haberdetay";
    }

    @Override
    protected NavigationItemType getNavigationItemType() {
        return NavigationItemType.BIGPARA;
    }

    @Override
    protected String getAdCategory() {
        return null;
    }

    @Override
    public void onNextPage() {
        // ViewPager clamps the index into 0..count-1, so on the last page this leaves the pager
        // where it is, and likewise on the first page for the previous call.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    @Override
    public void onPreviousPage() {
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    @Override
    public void onBackPressed() {
        // The current fragment gets the first chance to handle back; the activity's own handling
        // runs only if no page has been made primary yet or the fragment returns false.
        if (pagerAdapter.getCurrentFragment() == null || !pagerAdapter.getCurrentFragment().onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, and getExtras and the id list are used without
        // null checks, so the intent must carry both.
        Bundle extra = getIntent().getExtras();
        fromNotification = extra.getBoolean("EXTRAS_FROM_NOTIFICATION", false);

        newsIds = extra.getIntegerArrayList("newslist");
        currentNewsId = extra.getInt("currentNewsDetailID");
        // If the id is not in the list, indexOf gives -1, which is what gets stored below; a
        // missing currentNewsDetailID extra reads as 0.
        currentIndex = newsIds.indexOf(currentNewsId);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);

        initNavigationDrawer();

        setTitle(extra.getString("TITLE"));

        pagerAdapter = new NewsDetailPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // The listener adds nothing of its own: onPageSelected only calls super, and getPageName
        // returns null for every page.
        viewPager.addOnPageChangeListener(new PagerAdListener(BigparaNewsDetailActivity.this, getBottomBanner()) {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }

            @Override
            public String getPageName(int position) {
                return null;
            }
        });

        // store the index of the page being opened
        CoreSdk.getKeyValueStore().put(Integer.class, "selectedFragmentIndex", currentIndex);
        // This runs after setAdapter so the pager has a page count to resolve the index against; a
        // -1 index is clamped to the first page.
        viewPager.setCurrentItem(currentIndex);
    }

    private class NewsDetailPagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Tracks the page ViewPager last made primary, which is the one on screen; null until the
         * first setPrimaryItem call.
         */
        private BigparaNewsDetailFragment currentFragment;

        public NewsDetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each fragment gets both the news id and its page position, with the position
            // matching the id's index in newsIds.
            return BigparaNewsDetailFragment.newInstance(newsIds.get(position), position);
        }

        public BigparaNewsDetailFragment getCurrentFragment() {
            return currentFragment;
        }

        @Override
        public int getCount() {
            return newsIds.size();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // The cast holds because getItem only ever returns BigparaNewsDetailFragment
            // instances.
            currentFragment = (BigparaNewsDetailFragment) object;
        }
    }
}
