/*
 * Shows a swipeable pager of expert-comment detail pages, one page per id in the list passed in
 * the launching intent. onCreate binds the views and sets up the drawer. It then reads the id
 * list, the opened article id and the title from the extras, and starts the pager on that id's
 * position. The inner adapter builds each page on demand from the commentIds list. The page
 * fragments call back into goToPreviousPage and goToNextPage to move the pager one step.
 */
package com.mirovel.android.bigpara.view.news.expertcomments.detail;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import core.CoreSdk;

import java.util.ArrayList;

/**
 * Inner Activity which having multiple DetailFragment
 * Shows a pageViewer with ExpertCommentDetailFragments
 */

public class ExpertCommentDetailActivity extends NavigationDrawerBaseActivity implements ExpertCommentDetailFragment.OnChangePageButtonClickListener {

    /**
     * Selects which navigation drawer entry the base activity treats as current for this screen.
     */
    @Override
    protected NavigationItemType getNavigationItemType() {
        return NavigationItemType.UZMAN_YORUMLARI;
    }

    /**
     * Builds pages on demand from commentIds, so the list must be filled before the adapter is set
     * in onCreate. Being a state adapter, pages far from the current one can be dropped and later
     * rebuilt from their saved state.
     */
    private class ExpertCommentPagerAdapter extends FragmentStatePagerAdapter {

        public ExpertCommentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page receives the comment id at its position plus the position itself.
            return ExpertCommentDetailFragment.newInstance(commentIds.get(position), position);
        }

        @Override
        public int getCount() {
            return commentIds.size();
        }
    }

    @BindView(R.id.activityExpertCommentDetail_viewPager)
    ViewPager viewPager;
    /**
     * Comment ids in pager order, taken from the intent extras.
     */
    private ArrayList<Integer> commentIds;
    private ExpertCommentPagerAdapter pagerAdapter;
    private int articleId = 0;
    private int initialPage = 0;


    /**
     * Asking for a page before the first or after the last gives an index outside the adapter
     * range; ViewPager clamps it, so the pager stays where it is.
     */
    @Override
    public void goToPreviousPage() {
        int currentPage = viewPager.getCurrentItem();
        viewPager.setCurrentItem(currentPage - 1);
    }

    @Override
    public void goToNextPage() {
        int currentPage = viewPager.getCurrentItem();
        viewPager.setCurrentItem(currentPage + 1);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_expert_comment_detail);
        ButterKnife.bind(this);
        initNavigationDrawer();
        Bundle extrasFromBundle = getIntent().getExtras();

        if (extrasFromBundle != null) {
            this.fromNotification = extrasFromBundle.getBoolean("EXTRAS_FROM_NOTIFICATION", false);
            this.commentIds = extrasFromBundle.getIntegerArrayList("expert_comment_list");
            articleId = extrasFromBundle.getInt("article_id");
            // indexOf gives -1 when the opened id is not in the list; for example list [11, 42,
            // 57] with id 42 gives page 1.
            initialPage = this.commentIds.indexOf(articleId);
            String title = extrasFromBundle.getString("BUNDLE_TITLE");
            setTitle(title);
            int selectedPageIndex = initialPage;
            // Records the start index in the shared key-value store under this key for code that
            // reads it elsewhere.
            CoreSdk.getKeyValueStore().put(Integer.class, "SHARE_SELECTED_PAGE_INDEX", selectedPageIndex);

        }

        pagerAdapter = new ExpertCommentPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Called after setAdapter because ViewPager checks the index against the adapter's count.
        viewPager.setCurrentItem(initialPage);

    }


    @Override
    protected String getScreenName() {
        return "bp_haberler_haberdetay";
    }

    @Override
    protected String getAdCategory() {
        return null;
    }



}
