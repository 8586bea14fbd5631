package com.mirovel.android.bigpara.view.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.mirovel.android.bigpara.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import core.CoreSdk;
import stubserver.ScreenTest;
import stubserver.Ui;

/** "Hakkımızda": its rows open the pages the settings' URL keys point at, served by the stand-in server. */
public class AboutActivityTest extends ScreenTest<AboutActivity> {

    @Test
    public void theRiskRowShowsTheServedWarningPage() throws Exception {
        // as the drawer's HAKKIMIZDA opens it
        controller = Robolectric.buildActivity(AboutActivity.class,
                new Intent(CoreSdk.getModule().getContext(), AboutActivity.class)).setup();
        AboutActivity activity = controller.get();
        Ui.click(Ui.findText(activity, activity.getString(R.string.about_risk)));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SingleWebViewActivity.class.getName(), started.getComponent().getClassName());
        SingleWebViewActivity webView = start(SingleWebViewActivity.class, started);
        Ui.idle();
        String url = shadowOf((WebView) webView.findViewById(R.id.fragmentSingleWebView_webView)).getLastLoadedUrl();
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
