package com.mirovel.android.bigpara.view.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import core.CoreSdk;
import stubserver.ScreenTest;
import stubserver.Ui;

/** The tools' jobs against the stand-in server: currency and gold converter, economic calendar. */
public class ToolsActivityTest extends ScreenTest<ToolsActivity> {

    @Test
    public void hundredUnitsConvertAtTheServedRate() throws Exception {
        ToolsActivity activity = open(ToolsFragmentType.DOVIZ_CEVIRICI);
        // settings.json converter.currencies USD, EUR: USD on top, EUR below; both priced in TL in symbols.json
        assertEquals(100 * price("USD") / price("EUR"), convertHundred(activity, ToolsFragmentType.DOVIZ_CEVIRICI, "1 USD = "), 0.0001);
        // each currency is named by its labels.json description
        assertNotNull(Ui.findText(activity, "Amerikan Doları"));

        // the gold calculator: 100 grams (GLDGR) in EUR, as the bottom list starts on its second item
        ((ViewPager) activity.findViewById(R.id.activityTools_viewPager)).setCurrentItem(ToolsFragmentType.ALTIN_HESAPLAYICI.getIndex());
        Ui.idle();
        assertEquals(100 * price("GLDGR") / price("EUR"), convertHundred(activity, ToolsFragmentType.ALTIN_HESAPLAYICI, "1 GLDGR = "), 0.0001);
    }

    @Test
    public void anEmptyAmountEmptiesTheOtherSide() throws Exception {
        ToolsActivity activity = open(ToolsFragmentType.DOVIZ_CEVIRICI);
        convertHundred(activity, ToolsFragmentType.DOVIZ_CEVIRICI, "1 USD = ");
        View page = page(activity, ToolsFragmentType.DOVIZ_CEVIRICI);
        EditText top = page.findViewById(R.id.fragmentExchangeCalculation_editText_top_exchangeAmount);
        EditText bottom = page.findViewById(R.id.fragmentExchangeCalculation_editText_bottom_exchangeAmount);
        top.setText("");
        Ui.idle();
        // the watcher empties the other amount and converts nothing; the rate stays shown
        assertEquals("", bottom.getText().toString());
        assertEquals("", top.getText().toString());
        TextView info = page.findViewById(R.id.fragmentExchangeCalculation_textView_top_information);
        assertEquals(View.VISIBLE, info.getVisibility());
    }

    @Test
    public void theCalendarListsTheServedEventsOfTheChosenRange() throws Exception {
        ToolsActivity activity = open(ToolsFragmentType.EKONOMIK_TAKVIM);
        View page = page(activity, ToolsFragmentType.EKONOMIK_TAKVIM);
        TextView from = page.findViewById(R.id.fragmentEconomicCalendar_textView_dateFrom);
        Ui.waitFor(activity, "the calendar's range", () -> from.getText().length() > 0);

        // calendar.json: five events (and one sub-event) from 2 to 6 June 2025, two more later in June
        pick(activity, from, "DatePickerDialogStart", 2025, 6, 2);
        pick(activity, page.findViewById(R.id.fragmentEconomicCalendar_textView_dateTo), "DatePickerDialogEnd", 2025, 6, 6);
        assertEquals("02.06.2025", from.getText().toString());
        Ui.waitFor(activity, "the events of 2-6 June", () -> Ui.findText(activity, "Tarım Dışı İstihdam") != null
                && Ui.findText(activity, "Cari İşlemler Dengesi") == null);
        for (String event : new String[] {"İmalat PMI", "TÜFE (Yıllık)", "ÜFE (Aylık)", "ECB Faiz Kararı"}) {
            assertNotNull(event, Ui.findText(activity, event));
        }
        assertNull(Ui.findText(activity, "TCMB Faiz Kararı"));
        // the sub-event shows when its event is opened
        assertNull(Ui.findText(activity, "TÜFE (Aylık)"));
        Ui.click(Ui.findText(activity, "TÜFE (Yıllık)"));
        assertNotNull(Ui.findText(activity, "TÜFE (Aylık)"));
    }

    @Test
    public void aCalendarThatFailsOffersToTryAgain() throws Exception {
        Path events = sdk.getDataFile("calendar.json");
        byte[] kept = Files.readAllBytes(events);
        Files.delete(events);
        ToolsActivity activity = open(ToolsFragmentType.EKONOMIK_TAKVIM);
        Ui.waitFor(activity, "the retry button", () -> Ui.findText(activity, "Tekrar Dene") != null);

        // today has no event in the data: once the server answers, the range's empty list is said so
        Files.write(events, kept);
        Ui.click(Ui.findText(activity, "Tekrar Dene"));
        Ui.waitFor(activity, "the empty range", () -> Ui.findText(activity, "Seçilen tarihlerde etkinlik bulunmamaktadır") != null);
    }

    // as the drawer opens the tools: the tab index and the navigation index as extras
    private ToolsActivity open(ToolsFragmentType tab) {
        Intent intent = new Intent(CoreSdk.getModule().getContext(), ToolsActivity.class);
        intent.putExtra("tab_page_index", tab.getIndex());
        intent.putExtra("navigationPageIndex", NavigationItemType.ARACLAR.getIndex());
        controller = Robolectric.buildActivity(ToolsActivity.class, intent).setup();
        return controller.get();
    }

    private static View page(ToolsActivity activity, ToolsFragmentType tab) {
        ViewPager pager = activity.findViewById(R.id.activityTools_viewPager);
        Fragment fragment = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(tab.getIndex());
        return fragment.getView();
    }

    /** Types 100 into the top amount once the rate is in; the amount shown below, as a number. */
    private static double convertHundred(ToolsActivity activity, ToolsFragmentType tab, String rateInfo) throws Exception {
        View page = page(activity, tab);
        TextView info = page.findViewById(R.id.fragmentExchangeCalculation_textView_top_information);
        Ui.waitFor(activity, "the rate", () -> info.getText().toString().startsWith(rateInfo));
        ((EditText) page.findViewById(R.id.fragmentExchangeCalculation_editText_top_exchangeAmount)).setText("100");
        Ui.idle();
        String shown = ((EditText) page.findViewById(R.id.fragmentExchangeCalculation_editText_bottom_exchangeAmount)).getText().toString();
        return Double.parseDouble(shown.replace(".", "").replace(',', '.'));
    }

    /** Taps the date, picks the day in the picker and confirms it. */
    private static void pick(ToolsActivity activity, View date, String tag, int year, int month, int day) throws Exception {
        Ui.click(date);
        ViewPager pager = activity.findViewById(R.id.activityTools_viewPager);
        Fragment calendar = ((FragmentPagerItemAdapter) pager.getAdapter()).getPage(ToolsFragmentType.EKONOMIK_TAKVIM.getIndex());
        DatePickerDialog dialog = (DatePickerDialog) calendar.getChildFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        dialog.onDayOfMonthSelected(year, month - 1, day);
        dialog.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        Ui.idle();
    }

    private double price(String code) throws Exception {
        JSONArray symbols = new JSONArray(new String(Files.readAllBytes(sdk.getDataFile("symbols.json")), StandardCharsets.UTF_8));
        for (int i = 0; i < symbols.length(); i++) {
            JSONObject symbol = symbols.getJSONObject(i);
            if (code.equals(symbol.getString("cod"))) {
                return symbol.getDouble("las");
            }
        }
        throw new AssertionError("no symbol " + code);
    }
}
