/*
 * Describes each entry of the navigation drawer: its position index, the string shown for it, the
 * title string of its group, the drawer text view that represents it and whether it heads a group.
 * Lookups go back to a constant or its index from either a clicked text view id or a display-name
 * string. Entries are declared in groups, each one header followed by its children.
 */
package com.mirovel.android.bigpara.view.navigation;

import android.content.Context;

import com.mirovel.android.bigpara.R;

public enum NavigationItemType {
    /**
     * Arguments are index, display-name string, title string, drawer text view id and header flag
     * (1 for a group head, 0 otherwise). Index runs from 0 to 21 in declaration order, so it
     * equals ordinal().
     */
    HABERLER(0, R.string.HABERLER, R.string.HABERLER, R.id.layoutNavigationDrawer_textView_newsMain, 1),
    BIGPARA(1, R.string.BIGPARA, R.string.HABERLER, R.id.layoutNavigationDrawer_textView_newsBigpara, 0),
    TUM_HABERLER(2, R.string.TUM_HABERLER, R.string.HABERLER, R.id.layoutNavigationDrawer_textView_newsMirovel, 0),
    UZMAN_YORUMLARI(3, R.string.UZMAN_YORUMLARI, R.string.HABERLER, R.id.layoutNavigationDrawer_textView_newsExpert, 0),

    AL_SAT(4, R.string.AK_YATIRIM, R.string.AK_YATIRIM, R.id.layoutNavigationDrawer_textView_buySellMain, 1),
    PORTFOY(5, R.string.PORTFOY, R.string.AL_SAT, R.id.layoutNavigationDrawer_textView_buySellPortfoy, 0),
    AL_SAT_EMRI(6, R.string.AL_SAT_EMRI, R.string.AL_SAT, R.id.layoutNavigationDrawer_textView_buySellOrder, 0),
    GUNLUK_ISLEMLER(7, R.string.GUNLUK_ISLEMLER, R.string.AL_SAT, R.id.layoutNavigationDrawer_textView_buySellDailyOrders, 0),

    BIGPARAM(8, R.string.BIGPARAM, R.string.BIGPARAM, R.id.layoutNavigationDrawer_textView_dataMain, 1),
    GUNUN_OZETI(9, R.string.GUNUN_OZETI, R.string.BIGPARAM, R.id.layoutNavigationDrawer_textView_dataSummary, 0),
    PIYASALAR(10, R.string.PIYASALAR, R.string.BIGPARAM, R.id.layoutNavigationDrawer_textView_dataMarket, 0),
    SAYFAM(11, R.string.SAYFAM, R.string.BIGPARAM, R.id.layoutNavigationDrawer_textView_dataMyPage, 0),

    ARACLAR(12, R.string.ARACLAR, R.string.ARACLAR, R.id.layoutNavigationDrawer_textView_toolsMain, 1),
    KREDI_HESAPLAMA(13, R.string.KREDI_HESAPLAMA, R.string.ARACLAR, R.id.layoutNavigationDrawer_textView_toolsCredit, 0),
    DOVIZ_CEVIRICI(14, R.string.DOVIZ_CEVIRICI, R.string.ARACLAR, R.id.layoutNavigationDrawer_textView_toolsCurrencyConverter, 0),
    ALTIN_HESAPLAYICI(15, R.string.ALTIN_HESAPLAYICI, R.string.ARACLAR, R.id.layoutNavigationDrawer_textView_toolsGoldCurrencyConverter, 0),
    ANALIZLER(16, R.string.ANALIZLER, R.string.ARACLAR, R.id.layoutNavigationDrawer_textView_toolsAnalysis, 0),
    EKONOMIK_TAKVIM(17, R.string.EKONOMIK_TAKVIM, R.string.ARACLAR, R.id.layoutNavigationDrawer_textView_toolsEcomonicCalendar, 0),

    HESABIM(18, R.string.HESABIM, R.string.HESABIM, R.id.layoutNavigationDrawer_textView_user, 1),
    HAKKIMIZDA(19, R.string.HAKKIMIZDA, R.string.HAKKIMIZDA, R.id.layoutNavigationDrawer_textView_about, 1),
    /**
     * SPONSOR and NONE use 0 for both strings, and NONE also uses 0 for its text view id. So
     * fromTextViewResourceId(0) yields NONE, and getIndexByDisplayName(0) yields 20 because
     * SPONSOR is found first.
     */
    SPONSOR(20, 0, 0, R.id.layoutNavigationDrawer_textView_sponsor, 0),
    NONE(21, 0, 0, 0, 0);

    private int displayNameResource;
    private int index;
    private int isHeader;
    private int titleResourceId;
    private int textViewResourceId;

    NavigationItemType(int index, final int displayNameResource, final int titleResourceId, final int textViewResourceId, final int isHeader) {
        this.setIndex(index);
        this.setDisplayNameResource(displayNameResource);
        this.setHeader(isHeader);
        this.setTitleResourceId(titleResourceId);
        this.textViewResourceId = textViewResourceId;
    }

    /**
     * Scans in declaration order and returns the first match. An id that matches no constant falls
     * back to the first constant, HABERLER, rather than failing.
     */
    public static NavigationItemType fromTextViewResourceId(int textViewResourceId) {

        for (int i = 0; i < NavigationItemType.values().length; i++) {
            if (NavigationItemType.values()[i].getTextViewResourceId() == textViewResourceId) {
                return NavigationItemType.values()[i];
            }
        }
        return NavigationItemType.values()[0];
    }

    /**
     * Unlike the text view lookup, an unmatched string resource throws IllegalArgumentException
     * instead of falling back.
     */
    public static int getIndexByDisplayName(final int displayNameResource) {
        for (NavigationItemType item : NavigationItemType.values()) {
            if (displayNameResource == item.getDisplayNameResource())
                return item.getIndex();
        }

        throw new IllegalArgumentException();
    }

    public int getDisplayNameResource() {
        return this.displayNameResource;
    }

    public int getIndex() {
        return this.index;
    }

    public int getTextViewResourceId() {
        return textViewResourceId;
    }

    /**
     * Looks up the group title, not the item's own name; BIGPARA, for example, resolves
     * R.string.HABERLER.
     */
    public String getTitle(final Context context) {
        return context.getString(this.titleResourceId);
    }

    /**
     * Each constant is a single shared instance, so these setters change it for the whole process,
     * not just for one screen.
     */
    public void setDisplayNameResource(int displayNameResource) {
        this.displayNameResource = displayNameResource;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setHeader(final int isHeader) {
        this.isHeader = isHeader;
    }

    public void setTitleResourceId(final int titleResourceId) {
        this.titleResourceId = titleResourceId;
    }

}
