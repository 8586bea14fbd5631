package com.mirovel.android.core.view.viewpager;

@Deprecated
public interface ViewInPager {

    /**
     * Called when the page leaves view; onShowInPager(true) lets it run again.
     */
    void onHideInPager();

    //onHideInPager evt çalıştırılmışsa tekrar çalışması için reset kısmında bu parametre gönderilir.
    //view yeniden resetlensin isteniyorsa true gönderilmelidir
    void onShowInPager(boolean reset);
}
