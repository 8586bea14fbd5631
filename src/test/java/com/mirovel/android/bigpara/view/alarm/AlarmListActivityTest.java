package com.mirovel.android.bigpara.view.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.model.fcm.FCMMessagingService;
import com.mirovel.android.bigpara.view.main.ralrira.RalriRaActivity;
import com.mirovel.android.core.utilities.request.response.RequestResponse;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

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
        // the device's Firebase token, as FCM hands it: DeleteAlarmRequest names the caller by it
        Robolectric.buildService(FCMMessagingService.class).create().get().onNewToken("test-fcm-token");
        String udid = CoreSdk.getAlertService().getDeviceId();
        Ui.waitFor(null, "the token on the alert server", () -> "test-fcm-token".equals(sdk.getServer().getFirebaseToken(udid)));
    }

    @Test
    public void aDeletedAlarmGoesAway() throws Exception {
        // a news alarm, as the symbol detail sets it through the presenter
        CountDownLatch added = new CountDownLatch(1);
        FcmAlarmPresenter presenter = FcmAlarmPresenter.create();
        presenter.setAddCallback(new AddAlarmRequestCallbackAdapter() {
            // the presenter reports an added news alarm here
            @Override
            public void onConnectionError(RequestResponse response, String message) {
                added.countDown();
            }
        });
        presenter.addNewsAlarm(CoreSdk.getWatchlistService().getSymbol("GARAN"));
        assertTrue("news alarm not added", StubSdk.await(added, 20));

        controller = Robolectric.buildActivity(AlarmListActivity.class,
                new Intent(CoreSdk.getModule().getContext(), AlarmListActivity.class)).setup();
        Activity activity = controller.get();
        Ui.waitFor(activity, "the alarm", () -> Ui.findText(activity, "GARAN") != null);

        ListView listView = activity.findViewById(R.id.activityAlarmList_listView);
        // a finger on the row's name (the row also holds the remove button) opens the symbol's detail
        View name = listView.getChildAt(0).findViewById(R.id.rowAlarmList_textView_symbolCode);
        int[] at = new int[2];
        name.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + 1, at[1] + 1, 0));
        }
        Ui.waitFor(activity, "the symbol's detail", () -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(RalriRaActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Ui.click(listView.getChildAt(0).findViewById(R.id.rowAlarmList_imageButton_remove));
        Ui.waitFor(activity, "the delete confirmation", () -> Screens.shownDialog() instanceof MaterialDialog);
        MaterialDialog deleted = (MaterialDialog) Screens.shownDialog();
        assertEquals("Alarmınız silinmiştir", deleted.getContentView().getText().toString());
        deleted.getActionButton(DialogAction.POSITIVE).performClick();

        Ui.waitFor(activity, "the empty list", () -> listView.getAdapter().getCount() == 0);
        assertNull(Ui.findText(activity, "GARAN"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noAlarmFound).getVisibility());
    }
}
