package com.mirovel.android.bigpara.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.core.AppCore;
import com.mirovel.android.bigpara.core.PreferencesStore;
import com.mirovel.android.bigpara.model.news.common.BigParaNewsCategory;
import com.mirovel.android.bigpara.search.SymbolSearchPresenter;
import com.mirovel.android.bigpara.utils.views.BigparaToolbar;
import com.mirovel.android.bigpara.utils.views.HideablePublisherAdView;
import com.mirovel.android.bigpara.utils.views.TouchRelativeLayout;
import com.mirovel.android.bigpara.utils.views.searchbox.SearchBox;
import com.mirovel.android.bigpara.utils.views.searchbox.SearchOption;
import com.mirovel.android.bigpara.view.alarm.AlarmListActivity;
import com.mirovel.android.bigpara.view.license.BuyLicenseActivity;
import com.mirovel.android.bigpara.view.main.DataMainActivity;
import com.mirovel.android.bigpara.view.main.DataMainFragmentType;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaActivity;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaFragment;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.bigpara.view.news.NewsActivity;
import com.mirovel.android.bigpara.view.others.AboutActivity;
import com.mirovel.android.bigpara.view.others.HurpassAccountActivity;
import com.mirovel.android.bigpara.view.others.LoginActivity;
import com.mirovel.android.bigpara.view.search.SymbolSearchListener;
import com.mirovel.android.bigpara.view.sponsor.SponsorActivity;
import com.mirovel.android.bigpara.view.sponsor.SponsorTextView;
import com.mirovel.android.bigpara.view.tools.ToolsActivity;
import com.mirovel.android.bigpara.view.tools.ToolsFragmentType;
import com.mirovel.android.bigpara.view.tools.credit.CreditCalculationActivity;
import com.mirovel.android.core.base.AppLogger;
import d.a.a.a.y.text.StringUtils;

import java.util.List;
import java.util.Locale;

/**
 * Frame of the app's screens: the action bar with the symbol search, the navigation drawer built from
 * {@link NavigationItemType}, the screen's own content and the bottom banner.
 * A screen calls setContentView with its own layout; the frame puts it into its main container.
 */
public abstract class NavigationDrawerBaseActivity extends BaseActivity {

    BaseActivityViewHolder baseViewHolder;
    NavigationViewHolder navigationViewHolder;

    private ActionBarDrawerToggle drawerToggle;
    private SymbolSearchPresenter searchPresenter;
    private int selectedNavigationIndex = -1;
    private boolean toolbarInitialized;

    /**
     * Set by the screens a notification opens: going back from them leads to the home screen
     */
    protected boolean fromNotification;

    class BaseActivityViewHolder {
        DrawerLayout drawerLayout;
        TouchRelativeLayout touchRelativeLayout_windowContainer;
        FrameLayout frameLayout_mainContainer;
        FrameLayout frameLayout_emptyContainer;
        FrameLayout frameLayout_toolbarContainer;
        FrameLayout frameLayout_drawerContainer;
        SearchBox searchBox;
        View view_shadow;
        HideablePublisherAdView bottomBanner;
        BigparaToolbar bigparaToolbar;

        BaseActivityViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        void onViewShadowClick() {
            searchBox.close();
        }
    }

    class NavigationViewHolder {
        SponsorTextView sponsorTextView;
        LinearLayout linearLayout_menuContainer;
        TextView newsBigpara;
        TextView newsMirovel;
        TextView newsExpert;

        NavigationViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        void onClickNewsMain(View view) {
            baseViewHolder.drawerLayout.closeDrawer(GravityCompat.START);
            openNavigationItem(NavigationItemType.fromTextViewResourceId(view.getId()));
        }
    }

    // Hooks of the screens

    protected NavigationItemType getNavigationItemType() {
        return NavigationItemType.NONE;
    }

    /**
     * Name of the screen for the analytics, null for none
     */
    protected String getScreenName() {
        return null;
    }

    /**
     * Category of the screen's banner
     */
    protected String getAdCategory() {
        return getScreenName();
    }

    /**
     * Items of the screen's own toolbar menu
     */
    protected boolean onMenuItemSelected(MenuItem item) {
        return false;
    }

