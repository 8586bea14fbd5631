package com.mirovel.android.bigpara.view.main.ralrira;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.checkstatus.service.CheckStatusService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import core.CoreSdk;
import stubserver.StubSdk;

/** Symbol detail against the stand-in server: getRalriRa.jsp's fields of the symbol on the data tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RalriRaActivityTest {

    private StubSdk sdk;
    private ActivityController<RalriRaActivity> controller;
    private ServiceController<CheckStatusService> statusService;

    @Before
    public void setUp() throws Exception {
        sdk = new StubSdk();
        statusService = sdk.startScreens();
    }

    @After
    public void tearDown() throws Exception {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        statusService.destroy();
        sdk.stop();
    }

    @Test
    public void detailShowsTheServedFieldsOfASymbol() throws Exception {
        // as SummaryFragment opens it: the symbol as a parcel
        Symbol symbol = CoreSdk.getWatchlistService().getSymbol("THYAO");
        Intent intent = new Intent(CoreSdk.getModule().getContext(), RalriRaActivity.class);
        intent.putExtra(RalriRaFragment.SYMBOL_ARG_KEY, Parcels.wrap(Symbol.class, symbol));
        controller = Robolectric.buildActivity(RalriRaActivity.class, intent).setup();
        Activity activity = controller.get();
        // symbols.json: THYAO las 312.50, clo 308.75 → ddi 3,75, pdd 1,21
        waitFor(activity, "THYAO's last price", () -> findText(activity, "312,50") != null);
        assertNotNull(findText(activity, "3,75"));
        assertNotNull(findText(activity, "+1,21%"));
        assertNotNull(findText(activity, "TÜRK HAVA YOLLARI"));
    }

    /** Runs the main looper (and the screen's 1 s polling) in small steps until the condition holds, at most 20 s. */
    private static void waitFor(Activity activity, String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what + "; shown: " + texts(activity.getWindow().getDecorView()));
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** A shown TextView with the text, after a layout pass. */
    private static TextView findText(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
        return findText(root, text);
    }

    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
