package com.mirovel.android.bigpara.view.main.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.view.others.LoginActivity;
import com.mirovel.android.bigpara.watchlist.edit.WatchlistDataCallback;
import com.mirovel.android.bigpara.watchlist.edit.WatchlistDataPresenter;
import com.mirovel.android.bigpara.watchlist.requests.WatchlistListener;
import com.mirovel.android.bigpara.watchlist.requests.WatchlistRequest;
import com.mirovel.android.core.configuration.model.Group;
import com.mirovel.android.core.configuration.model.OwnerEntry;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mobeta.android.dslv.DragSortListView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import core.CoreSdk;
import stubserver.ScreenTest;
import stubserver.StubSdk;
import stubserver.Ui;

/** Editing My Page against the stand-in server's watchlist/{userId} (users.json: THYAO, ASELS, USD, GLDGR). */
public class MyPageEditTest extends ScreenTest<Activity> {

    @Test
    public void addingFromThePickerStoresTheSymbol() throws Exception {
        logInWithWatchlist();
        // as MyPageEditActivity opens the market list, and a market opens the picker
        Activity markets = start(MyPageAddMarketListActivity.class, new Intent(CoreSdk.getModule().getContext(), MyPageAddMarketListActivity.class));
        Ui.waitFor(markets, "the markets", () -> Ui.findText(markets, "Hisse") != null);
        Ui.click(Ui.findText(markets, "Hisse"));
        Intent intent = shadowOf(markets).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(MyPageSearchSymbolActivity.class.getName(), intent.getComponent().getClassName());

        Activity picker = tapGaranIn(intent);
        Ui.waitFor(picker, "GARAN on the server's watchlist", () -> serverWatchlist().contains("GARAN"));
    }

    @Test
    public void aDroppedRowStaysWhereItWasDroppedAfterARestart() throws Exception {
        StubSdk.login("demo@bigpara.test", "demo1234");
        // settings.json's mypageDefaults
        assertEquals(Arrays.asList("THYAO", "GARAN", "XU100", "USD", "EUR", "GLDGR"), openEditCodes());
        // the end of a drag of GLDGR onto the first row, as DragSortListView reports it to its drop listener
        DragSortListView list = start(MyPageEditActivity.class, new Intent(CoreSdk.getModule().getContext(), MyPageEditActivity.class))
                .findViewById(R.id.fragmentMyPageEdit_dragSortListView_list);
        list.moveItem(5, 0);
        List<String> moved = Arrays.asList("GLDGR", "THYAO", "GARAN", "XU100", "USD", "EUR");
        // once, in the page the app keeps (the screen opened again) and in the next process
        assertEquals(moved, openEditCodes());
        restartApp();
        assertEquals(moved, openEditCodes());
    }

    // as MyPageFragment's edit button opens it: the codes of its rows
    private List<String> openEditCodes() {
        Activity edit = start(MyPageEditActivity.class, new Intent(CoreSdk.getModule().getContext(), MyPageEditActivity.class));
        ListAdapter rows = ((DragSortListView) edit.findViewById(R.id.fragmentMyPageEdit_dragSortListView_list)).getInputAdapter();
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            codes.add(((Symbol) rows.getItem(i)).getCode());
        }
        return codes;
    }

    @Test
    public void removingInTheEditScreenTakesTheSymbolOff() throws Exception {
        logInWithWatchlist();
        Activity edit = start(MyPageEditActivity.class, new Intent(CoreSdk.getModule().getContext(), MyPageEditActivity.class));
        Ui.waitFor(edit, "ASELS", () -> Ui.findText(edit, "ASELS") != null);
        View row = (View) Ui.findText(edit, "ASELS").getParent().getParent();
        row.findViewById(R.id.rowMyPageEdit_imageButton_remove).performClick();
        runRemoveAnimation();

        Ui.waitFor(edit, "ASELS off the server's watchlist", () -> !serverWatchlist().contains("ASELS"));
        Ui.waitFor(edit, "ASELS off the list", () -> Ui.findText(edit, "ASELS") == null);
        assertTrue(serverWatchlist().contains("THYAO"));
    }

    @Test
    public void aGuestIsSentToLogIn() throws Exception {
        List<Symbol> page = new ArrayList<>(CoreSdk.getAlertService().getMyPages().getSymbols());
        Activity picker = tapGaranIn(pickerOfTheIntro());

        Intent next = shadowOf(picker).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(page, CoreSdk.getAlertService().getMyPages().getSymbols());
    }

    @Test
    public void aFullPageTakesNoMoreSymbols() throws Exception {
        logInWithWatchlist();
        OwnerEntry page = CoreSdk.getAlertService().getMyPages();
        for (int i = 0; page.size() < 100; i++) {
            page.add(Symbol.createFromJSON(new JSONObject().put("cod", "EXTRA" + i).put("gro", "4")));
        }
        Activity picker = tapGaranIn(pickerOfTheIntro());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(Ui.texts(dialog.getWindow().getDecorView()).contains(picker.getString(R.string.Sayfaniza_ekleyebileceginiz_sembol_limitini)));
        assertFalse(serverWatchlist().contains("GARAN"));
    }

    // a logged-in user's My Page holds the server's watchlist, loaded as MyPageFragment loads it
    private static void logInWithWatchlist() throws Exception {
        StubSdk.login("demo@bigpara.test", "demo1234");
        CountDownLatch synced = new CountDownLatch(1);
        WatchlistDataPresenter.create(new WatchlistDataCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
                synced.countDown();
            }
        }).requestWatchlist();
        assertTrue(StubSdk.await(synced, 20));
    }

    // as IntroActivity opens the picker for the group chosen in its symbol selection
    private Intent pickerOfTheIntro() {
        Activity intro = start(Activity.class, new Intent());
        MyPageSearchSymbolActivity.startWithGroup(intro, Group.BIST, null);
        return shadowOf(intro).getNextStartedActivity();
    }

    private Activity tapGaranIn(Intent pickerIntent) throws InterruptedException {
        Activity picker = start(MyPageSearchSymbolActivity.class, pickerIntent);
        ((EditText) picker.findViewById(R.id.activitySymbolSearch_editText_search)).setText("garanti");
        Ui.waitFor(picker, "GARAN", () -> Ui.findText(picker, "GARAN") != null);
        Ui.click(Ui.findText(picker, "GARAN"));
        return picker;
    }

    // DragSortListView animates a removal by posting itself until its duration has passed: step the clock as frames do
    private static void runRemoveAnimation() {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int frame = 0; frame < 100 && !looper.isIdle(); frame++) {
            looper.runOneTask();
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
        }
    }

    // the codes the server holds, read back through the app's own WatchlistRequest
    private static List<String> serverWatchlist() {
        List<String> codes = new ArrayList<>();
        CountDownLatch loaded = new CountDownLatch(1);
        WatchlistRequest request = WatchlistRequest.create();
        request.setListener(new WatchlistListener() {
            @Override
            public void onSymbolsLoaded(List<Symbol> symbolList) {
                for (Symbol symbol : symbolList) {
                    codes.add(symbol.getCode());
                }
                loaded.countDown();
            }

            @Override
            public void onServerError(int errorCode, String resultString) {
                loaded.countDown();
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onResultError(RequestResult result) {
                loaded.countDown();
            }
        });
        CoreSdk.getModule().getLogger().executeSingleRequest(request);
        try {
            StubSdk.await(loaded, 20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        return codes;
    }
}
