/*
 * Hosts the tools screen as a tab strip over a ViewPager, with one page per ToolsFragmentType,
 * opening on the tab and drawer entry given in the launch extras. A page-change listener keeps
 * tabIndex, which also picks the ad category, in step with the settled page. The same listener
 * highlights the matching drawer entry and sends a local broadcast when the calendar tab is
 * reached. While the activity is resumed, a local receiver can switch tabs. On creation an address
 * check may be sent, and a successful reply with addresses shows a dialog.
 */
package com.mirovel.android.bigpara.view.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.checkaddress.request.AddressQuery;
import com.mirovel.android.bigpara.checkaddress.request.AddressRequestCallback;
import com.mirovel.android.bigpara.checkaddress.request.AddressRequestManager;
import com.mirovel.android.bigpara.checkaddress.request.AddressResponse;
import com.mirovel.android.bigpara.utils.views.AdressDialog;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.bigpara.view.tools.exchange.ExchangeCalculationFragment;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class ToolsActivity extends NavigationDrawerBaseActivity {

    @BindView(R.id.activityTools_smartTabLayout)
    SmartTabLayout smartTabLayout;
    @BindView(R.id.activityTools_viewPager)
    ViewPager viewPager;

    /**
     * The page the pager last settled on. It starts from the launch extra and is updated by the
     * scroll listener and the receiver.
     */
    private int tabIndex = 0;
    private int navigationPageIndex = NavigationItemType.ARACLAR.getIndex();
    private AddressRequestManager addressHelper;
    /**
     * True until the first calendar broadcast, so the first scroll callback that reports the
     * calendar page triggers one.
     */
    private boolean calendarPending = true;

    private void requestAddressCheck() {
        addressHelper.sendRequest(AddressQuery.of("mirovel"));
    }

    private BroadcastReceiver tabSwitchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Missing extras default to the first tab and the tools drawer entry. setCurrentItem
            // then drives the same page-change callbacks as a swipe.
            tabIndex = intent.getIntExtra("intent_extras", 0);
            navigationPageIndex = intent.getIntExtra("navigationPageIndex", NavigationItemType.ARACLAR.getIndex());
            AppLogger.debug("receiver", "Got message: " + tabIndex);
            viewPager.setCurrentItem(tabIndex);

        }
    };

    @Override
    protected NavigationItemType getNavigationItemType() {
        return NavigationItemType.ARACLAR;
    }

    @Override
    protected String getAdCategory() {
        // fromIndex indexes the enum by position, so tabIndex must be in the range 0 to 3.
        return ToolsFragmentType.fromIndex(tabIndex).getAdCategory();
    }

    private void openEconomicCalendar() {
        Intent intent = new Intent("INTENT_ECALENDAR");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final Bundle bundle = getIntent().getExtras();
        // Read before super.onCreate, so getAdCategory sees the requested tab instead of 0 if it
        // is used during base setup. getExtras must not be null here, and a missing key yields 0.
        tabIndex = bundle.getInt("tab_page_index");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_tools);
        ButterKnife.bind(this);

        addressHelper = AddressRequestManager.create(addressCallback);

        navigationPageIndex = bundle.getInt("navigationPageIndex");

        setTitle(R.string.ARACLAR);
        selectNavigationItem(navigationPageIndex);

        FragmentPagerItems pages = new FragmentPagerItems(this);
        // Pages are added in enum order, so a pager position equals the enum's ordinal, which
        // fromIndex and getTitleResIdAt rely on.
        for (ToolsFragmentType type : ToolsFragmentType.values()) {
            // Both currency tabs use ExchangeCalculationFragment; only the gold tab passes a type
            // argument, and the currency tab passes none.
            if (ToolsFragmentType.ALTIN_HESAPLAYICI.equals(type)) {
                Bundle b = new Bundle();
                b.putSerializable("ExchangeCalculationFragment_BUNDLE_TYPE", ExchangeCalculationFragment.Type.GOLD);
                pages.add(FragmentPagerItem.of(getString(type.titleResId), type.<Fragment>getFragmentClass(), b));
            } else {
                pages.add(FragmentPagerItem.of(getString(type.titleResId), type.<Fragment>getFragmentClass()));
            }
        }
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);

        viewPager.setAdapter(adapter);
        smartTabLayout.setViewPager(viewPager);
        AppLogger.info("Information", "index: " + tabIndex);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float posOffset, int posOffsetPixels) {
                // Example: from tab 2, a swipe to the calendar ends with a callback of pos 3 and
                // zero offsets. tabIndex is still 2, so the broadcast is sent; then tabIndex
                // becomes 3, and later settled callbacks at 3 do not repeat it.
                AppLogger.info("ToolsActivity", "onPageScrolled: " + pos + " - " + posOffset + " - " + posOffsetPixels);
                // Notify the calendar tab the first time it is reached, or when the pager settles on it from another tab
                if ((calendarPending && pos == ToolsFragmentType.EKONOMIK_TAKVIM.getIndex())
                        || (tabIndex != pos
                        && posOffset == 0
                        && posOffsetPixels == 0
                        && ToolsFragmentType.EKONOMIK_TAKVIM.getIndex() == pos)) {
                    openEconomicCalendar();
                    calendarPending = false;
                }
                // Updated after the calendar check because that check compares against the
                // previous tab; swapping the order would stop the broadcast on settling.
                if (posOffset == 0 && posOffsetPixels == 0){
                    tabIndex = pos;
                }
            }

            @Override
            public void onPageSelected(int pos) {
                AppLogger.info("ToolsActivity", "pos: " + pos);
                onTabSelected();

                // Looks up the drawer index from the title resource of the tab at pos, so the
                // drawer highlight follows swipes.
                navigationPageIndex = NavigationItemType.getIndexByDisplayName(ToolsFragmentType.getTitleResIdAt(pos));

                selectNavigationItem(navigationPageIndex);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Called after the listener is attached, so moving to the start tab passes through it.
        viewPager.setCurrentItem(tabIndex);

        if (addressHelper.hasComponent()) {
            requestAddressCheck();
        }
    }

    private AddressRequestCallback addressCallback = new AddressRequestCallback() {
        @Override
        public void onRequestStart(RequestStartEvent requestStartEvent) {
            AppLogger.debug("CheckAddressHelperCallback", "onStart " + requestStartEvent);
        }

        @Override
        public void onRequestError(RequestResponse requestResponse) {
            AppLogger.debug("CheckAddressHelperCallback", "onError " + requestResponse);
        }

        @Override
        public void onErrorResponse(RequestResponse requestResponse, AddressResponse addressResponse) {
            AppLogger.debug("CheckAddressHelperCallback", "onFail " + requestResponse);
        }

        @Override
        public void onCheckSuccess(RequestResponse requestResponse, AddressResponse addressResponse) {
            // Only a success with error code "0" and stored addresses shows the dialog; the other
            // callbacks only log.
            if (addressResponse.getErrorCode().equals("0") && addressHelper.hasAddresses()) {
                showAddressDialog();
            }
        }
    };

    private void showAddressDialog() {
        AdressDialog dialog = new AdressDialog(this, R.style.AddressDialogStyle);
        dialog.show();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;
        // The dialog width is six sevenths of the screen, and multiplying first keeps precision.
        // For example, 1080 px gives 6480 / 7 = 925 rather than 154 * 6 = 924.
        dialog.getWindow().setLayout((6 * width) / 7, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with registration in onResume, so tab-switch broadcasts are handled only while
        // the activity is in the foreground.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(tabSwitchReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(this).registerReceiver(tabSwitchReceiver, new IntentFilter("intent_filter"));
    }

    @Override
    protected String getScreenName() {
        return null;
    }
}
