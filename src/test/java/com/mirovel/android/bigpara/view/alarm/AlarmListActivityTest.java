package com.mirovel.android.bigpara.view.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.view.main.DataMainActivity;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaActivity;
import com.mirovel.android.core.utilities.request.response.RequestResponse;

import org.junit.Before;
import org.junit.Test;

import java.util.concurrent.CountDownLatch;

import app.alarm.add.AddAlarmRequestCallbackAdapter;
import app.alarm.fcm.di.FcmAlarmPresenter;
import core.CoreSdk;
import host.Screens;
import stubserver.ScreenTest;
import stubserver.StubSdk;
import stubserver.Ui;

/** "Alarmlarım" against the stand-in alert server. */
public class AlarmListActivityTest extends ScreenTest<AlarmListActivity> {

    @Before
    public void setUp() throws Exception {
        StubSdk.login("demo@bigpara.test", "demo1234");
    }

    @Test
    public void theDrawersAlarmListDeletesOneOfTwoAlarms() throws Exception {
        Activity main = start(DataMainActivity.class, new Intent(CoreSdk.getModule().getContext(), DataMainActivity.class));
        String udid = CoreSdk.getAlertService().getDeviceId();
        Ui.waitFor(main, "the token on the alert server", () -> sdk.getServer().getFirebaseToken(udid) != null);
        addNewsAlarm("GARAN");
        addNewsAlarm("THYAO");

        ((DrawerLayout) main.findViewById(R.id.acitivityNavigationDrawerBase_drawerLayout)).openDrawer(GravityCompat.START, false);
        Ui.click(Ui.findText(main, main.getString(R.string.ALARMLARIM)));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull("the drawer opened nothing", intent);
        assertEquals(AlarmListActivity.class.getName(), intent.getComponent().getClassName());
        Activity alarms = start(AlarmListActivity.class, intent);
        Ui.waitFor(alarms, "the alarms", () -> Ui.findText(alarms, "GARAN") != null && Ui.findText(alarms, "THYAO") != null);

        // a finger on the row's name (the row also holds the remove button) opens the symbol's detail
        int[] at = new int[2];
        Ui.findText(alarms, "GARAN").getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            alarms.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + 1, at[1] + 1, 0));
        }
        Ui.waitFor(alarms, "the symbol's detail", () -> shadowOf(alarms).peekNextStartedActivity() != null);
        assertEquals(RalriRaActivity.class.getName(), shadowOf(alarms).getNextStartedActivity().getComponent().getClassName());

        View row = (View) Ui.findText(alarms, "GARAN").getParent();
        while (row.findViewById(R.id.rowAlarmList_imageButton_remove) == null) {
            row = (View) row.getParent();
        }
        Ui.click(row.findViewById(R.id.rowAlarmList_imageButton_remove));
        Ui.waitFor(alarms, "the delete confirmation", () -> Screens.shownDialog() instanceof MaterialDialog);
        MaterialDialog deleted = (MaterialDialog) Screens.shownDialog();
        assertEquals("Alarmınız silinmiştir", deleted.getContentView().getText().toString());
        deleted.getActionButton(DialogAction.POSITIVE).performClick();
        ListView listView = alarms.findViewById(R.id.activityAlarmList_listView);
        Ui.waitFor(alarms, "one alarm left", () -> listView.getAdapter().getCount() == 1);
        assertNull(Ui.findText(alarms, "GARAN"));

        // the server keeps the other: the list as it loads anew
        Activity again = start(AlarmListActivity.class, intent);
        ListView againList = again.findViewById(R.id.activityAlarmList_listView);
        Ui.waitFor(again, "the kept alarm", () -> Ui.findText(again, "THYAO") != null);
        assertEquals(1, againList.getAdapter().getCount());
    }

    // a news alarm, as the symbol detail sets it through the presenter
    private static void addNewsAlarm(String code) throws InterruptedException {
        CountDownLatch added = new CountDownLatch(1);
        FcmAlarmPresenter presenter = FcmAlarmPresenter.create();
        presenter.setAddCallback(new AddAlarmRequestCallbackAdapter() {
            @Override
            public void onNewsAlarmAddSuccess(RequestResponse response, String message) {
                added.countDown();
            }
        });
        presenter.addNewsAlarm(CoreSdk.getWatchlistService().getSymbol(code));
        assertTrue("news alarm not added", StubSdk.await(added, 20));
    }
}