    /**
     * The toolbar's back arrow; the default goes back
     */
    public void onBackRequested() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (selectedNavigationIndex < 0) {
            selectedNavigationIndex = getNavigationItemType().getIndex();
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(R.layout.activity_navigation_drawer_base);
        baseViewHolder = new BaseActivityViewHolder(getWindow().getDecorView());
        getLayoutInflater().inflate(layoutResID, baseViewHolder.frameLayout_mainContainer, true);
        initToolbar();
        initNavigationDrawer();
        baseViewHolder.bottomBanner.loadForPage(getAdCategory());
    }

    @Override
    protected void onResume() {
        super.onResume();
        String screenName = getScreenName();
        if (screenName != null) {
            AppLogger.screenEvent(screenName);
        }
        updateDrawer();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (getToolbar() != null) {
            getToolbar().setTitle(title);
        }
    }

    @Override
    public void onBackPressed() {
        if (baseViewHolder != null && baseViewHolder.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            baseViewHolder.drawerLayout.closeDrawer(GravityCompat.START);
        } else if (baseViewHolder != null && baseViewHolder.searchBox.getVisibility() == View.VISIBLE) {
            baseViewHolder.searchBox.close();
        } else if (fromNotification && isTaskRoot()) {
            Intent intent = new Intent(this, DataMainActivity.class);
            intent.putExtra("tab_page_index", DataMainFragmentType.SUMMARY.getIndex());
            intent.putExtra("navigationPageIndex", NavigationItemType.BIGPARAM.getIndex());
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    // Toolbar

    public BigparaToolbar getToolbar() {
        return baseViewHolder == null ? null : baseViewHolder.bigparaToolbar;
    }

    /**
     * Title, search action and menu clicks of the toolbar
     */
    protected void initToolbar() {
        BigparaToolbar toolbar = getToolbar();
        if (toolbar == null) {
            return;
        }
        toolbar.setTitle(getTitle());
        addSearchAction(toolbar.getMenu());
        if (toolbarInitialized) {
            // a screen may have put its own menu listener in place since
            return;
        }
        toolbarInitialized = true;
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.navigationDrawerBase_menuItem_search) {
                    openSearch();
                    return true;
                }
                return onMenuItemSelected(item);
            }
        });
    }

    /**
     * Puts the screen's menu into the toolbar, after the search action
     */
    protected void inflateToolbarMenu(int menuResId) {
        Menu menu = getToolbar().getMenu();
        menu.clear();
        addSearchAction(menu);
        getToolbar().inflateMenu(menuResId);
    }

    private void addSearchAction(Menu menu) {
        if (menu.findItem(R.id.navigationDrawerBase_menuItem_search) == null) {
            menu.add(Menu.NONE, R.id.navigationDrawerBase_menuItem_search, Menu.NONE, R.string.navigationDrawerBase_search)
                    .setIcon(android.R.drawable.ic_menu_search)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    /**
     * Leaves only the title in the toolbar
     */
    protected void hideToolbarContent() {
        getToolbar().getMenu().clear();
    }

    public void setMenuItemVisible(int itemId, boolean visible) {
        MenuItem item = getToolbar() == null ? null : getToolbar().getMenu().findItem(itemId);
        if (item != null) {
            item.setVisible(visible);
        }
    }

    protected void setMenuItemIcon(int itemId, int iconResId) {
        MenuItem item = getToolbar() == null ? null : getToolbar().getMenu().findItem(itemId);
        if (item != null) {
            item.setIcon(iconResId);
        }
    }

    /**
     * The toolbar's navigation button opens the drawer
     */
    protected void showDrawerToggle() {
        if (drawerToggle != null) {
            drawerToggle.setDrawerIndicatorEnabled(true);
            drawerToggle.syncState();
        }
        baseViewHolder.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    /**
     * The toolbar's navigation button goes back; the drawer stays closed
     */
    protected void showBackButton() {
        if (drawerToggle != null) {
            drawerToggle.setDrawerIndicatorEnabled(false);
        }
        getToolbar().setNavigationIcon(R.drawable.icon_top_back_white);
        getToolbar().setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackRequested();
            }
        });
        baseViewHolder.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    // Search

    private void openSearch() {
        final SearchBox searchBox = baseViewHolder.searchBox;
        if (searchPresenter == null) {
            searchPresenter = SymbolSearchPresenter.create(new SymbolSearchListener() {
                @Override
                public void setItems(List<SearchOption> list) {
                    searchBox.setResults(list);
                }
            });
        }
        searchBox.setActivity(this);
        searchBox.setSearchListener(new SearchBox.SearchListener() {
            @Override
            public void onSearchOpened() {
                baseViewHolder.view_shadow.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSearchClosed() {
                baseViewHolder.view_shadow.setVisibility(View.GONE);
            }

            @Override
            public void onQueryChanged(String s) {
                if (s.length() == 0) {
                    searchBox.setResults(searchPresenter.getRecentSearchItems());
                } else {
                    searchPresenter.search(s);
                }
            }

            @Override
            public void onQuerySubmitted(String query) {
                openSymbol(query);
            }

            @Override
            public void onClearRequested() {
                searchBox.setResults(searchPresenter.getRecentSearchItems());
            }
        });
        searchBox.setVisibility(View.VISIBLE);
        baseViewHolder.view_shadow.setVisibility(View.VISIBLE);
        searchBox.setResults(searchPresenter.getRecentSearchItems());
        searchBox.open(true);
    }

    private void openSymbol(String symbolCode) {
        if (symbolCode == null || symbolCode.trim().length() == 0) {
            return;
        }
        String code = symbolCode.trim().toUpperCase(Locale.ROOT);
        searchPresenter.saveSearch(code);
        Intent intent = new Intent(this, RalriRaActivity.class);
        intent.putExtra(RalriRaFragment.SYMBOL_CODE_ARG_KEY, code);
        startActivity(intent);
    }

    // Navigation drawer

    /**
     * Drawer of the screen: its menu, its toggle in the toolbar and the selected item
     */
    protected void initNavigationDrawer() {
        if (baseViewHolder == null) {
            return;
        }
        if (navigationViewHolder == null) {
            navigationViewHolder = new NavigationViewHolder(baseViewHolder.frameLayout_drawerContainer);
            // "Alarmlarım" opens the drawer screen that has no item type of its own (AlarmListActivity's NONE)
            navigationViewHolder.linearLayout_menuContainer.findViewById(R.id.layoutNavigationDrawer_textView_alarms).setOnClickListener(view -> {
                baseViewHolder.drawerLayout.closeDrawer(GravityCompat.START);
                openNavigationItem(NavigationItemType.NONE);
            });
        }
        if (drawerToggle == null) {
            drawerToggle = new ActionBarDrawerToggle(this, baseViewHolder.drawerLayout, getToolbar(),
                    R.string.navigationDrawerBase_open, R.string.navigationDrawerBase_close);
            baseViewHolder.drawerLayout.addDrawerListener(drawerToggle);
            drawerToggle.syncState();
        }
        updateDrawer();
    }

    /**
     * Marks the drawer item of the given {@link NavigationItemType} index as the current one
     */
    public void selectNavigationItem(int index) {
        selectedNavigationIndex = index;
        if (navigationViewHolder == null) {
            return;
        }
        for (NavigationItemType type : NavigationItemType.values()) {
            if (type.getTextViewResourceId() == 0) {
                continue;
            }
            View itemView = navigationViewHolder.linearLayout_menuContainer.findViewById(type.getTextViewResourceId());
            if (itemView instanceof TextView) {
                itemView.setSelected(type.getIndex() == index);
                ((TextView) itemView).setTextColor(ContextCompat.getColor(this, type.getIndex() == index
                        ? R.color.bigparaOrange : R.color.navigationDrawerBase_itemText));
            }
        }
    }

    /**
     * Refreshes what the drawer shows of the session: the account item and the selection
     */
    public void updateDrawer() {
        if (navigationViewHolder == null) {
            return;
        }
        TextView userItem = navigationViewHolder.linearLayout_menuContainer.findViewById(R.id.layoutNavigationDrawer_textView_user);
        if (userItem != null) {
            userItem.setText(getSession().getUser() != null ? R.string.HESABIM : R.string.GIRIS_YAP);
        }
        selectNavigationItem(selectedNavigationIndex);
    }

    /**
     * Opens the screen of a drawer item. A screen already showing the item's section only switches its tab.
     */
    protected void openNavigationItem(NavigationItemType type) {
        Intent intent;
        switch (type) {
            case HABERLER:
            case BIGPARA:
            case TUM_HABERLER:
            case UZMAN_YORUMLARI:
                intent = new Intent(this, NewsActivity.class);
                intent.putExtra("tab_page_index", getNewsTabIndex(type));
                break;
            case AL_SAT:
            case PORTFOY:
            case AL_SAT_EMRI:
            case GUNLUK_ISLEMLER:
                // AK YATIRIM has no screen of its own in the app: like its notifications, it leads to the home screen
                intent = new Intent(this, DataMainActivity.class);
                intent.putExtra("tab_page_index", DataMainFragmentType.SUMMARY.getIndex());
                type = NavigationItemType.BIGPARAM;
                break;
            case BIGPARAM:
            case GUNUN_OZETI:
            case PIYASALAR:
            case SAYFAM:
                intent = new Intent(this, DataMainActivity.class);
                intent.putExtra("tab_page_index", type == NavigationItemType.BIGPARAM ? DataMainFragmentType.SUMMARY.getIndex()
                        : type.getIndex() - NavigationItemType.GUNUN_OZETI.getIndex());
                break;
            case KREDI_HESAPLAMA:
                intent = new Intent(this, CreditCalculationActivity.class);
                break;
            case ARACLAR:
            case DOVIZ_CEVIRICI:
            case ALTIN_HESAPLAYICI:
            case ANALIZLER:
            case EKONOMIK_TAKVIM:
                intent = new Intent(this, ToolsActivity.class);
                intent.putExtra("tab_page_index", getToolsTabIndex(type));
                break;
            case HESABIM:
                intent = new Intent(this, getSession().getUser() != null ? HurpassAccountActivity.class : LoginActivity.class);
                break;
            case HAKKIMIZDA:
                intent = new Intent(this, AboutActivity.class);
                break;
            case SPONSOR:
                intent = new Intent(this, SponsorActivity.class);
                break;
            case NONE:
                intent = new Intent(this, AlarmListActivity.class);
                break;
            default:
                return;
        }
        intent.putExtra("navigationPageIndex", type.getIndex());

        if (getClass().getName().equals(intent.getComponent().getClassName())) {
            if (intent.hasExtra("tab_page_index")) {
                // The tabbed screens listen for this to switch their page
                Intent tabIntent = new Intent("intent_filter");
                tabIntent.putExtra("intent_extras", intent.getIntExtra("tab_page_index", 0));
                tabIntent.putExtra("navigationPageIndex", type.getIndex());
                LocalBroadcastManager.getInstance(this).sendBroadcast(tabIntent);
            }
            return;
        }
        startActivity(intent);
    }

    // the news tabs are NewsCategoryList's active categories (Bigpara, Uzman Yorumları, then the news types), titled as NewsActivity titles them
    private int getNewsTabIndex(NavigationItemType type) {
        int index = 0;
        for (BigParaNewsCategory category : AppCore.create().getConfigCache().getNewsCategoryList().getCategories()) {
            if (category.isActive()) {
                if (StringUtils.toTurkishUpperCase(category.getTitle()).equals(getString(type.getDisplayNameResource()))) {
                    return index;
                }
                index++;
            }
        }
        return 0;
    }

    private int getToolsTabIndex(NavigationItemType type) {
        for (ToolsFragmentType toolsType : ToolsFragmentType.values()) {
            if (ToolsFragmentType.getTitleResIdAt(toolsType.getIndex()) == type.getDisplayNameResource()) {
                return toolsType.getIndex();
            }
        }
        return ToolsFragmentType.ANALIZLER.getIndex();
    }

    public HideablePublisherAdView getBottomBanner() {
        return baseViewHolder == null ? null : baseViewHolder.bottomBanner;
    }

    /**
     * Reloads the banner for the screen's current page
     */
    protected void onTabSelected() {
        if (baseViewHolder != null) {
            baseViewHolder.bottomBanner.loadForPage(getAdCategory());
        }
    }

    // Session and licence

    public PreferencesStore getSession() {
        return getModule();
    }

    public void openLicensePurchase() {
        startActivity(new Intent(this, BuyLicenseActivity.class));
    }
}
