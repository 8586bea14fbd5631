/*
 * Hosts the symbol detail screen: onCreate reads a symbol from the launching intent, sets the
 * toolbar title to its code and attaches a RalriRaFragment to the activity's frame layout. It
 * accepts either a Parceler-wrapped Symbol or a plain symbol code string, and the wrapped Symbol
 * wins when both are present. The three overrides give NavigationDrawerBaseActivity a fixed
 * analytics screen name, no ad category and no highlighted drawer item.
 */
package com.mirovel.android.bigpara.view.main.ralrira;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core3.view.fragment.BaseFragment;

import org.parceler.Parcels;

public class RalriRaActivity extends NavigationDrawerBaseActivity {

    @Override
    protected String getScreenName() {
        return "bp_bigparam_semboldetay";
    }

    @Override
    protected String getAdCategory() {
        return null;
    }

    @Override
    protected NavigationItemType getNavigationItemType() {
        return NavigationItemType.NONE;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_symbol_detail);

        initToolbar();

        Bundle extras = getIntent().getExtras();
        BaseFragment fragment = null;
        // If neither key is present, fragment stays null and nothing is attached, so the screen
        // shows only the toolbar.
        if (extras.getParcelable(RalriRaFragment.SYMBOL_ARG_KEY) != null) {
            Symbol symbol = Parcels.unwrap(extras.getParcelable(RalriRaFragment.SYMBOL_ARG_KEY));
            setTitle(symbol.getCode());
            fragment = RalriRaFragment.newInstanceWithSymbol(symbol);
        } else if (extras.getString(RalriRaFragment.SYMBOL_CODE_ARG_KEY) != null) {
            // The notification flag is read only on the code path; launches that carry a Symbol
            // leave fromNotification untouched.
            fromNotification = extras.getBoolean("EXTRAS_FROM_NOTIFICATION", false);

            String symbolCode = extras.getString(RalriRaFragment.SYMBOL_CODE_ARG_KEY);
            setTitle(symbolCode);
            fragment = RalriRaFragment.newInstanceWithCode(symbolCode);
        }

        // On recreation savedInstanceState is non-null and the fragment manager restores the
        // fragment added earlier, so adding only on first creation avoids a second copy. The title
        // above is still set every time. commitAllowingStateLoss commits even if the activity
        // state was already saved, instead of throwing.
        if (fragment != null && savedInstanceState == null) {
            fragment.prepare();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.activityRalriRa_frameLayout, fragment);
            transaction.commitAllowingStateLoss();
        }
    }

}
