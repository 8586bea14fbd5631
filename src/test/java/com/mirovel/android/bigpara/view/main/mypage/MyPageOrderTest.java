package com.mirovel.android.bigpara.view.main.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ListAdapter;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mobeta.android.dslv.DragSortListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.AppProcess;
import host.AppRunner;
import host.Screens;
import stubserver.StubSdk;

/** My Page's order, as the edit screen's drag and drop sets it, in the app's process and in the next one. */
@RunWith(AppRunner.class)
public class MyPageOrderTest {

    private StubSdk stub;
    private Application application;

    @Before
    public void setUp() throws Exception {
        stub = new StubSdk();
        stub.getServer().start(0);
        application = AppProcess.restartPointedAt(stub.getServer());
        startUp();
        StubSdk.login("demo@bigpara.test", "demo1234");
    }

    @After
    public void tearDown() throws Exception {
        stub.stop();
        AppProcess.clearProcessState(application);
    }

    @Test
    public void aDroppedRowStaysWhereItWasDroppedAfterARestart() throws Exception {
        DragSortListView list = openEdit();
        // settings.json's mypageDefaults
        assertEquals(Arrays.asList("THYAO", "GARAN", "XU100", "USD", "EUR", "GLDGR"), codes(list));
        // the end of a drag of GLDGR onto the first row, as DragSortListView reports it to its drop listener
        list.moveItem(5, 0);
        List<String> moved = Arrays.asList("GLDGR", "THYAO", "GARAN", "XU100", "USD", "EUR");
        // once, in the page the app keeps (the screen opened again) and in the next process
        assertEquals(moved, codes(openEdit()));

        AppProcess.restart(application);
        startUp();
        assertEquals(moved, codes(openEdit()));
    }

    // the launcher's start-up, up to the screen it opens
    private void startUp() throws Exception {
        Activity splash = AppProcess.launch(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
        assertTrue("start-up opened no screen", Screens.await(() -> Screens.nextStarted(splash) != null, 30));
    }

    // as MyPageFragment's edit button opens it
    private DragSortListView openEdit() throws Exception {
        Activity edit = AppProcess.startScreen(new Intent(application, MyPageEditActivity.class));
        return edit.findViewById(R.id.fragmentMyPageEdit_dragSortListView_list);
    }

    private static List<String> codes(DragSortListView list) {
        ListAdapter rows = list.getInputAdapter();
        List<String> codes = new ArrayList<>();
        for (int i = 0; i < rows.getCount(); i++) {
            codes.add(((Symbol) rows.getItem(i)).getCode());
        }
        return codes;
    }
}
