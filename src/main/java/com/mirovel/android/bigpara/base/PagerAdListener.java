package com.mirovel.android.bigpara.base;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import com.mirovel.android.bigpara.utils.AdManager;
import com.mirovel.android.bigpara.utils.views.HideablePublisherAdView;

public abstract class PagerAdListener implements ViewPager.j {

    private Context context;
    private HideablePublisherAdView adView;

    public PagerAdListener(Context context, HideablePublisherAdView adView) {
        this.context = context;
        this.adView = adView;
    }

    public abstract String getPageName(int position);

    @Override
    public void a(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void c(int position) {
        String pageName = getPageName(position);
        adView.loadForPage(pageName);
        AdManager.showInterstitialAd(context, pageName);
    }

    @Override
    public void b(int state) {

    }
}
