/*
 * Shows the news section as a ViewPager of category pages with SmartTabLayout tabs.
 * NewsPagerAdapter takes the active categories from the AppCore config cache and picks a fragment
 * kind for each one. setupTabs rebuilds adapter, pages and tabs both in onCreate and whenever the
 * source-edit screen returns. While the screen is resumed, a local broadcast can move the pager to
 * another tab, and an address request sent at creation may end in a dialog; ad and screen names
 * come from each category's ad key.
 */
package com.mirovel.android.bigpara.view.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.base.PagerAdListener;
import com.mirovel.android.bigpara.core.AppCore;
import com.mirovel.android.bigpara.checkaddress.request.AddressQuery;
import com.mirovel.android.bigpara.checkaddress.request.AddressRequestCallback;
import com.mirovel.android.bigpara.checkaddress.request.AddressRequestManager;
import com.mirovel.android.bigpara.checkaddress.request.AddressResponse;
import com.mirovel.android.bigpara.model.news.common.BigParaNewsCategory;
import com.mirovel.android.bigpara.model.news.common.NewsCategoryList;
import com.mirovel.android.bigpara.utils.views.AdressDialog;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.bigpara.view.news.bigpara.BigparaNewsFragment;
import com.mirovel.android.bigpara.view.news.criptopara.CriptoParaNewsFragment;
import com.mirovel.android.bigpara.view.news.expertcomments.ExpertCommentsFragment;
import com.mirovel.android.bigpara.view.news.foreksnews.list.MirovelNewsListFragment;
import com.mirovel.android.bigpara.view.news.twitter.TwitterFragment;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import d.a.a.a.y.text.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsActivity extends NavigationDrawerBaseActivity {

    /**
     * Serves one page per active category. getItemId returns getCategoryKey, so
     * FragmentPagerAdapter names each page fragment after its category rather than its position.
     */
    protected static class NewsPagerAdapter extends FragmentPagerAdapter {

        private AppCore categoryManager;
        private List<BigParaNewsCategory> categories;
        private Map<Long, String> screenNameMap = new HashMap<>();
        /**
         * After each reload, previousIndexByKey maps a category key to that category's position in
         * the full configured list, inactive entries included, and currentIndexByKey holds the
         * mapping from the reload before.
         */
        private Map<Long, Integer> currentIndexByKey = new HashMap<>();
        private Map<Long, Integer> previousIndexByKey = new HashMap<>();


        /**
         * Loads categories at once. setupTabs reloads again after attaching the adapter, which
         * rotates the index maps a second time.
         */
        public NewsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            categories = new ArrayList<>();
            categoryManager = AppCore.create();
            reloadCategories();
        }

        @Override
        public void destroyItem(final ViewGroup container, final int position, final Object object) {
            AppLogger.info("NewsActivityViewPager", "destroyItem: " + position + " - " + object.getClass().getSimpleName());
            super.destroyItem(container, position, object);
        }

        /**
         * FragmentPagerAdapter calls this only when no fragment with this item's tag is attached
         * yet. A category type not listed here yields null.
         */
        @Override
        public Fragment getItem(final int position) {
            AppLogger.info("NewsActivityViewPager", "getItem: " + position);
            BigParaNewsCategory.BigparaNewsCategoryType categoryType = categories.get(position).getCategoryType();
            if (categoryType == BigParaNewsCategory.BigparaNewsCategoryType.BIGPARA) {
                return new BigparaNewsFragment();
            }
            if (categoryType == BigParaNewsCategory.BigparaNewsCategoryType.EXPERT) {
                return new ExpertCommentsFragment();
            }
            if (categoryType == BigParaNewsCategory.BigparaNewsCategoryType.CRIPTOPARA) {
                return new CriptoParaNewsFragment();
            }
            if (categoryType == BigParaNewsCategory.BigparaNewsCategoryType.TWITTER) {
                return TwitterFragment.newInstance(categories.get(position).getTwitterNewsType());
            }
            if (categoryType == BigParaNewsCategory.BigparaNewsCategoryType.MIROVEL) {
                return MirovelNewsListFragment.newInstance(categories.get(position).getNewsType());
            }
            return null;
        }

        @Override
        public long getItemId(final int position) {
            return getCategoryKey(this.categories.get(position));
        }

        @Override
        public int getCount() {
            return this.categories.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return StringUtils.toTurkishUpperCase(this.categories.get(position).getTitle());
        }

        /**
         * Bounds-checked lookup: any position outside the list, such as 5 with three categories,
         * gets a fresh createBigpara category instead of an exception.
         */
        public BigParaNewsCategory getCategory(final int position) {
            if (this.categories != null) {
                if (position >= 0 && position < this.categories.size())
                    return this.categories.get(position);
            }
            return BigParaNewsCategory.createBigpara();
        }

        /**
         * Adds the int hash codes of type and title before widening to long, so the sum can wrap.
         * Enum hash codes are identity-based, so keys hold only within one process, and two
         * categories with the same type and title share a key.
         */
        public long getCategoryKey(final BigParaNewsCategory category) {
            return category.getCategoryType().hashCode() + category.getTitle().hashCode();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        /**
         * Rebuilds categories from the cache, keeping only active entries in list order. For a
         * configured list of A active, B inactive and C active, categories becomes A, C and
         * previousIndexByKey maps A to 0 and C to 2.
         */
        public void reloadCategories() {

            // The old snapshot must move into currentIndexByKey before previousIndexByKey is
            // cleared, or it would be lost.
            this.currentIndexByKey.clear();
            this.currentIndexByKey.putAll(this.previousIndexByKey);
            this.previousIndexByKey.clear();
            this.categories.clear();

            final NewsCategoryList categoryList = this.categoryManager.getConfigCache().getNewsCategoryList();

            for (int i = 0; i < categoryList.getCategories().size(); i++) {
                if (categoryList.getCategories().get(i).isActive()) {
                    this.categories.add(categoryList.getCategories().get(i));
                    this.previousIndexByKey.put(getCategoryKey(categoryList.getCategories().get(i)), i);
                }
            }

            // getItemPosition is not overridden, so fragments already created stay in place. That
            // is why setupTabs builds a new adapter and clears old pages instead of relying on
            // this call alone.
            this.notifyDataSetChanged();
        }

    }

    @BindView(R.id.activityNews_smartTabLayout)
    SmartTabLayout smartTabLayout;

    @BindView(R.id.activityNews_viewPager)
    ViewPager viewPager;

    /**
     * Tab to show and to report in getScreenName. It is set only from the launching intent and
     * from the broadcast, not by page swipes.
     */
    private int tabPageIndex = 0;
    private int navigationPageIndex = NavigationItemType.HABERLER.getIndex();
    private NewsPagerAdapter newsAdapter;
    private AddressRequestManager userSession;
    /**
     * Missing extras default to tab 0 and the HABERLER index. The receiver only moves the pager;
     * the page listener then reselects navigationPageIndex if the page actually changes.
     */
    private final BroadcastReceiver tabReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            tabPageIndex = intent.getIntExtra("intent_extras", 0);
            navigationPageIndex = intent.getIntExtra("navigationPageIndex", NavigationItemType.HABERLER.getIndex());
            AppLogger.debug("receiver", "Got message: " + tabPageIndex);
            viewPager.setCurrentItem(tabPageIndex);
        }
    };

    /**
     * Only the success callback acts: the dialog shows when the response error code is "0" and the
     * manager reports addresses. The other callbacks just log.
     */
    private final AddressRequestCallback addressCallback = new AddressRequestCallback() {
        @Override
        public void onRequestStart(final RequestStartEvent requestStartEvent) {
            AppLogger.debug("CheckAddressHelperCallback", "onStart " + requestStartEvent);
        }

        @Override
        public void onRequestError(final RequestResponse requestResponse) {
            AppLogger.debug("CheckAddressHelperCallback", "onError " + requestResponse);
        }

        @Override
        public void onErrorResponse(final RequestResponse requestResponse, final AddressResponse addressResponse) {
            AppLogger.debug("CheckAddressHelperCallback", "onFail " + requestResponse);
        }

        @Override
        public void onCheckSuccess(final RequestResponse requestResponse, final AddressResponse addressResponse) {
            if (addressResponse.getErrorCode().equals("0") && userSession.hasAddresses()) {
                showAddressDialog();
            }

        }


    };

    @Override
    protected NavigationItemType getNavigationItemType() {
        return NavigationItemType.HABERLER;
    }

    @Override
    protected String getScreenName() {

        // Until setupTabs has created the adapter, a fixed screen name is used.
        if (newsAdapter != null) {
            return newsAdapter.getCategory(tabPageIndex).getAdKey();

        } else {

            return "bp_haberler_bigpara";
        }

    }

    @Override
    protected String getAdCategory() {
        return null;
    }

    @Override
    protected boolean onMenuItemSelected(final MenuItem item) {
        // Request code 3 is not checked on return, because onActivityResult rebuilds tabs for any
        // request and result.
        if (item.getItemId() == R.id.action_editNews) {
            startActivityForResult(new Intent(this, NewsSourceEditActivity.class), 3);
            return true;
        }

        return super.onMenuItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.setupTabs();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // getExtras is used without a null check, so the activity must be launched with extras. A
        // missing key reads as 0, which for the navigation index is the HABERLER index.
        final Bundle bundle = getIntent().getExtras();
        tabPageIndex = bundle.getInt("tab_page_index");

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);

        this.navigationPageIndex = bundle.getInt("navigationPageIndex");
        this.userSession = AddressRequestManager.create(addressCallback);
        setTitle(R.string.HABERLER);
        selectNavigationItem(this.navigationPageIndex);
        this.setupTabs();

        // Keeps one page on each side of the current one alive. The current item is set after
        // setupTabs because the pager needs an adapter before it can move to a position.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setCurrentItem(this.tabPageIndex);
        // getPageName gives the listener each page's ad key. After each page change, the drawer
        // selection is set back to navigationPageIndex.
        viewPager.addOnPageChangeListener(new PagerAdListener(this, getBottomBanner()) {
            @Override
            public void onPageSelected(final int id) {
                super.onPageSelected(id);
                selectNavigationItem(navigationPageIndex);
            }

            @Override
            public String getPageName(int position) {
                return newsAdapter.getCategory(position).getAdKey();
            }
        });

        inflateToolbarMenu(R.menu.menu_news);

        // The address query is sent only when the manager reports hasComponent, and its outcome
        // arrives on addressCallback.
        if (this.userSession.hasComponent()) {
            this.trackMirovelScreen();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

        // Paired with registration in onResume, so tab broadcasts reach the pager only while this
        // screen is in the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tabReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(tabReceiver, new IntentFilter("intent_filter"));
    }

    /**
     * Order matters: old page fragments are removed first, then the new adapter is attached and
     * loaded. The tab view provider is set before setViewPager, which builds the tabs from the
     * adapter's titles.
     */
    private void setupTabs() {
        resetTabs();
        newsAdapter = new NewsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(newsAdapter);
        newsAdapter.reloadCategories();
        smartTabLayout.setCustomTabView(new SmartTabLayout.TabProvider() {
            @Override
            public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
                // Inflated without attaching, since SmartTabLayout adds the returned view itself.
                // The icon shows only for TWITTER categories.
                View customTab = LayoutInflater.from(container.getContext()).inflate(R.layout.layout_custom_smart_tab_news, container, false);

                ((TextView) customTab.findViewById(R.id.layoutCustomSmartTabNews_textView)).setText(newsAdapter.getPageTitle(position));

                if (newsAdapter.getCategory(position).getCategoryType() == BigParaNewsCategory.BigparaNewsCategoryType.TWITTER) {
                    customTab.findViewById(R.id.layoutCustomSmartTabNews_imageView).setVisibility(View.VISIBLE);
                } else {
                    customTab.findViewById(R.id.layoutCustomSmartTabNews_imageView).setVisibility(View.GONE);
                }

                return customTab;
            }
        });
        smartTabLayout.setViewPager(viewPager);

    }

    /**
     * Removes the pages of the previous adapter, so the new one creates its tabs afresh
     */
    private void resetTabs() {
        if (newsAdapter == null) {
            return;
        }
        // Only fragments tagged with FragmentPagerAdapter's "android:switcher:" prefix are
        // removed. Without this, the new adapter would find and reuse old fragments under the same
        // item-id tags.
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.getTag() != null && fragment.getTag().startsWith("android:switcher:")) {
                transaction.remove(fragment);
            }
        }
        // Committed synchronously so the removal is done before the new adapter instantiates
        // pages. State loss is allowed so the commit does not throw if state has already been
        // saved.
        transaction.commitNowAllowingStateLoss();
    }

    private void showAddressDialog() {

        AdressDialog dialog = new AdressDialog(this, R.style.AddressDialogStyle);
        dialog.show();

        // For a 1080-pixel-wide screen, (1080 * 6) / 7 gives 925 in integer division. The size is
        // set after show.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        //set dialog width  6/7 of screen
        dialog.getWindow().setLayout((width * 6) / 7, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private void trackMirovelScreen() {

        // Sends the query built from "mirovel"; the results come back on addressCallback.
        userSession.sendRequest(AddressQuery.of("mirovel"));
    }


}
