/*
 * Hosts a single web view fragment inside the navigation drawer screen. newIntent packs the title,
 * URL, ad category and deep-link flag into extras. onCreate reads them back and copies the URL,
 * title and flag into the fragment's arguments. The fragment's back requests reach onBackPressed
 * through NavigationListener.
 */
package com.mirovel.android.bigpara.view.others;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;

public class SingleWebViewActivity extends NavigationDrawerBaseActivity implements SingleWebViewFragment.NavigationListener {

    /**
     * Start the activity with this intent, because onCreate reads the extras without a null check.
     */
    public static Intent newIntent(Context context, String title, String url, String adCategory, boolean openDeepLinksInBrowser) {
        Intent intent = new Intent(context, SingleWebViewActivity.class);
        intent.putExtra("EXTRAS_TITLE", title);
        intent.putExtra("EXTRAS_URL", url);
        intent.putExtra("EXTRAS_AD_CATEGORY", adCategory);
        intent.putExtra("EXTRAS_OPEN_DEEP_LINKS_IN_BROWSER", openDeepLinksInBrowser);

        return intent;
    }

    @Override
    protected NavigationItemType getNavigationItemType() {
        return NavigationItemType.NONE;
    }

    @Override
    protected String getAdCategory() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            return getIntent().getExtras().getString("EXTRAS_AD_CATEGORY", "bp_");
        } else {
            return "bp_";
        }
    }

    @Override
    protected String getScreenName() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            return getIntent().getExtras().getString("EXTRAS_AD_CATEGORY", "bp_");
        } else {
            return "bp_";
        }
    }

    @Override
    public void onBackRequested() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singlewebview);
        ButterKnife.bind(this);

        initToolbar();

        // getExtras must be non-null here, which newIntent ensures.
        setTitle(getIntent().getExtras().getString("EXTRAS_TITLE"));

        initNavigationDrawer();

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        Fragment fragment = new SingleWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRAS_URL", getIntent().getExtras().getString("EXTRAS_URL"));
        bundle.putString("EXTRAS_TITLE", getIntent().getExtras().getString("EXTRAS_TITLE"));
        // When the flag is absent, deep links default to opening in the browser.
        bundle.putBoolean("EXTRAS_OPEN_DEEP_LINKS_IN_BROWSER", getIntent().getExtras()
                .getBoolean("EXTRAS_OPEN_DEEP_LINKS_IN_BROWSER", true));

        fragment.setArguments(bundle);

        // After recreation the fragment manager restores the earlier fragment, so a new one is
        // added only on first creation. The empty transaction is still committed.
        if (savedInstanceState == null)
            transaction.add(R.id.activitySingleWebView_frameLayout_container, fragment);

        transaction.commit();
    }
}
