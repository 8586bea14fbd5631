package com.mirovel.android.bigpara.view.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.core.base.AppLogger;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * Home screen "BİGPARAM": the day's summary, the markets and the user's own page as tabs
 */
public class DataMainActivity extends NavigationDrawerBaseActivity {

    public interface AppearanceListener {
        void onAppearanceChanged();
    }

    SmartTabLayout smartTabLayout;
    ViewPager viewPager;

    private int tabIndex = DataMainFragmentType.SUMMARY.getIndex();
    private int navigationPageIndex = NavigationItemType.BIGPARAM.getIndex();
    private AppearanceListener appearanceListener;

    private BroadcastReceiver tabSwitchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            tabIndex = intent.getIntExtra("intent_extras", 0);
            navigationPageIndex = intent.getIntExtra("navigationPageIndex", NavigationItemType.BIGPARAM.getIndex());
            AppLogger.debug("receiver", "Got message: " + tabIndex);
            viewPager.setCurrentItem(tabIndex);
            selectNavigationItem(navigationPageIndex);
        }
    };

    @Override
    protected NavigationItemType getNavigationItemType() {
        return NavigationItemType.BIGPARAM;
    }

    @Override
    protected String getAdCategory() {
        return DataMainFragmentType.fromIndex(tabIndex).getAdCategory();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            tabIndex = bundle.getInt("tab_page_index", DataMainFragmentType.SUMMARY.getIndex());
            navigationPageIndex = bundle.getInt("navigationPageIndex", NavigationItemType.BIGPARAM.getIndex());
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_data_main);
        smartTabLayout = findViewById(R.id.activityDataMain_smartTabLayout);
        viewPager = findViewById(R.id.activityDataMain_viewPager);

        setTitle(R.string.BIGPARAM);
        selectNavigationItem(navigationPageIndex);
        inflateToolbarMenu(R.menu.menu_market_list);

        FragmentPagerItems pages = new FragmentPagerItems(this);
        for (DataMainFragmentType type : DataMainFragmentType.values()) {
            pages.add(FragmentPagerItem.of(getString(type.titleResId), type.<Fragment>getFragmentClass()));
        }
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(DataMainFragmentType.values().length - 1);
        smartTabLayout.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabIndex = position;
                // The appearance switch belongs to My Page, which shows it again once the user is logged in
                if (position != DataMainFragmentType.MY_PAGE.getIndex()) {
                    setMenuItemVisible(R.id.action_appearence, false);
                }
                navigationPageIndex = NavigationItemType.getIndexByDisplayName(DataMainFragmentType.fromIndex(position).titleResId);
                selectNavigationItem(navigationPageIndex);
                onTabSelected();
            }
        });

        setMenuItemVisible(R.id.action_appearence, false);
        viewPager.setCurrentItem(tabIndex);
    }

    @Override
    protected boolean onMenuItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_appearence) {
            if (appearanceListener != null) {
                appearanceListener.onAppearanceChanged();
            }
            return true;
        }
        return super.onMenuItemSelected(item);
    }

    public void setAppearanceListener(AppearanceListener appearanceListener) {
        this.appearanceListener = appearanceListener;
    }

    @Override
    protected void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tabSwitchReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(tabSwitchReceiver, new IntentFilter("intent_filter"));
    }
}
