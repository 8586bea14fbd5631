/*
 * Hosts the market list fragment and passes it the flag saying whether it was opened from the
 * alarm list, so the fragment can send a tapped market to the right search screen. It closes with
 * RESULT_FIRST_USER either when the toolbar's OK item is tapped or when a screen it started
 * returns RESULT_OK, which lets the edit screen that launched it close too.
 */
package com.mirovel.android.bigpara.view.main.mypage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;

public class MyPageAddMarketListActivity extends NavigationDrawerBaseActivity {

    /**
     * Read from the launch extras; stays false when no extras were supplied.
     */
    private boolean isFromAlarmList;

    @Override
    protected NavigationItemType getNavigationItemType() {
        return NavigationItemType.SAYFAM;
    }

    @Override
    protected String getScreenName() {
        return "";
    }

    @Override
    protected String getAdCategory() {
        return "";
    }

    public void finishWithResult() {
        // RESULT_FIRST_USER, not RESULT_OK, is the code the edit screen checks before closing
        // itself.
        setResult(Activity.RESULT_FIRST_USER);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, such as a cancelled search, leaves this screen open so another market
        // can be picked.
        if (resultCode == Activity.RESULT_OK) {
            finishWithResult();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        initToolbar();
        setTitle(getString(R.string.PIYASA_SEC));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isFromAlarmList = bundle.getBoolean("BUNDLE_IS_FROM_ALARM_LIST");
        }

        // Only on a fresh start; after recreation the fragment manager restores the existing
        // fragment, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = MyPageAddMarketListFragment.newInstance();
            Bundle fragmentBundle = new Bundle();
            fragmentBundle.putBoolean("BUNDLE_IS_FROM_ALARM_LIST", isFromAlarmList);
            fragment.setArguments(fragmentBundle);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.activityFragmentContainer_frameLayout_container, fragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
        inflateToolbarMenu(R.menu.menu_my_page_edit_markets);
        getToolbar().setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_ok:
                        finishWithResult();
                        return true;
                    default:
                        break;
                }
                    return false;
            }
        });
    }
}
