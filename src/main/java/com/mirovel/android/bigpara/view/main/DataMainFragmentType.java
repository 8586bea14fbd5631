package com.mirovel.android.bigpara.view.main;

import androidx.fragment.app.Fragment;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.view.main.marketlist.MarketListFragment;
import com.mirovel.android.bigpara.view.main.mypage.MyPageFragment;
import com.mirovel.android.bigpara.view.main.summary.SummaryFragment;

public enum DataMainFragmentType {

    SUMMARY(0, R.string.GUNUN_OZETI, SummaryFragment.class, "bp_bigparam_gununozeti"),
    MARKETS(1, R.string.PIYASALAR, MarketListFragment.class, "bp_bigparam_piyasalar"),
    MY_PAGE(2, R.string.SAYFAM, MyPageFragment.class, "bp_bigparam_sayfam");


    public final int index;

    public final int titleResId;

    public final Class fragmentClass;

    private String adCategory;

    DataMainFragmentType(int index, int titleResId, Class fragmentClass, String adCategory) {
        this.index = index;
        this.titleResId = titleResId;
        this.fragmentClass = fragmentClass;
        this.adCategory = adCategory;
    }

    public static DataMainFragmentType fromIndex(int index) {
        return DataMainFragmentType.values()[index];
    }

    public String getAdCategory() {
        return adCategory;
    }

    public <T extends Fragment> Class<T> getFragmentClass() {
        return fragmentClass;
    }

    public int getIndex() {
        return index;
    }

}
