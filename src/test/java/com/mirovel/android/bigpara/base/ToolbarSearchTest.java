package com.mirovel.android.bigpara.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.searchbox.SearchBox;
import com.mirovel.android.bigpara.view.main.DataMainActivity;
import com.mirovel.android.bigpara.view.main.DataMainFragmentType;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaActivity;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaFragment;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;

import org.junit.Test;

import java.util.Locale;

import core.CoreSdk;
import stubserver.ScreenTest;
import stubserver.Ui;

/** The toolbar's search box of every screen: a query lists the cached symbols it finds, a hit opens the symbol detail. */
public class ToolbarSearchTest extends ScreenTest<Activity> {

    @Test
    public void aHitOpensTheSymbolDetail() throws Exception {
        // as SplashScreenActivity opens the home screen
        Intent home = new Intent(CoreSdk.getModule().getContext(), DataMainActivity.class);
        home.putExtra("tab_page_index", DataMainFragmentType.SUMMARY.getIndex());
        home.putExtra("navigationPageIndex", NavigationItemType.BIGPARAM.getIndex());
        DataMainActivity activity = start(DataMainActivity.class, home);

        activity.getToolbar().getMenu().performIdentifierAction(R.id.navigationDrawerBase_menuItem_search, 0);
        Ui.idle();
        SearchBox searchBox = activity.findViewById(R.id.activityNavigationDrawerBase_searchbox);
        assertEquals(View.VISIBLE, searchBox.getVisibility());
        ((EditText) searchBox.findViewById(R.id.search)).setText("garanti");
        // symbols.json: GARAN is "GARANTİ BANKASI"
        RecyclerView results = searchBox.findViewById(R.id.results);
        Ui.waitFor(activity, "GARAN in the hits", () -> hit(results, "GARAN") != null);
        Ui.click(hit(results, "GARAN"));

        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertNotNull(detail);
        assertEquals(RalriRaActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("GARAN", detail.getStringExtra(RalriRaFragment.SYMBOL_CODE_ARG_KEY));
        Activity ralriRa = start(RalriRaActivity.class, detail);
        Ui.waitFor(ralriRa, "GARAN's last price", () -> Ui.findText(ralriRa, "128,40") != null);
    }

    @Test
    public void aCodeTypedUnderTheTurkishLocaleOpensThatSymbol() throws Exception {
        Locale locale = Locale.getDefault();
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            DataMainActivity activity = start(DataMainActivity.class, new Intent(CoreSdk.getModule().getContext(), DataMainActivity.class));
            activity.getToolbar().getMenu().performIdentifierAction(R.id.navigationDrawerBase_menuItem_search, 0);
            Ui.idle();
            EditText input = activity.findViewById(R.id.activityNavigationDrawerBase_searchbox).findViewById(R.id.search);
            input.setText("sise");
            input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

            Intent detail = shadowOf(activity).getNextStartedActivity();
            assertEquals("SISE", detail.getStringExtra(RalriRaFragment.SYMBOL_CODE_ARG_KEY));
        } finally {
            Locale.setDefault(locale);
        }
    }

    // the shown row of the search box's list with the text
    private static TextView hit(RecyclerView results, String text) {
        results.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        results.layout(0, 0, 1080, 4000);
        for (int i = 0; i < results.getChildCount(); i++) {
            TextView title = results.getChildAt(i).findViewById(R.id.title);
            if (title != null && text.contentEquals(title.getText())) {
                return title;
            }
        }
        return null;
    }
}
