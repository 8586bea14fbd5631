package com.mirovel.android.bigpara.view.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.core.modulesportal.checkstatus.service.CheckStatusService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import core.CoreSdk;
import stubserver.StubSdk;
import stubserver.Ui;

/** "Hakkımızda": its rows open the pages the settings' URL keys point at, served by the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AboutActivityTest {

    private StubSdk sdk;
    private ActivityController<AboutActivity> controller;
    private ActivityController<SingleWebViewActivity> webView;
    private ServiceController<CheckStatusService> statusService;

    @Before
    public void setUp() throws Exception {
        sdk = new StubSdk();
        statusService = sdk.startScreens();
    }

    @After
    public void tearDown() throws Exception {
        if (webView != null) {
            webView.pause().stop().destroy();
        }
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        statusService.destroy();
        sdk.stop();
    }

    @Test
    public void theRiskRowShowsTheServedWarningPage() throws Exception {
        // as the drawer's HAKKIMIZDA opens it
        controller = Robolectric.buildActivity(AboutActivity.class,
                new Intent(CoreSdk.getModule().getContext(), AboutActivity.class)).setup();
        AboutActivity activity = controller.get();
        Ui.click(Ui.findText(activity, activity.getString(R.string.about_risk)));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SingleWebViewActivity.class.getName(), started.getComponent().getClassName());
        webView = Robolectric.buildActivity(SingleWebViewActivity.class, started).setup();
        Ui.idle();
        String url = shadowOf((WebView) webView.get().findViewById(R.id.fragmentSingleWebView_webView)).getLastLoadedUrl();
        assertEquals(sdk.getServer().getBaseUrl() + "pages/bist-warning", url);

        // what the WebView fetches there: the warning as HTML
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        assertTrue(connection.getContentType().startsWith("text/html"));
        try (InputStream in = connection.getInputStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<title>Çekince İbaresi</title>"));
        }
    }
}
