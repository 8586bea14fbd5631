/*
 * Hosts the symbol list for one market. It reads a Market from the intent extras, titles the
 * screen with the market's name and attaches a MarketSymbolListFragment, reusing the fragment the
 * fragment manager already holds after re-creation. A toolbar action flips a local grid/list value
 * that only chooses the menu icon, then notifies the fragment through its AppearanceListener; the
 * fragment keeps and applies its own appearance. The starting value comes from the list appearance
 * stored in the session.
 */
package com.mirovel.android.bigpara.view.main.marketsymbollist;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.view.main.adapter.SymbolDataAdapter;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.core.configuration.model.Market;

import org.parceler.Parcels;

public class MarketSymbolListActivity extends NavigationDrawerBaseActivity {

    /**
     * Taken from the fragment in onCreate; the menu handler calls it on every appearance tap.
     */
    private AppearanceListener appearanceListener;
    private SymbolDataAdapter.Appearance appearance;

    public interface AppearanceListener {
        void onAppearanceChanged();
    }

    /**
     * Flips between GRID and LIST. Any value other than GRID, including null, becomes GRID.
     */
    private void toggleAppearance() {
        if (appearance == SymbolDataAdapter.Appearance.GRID) {
            appearance = SymbolDataAdapter.Appearance.LIST;
            updateAppearanceIcon();
        } else {
            appearance = SymbolDataAdapter.Appearance.GRID;
            updateAppearanceIcon();
        }
    }

    /**
     * The icon shows the mode a tap will switch to: grid mode shows the list icon, and list mode
     * shows the grid icon.
     */
    private void updateAppearanceIcon() {
        if (appearance == SymbolDataAdapter.Appearance.GRID) {
            setMenuItemIcon(R.id.action_appearence, R.drawable.icon_list);
        } else {
            setMenuItemIcon(R.id.action_appearence, R.drawable.icon_grid);
        }
    }

    @Override
    protected String getScreenName() {
        return "bp_bigparam_piyasalardetay";
    }

    @Override
    protected String getAdCategory() {
        return null;
    }

    @Override
    protected NavigationItemType getNavigationItemType() {
        return NavigationItemType.PIYASALAR;
    }

    @Override
    protected boolean onMenuItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_appearence) {
            toggleAppearance();
            appearanceListener.onAppearanceChanged();
        }

        return super.onMenuItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_market_symbol_list);


        inflateToolbarMenu(R.menu.menu_market_list);
        initNavigationDrawer();


        // The Market was wrapped with Parceler under the same key the fragment's newInstance uses.
        // A null result ends the activity before any fragment work starts.
        Market market = Parcels.unwrap(getIntent().getExtras().getParcelable("EXTRAS_MARKET"));

        if (market == null) {
            finish();
            return;
        }

        setTitle(market.getName());


        // After re-creation the fragment manager restores the fragment into the frame, so a new
        // one is created and added only when none is found. prepare and the listener lookup run in
        // both cases.
        MarketSymbolListFragment fragment = (MarketSymbolListFragment) getSupportFragmentManager().findFragmentById(R.id.activityMarketSymbolList_frameLayout);
        boolean isNewFragment = fragment == null;
        if (isNewFragment) {
            fragment = MarketSymbolListFragment.newInstance(market);
        }
        fragment.prepare();
        appearanceListener = fragment.getAppearanceListener();

        if (isNewFragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activityMarketSymbolList_frameLayout, fragment);
            transaction.commitAllowingStateLoss();
        }


        String lastAppearance = getSession().getListAppearance();

        // Only the exact string GRID selects grid. Null or any other value falls back to list.
        if (lastAppearance != null && lastAppearance.equals("GRID")) {
            appearance = SymbolDataAdapter.Appearance.GRID;
        } else {
            appearance = SymbolDataAdapter.Appearance.LIST;
        }



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean r = super.onCreateOptionsMenu(menu);
        // Runs after the menu is created, so the icon matches the current appearance each time.
        updateAppearanceIcon();
        return r;
    }
}
