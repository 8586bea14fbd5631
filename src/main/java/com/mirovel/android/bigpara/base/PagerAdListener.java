/*
 * Page-change listener for a ViewPager. Each time a page is selected, it asks the subclass for
 * that page's name, reloads the given banner ad view for that name and passes the name to
 * AdManager for an interstitial. Scroll callbacks do nothing.
 */
package com.mirovel.android.bigpara.base;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.mirovel.android.bigpara.utils.AdManager;
import com.mirovel.android.bigpara.utils.views.HideablePublisherAdView;

public abstract class PagerAdListener implements ViewPager.OnPageChangeListener {

    private Context context;
    private HideablePublisherAdView adView;

    public PagerAdListener(Context context, HideablePublisherAdView adView) {
        this.context = context;
        this.adView = adView;
    }

    /**
     * The returned name is the key for both the banner and the interstitial.
     */
    public abstract String getPageName(int position);

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        String pageName = getPageName(position);
        adView.loadForPage(pageName);
        AdManager.showInterstitialAd(context, pageName);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
