package com.mirovel.android.bigpara.view.news.foreksnews.detail;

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
import com.mirovel.android.core.modulesportal.news3.model.News3Entity;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

public class MirovelNewsDetailActivity extends NavigationDrawerBaseActivity implements MirovelNewsDetailFragment.FragmentChangeListener {

    @BindView(R.id.activityNewsDetail_viewPager)
    ViewPager viewPager;
    private NewsDetailPagerAdapter pagerAdapter;
    private List<News3Entity> newsList;
    private int currentIndex;

    @Override
    protected String getScreenName() {
        return "bp_haberler_haberdetay";
    }

    @Override
    protected NavigationItemType getNavigationItemType() {
        return NavigationItemType.HABERLER;
    }

    @Override
    protected String getAdCategory() {
        return null;
    }

    @Override
    public void onNextPage() {
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    @Override
    public void onPreviousPage() {
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    @Override
    public void onBackPressed() {
        if (pagerAdapter.getCurrentFragment() == null || !pagerAdapter.getCurrentFragment().onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Bundle extra = getIntent().getExtras();
        fromNotification = extra.getBoolean("EXTRAS_FROM_NOTIFICATION", false);

        List<News3Entity> items = Parcels.unwrap(extra.getParcelable("newslist"));
        newsList = items != null ? items : new ArrayList<News3Entity>();
        currentIndex = extra.getInt("forekscurrentNewsDetailIDpos", 0);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);

        setTitle(extra.getString("EXTRAS_TITLE"));

        pagerAdapter = new NewsDetailPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        viewPager.addOnPageChangeListener(new PagerAdListener(MirovelNewsDetailActivity.this, getBottomBanner()) {
            @Override
            public String getPageName(int position) {
                return getScreenName();
            }
        });

        viewPager.setCurrentItem(currentIndex);
    }

    private class NewsDetailPagerAdapter extends FragmentStatePagerAdapter {
        private MirovelNewsDetailFragment currentFragment;

        public NewsDetailPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return MirovelNewsDetailFragment.newInstance(newsList.get(position), position, newsList.size());
        }

        public MirovelNewsDetailFragment getCurrentFragment() {
            return currentFragment;
        }

        @Override
        public int getCount() {
            return newsList.size();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            currentFragment = (MirovelNewsDetailFragment) object;
        }
    }
}
