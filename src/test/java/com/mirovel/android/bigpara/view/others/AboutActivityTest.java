package com.mirovel.android.bigpara.view.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.AdressDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import core.CoreSdk;
import host.Screens;
import stubserver.ScreenTest;
import stubserver.StubSdk;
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

    @Test
    public void aUserWithoutAnAddressIsAskedForItOnceAndNotAfterSavingOne() throws Exception {
        StubSdk.login("demo@bigpara.test", "demo1234");
        Intent about = new Intent(CoreSdk.getModule().getContext(), AboutActivity.class);
        AboutActivity activity = start(AboutActivity.class, about);
        Ui.waitFor(activity, "the address prompt", () -> Screens.shownDialog() instanceof AdressDialog);
        Dialog dialog = Screens.shownDialog();
        Spinner city = dialog.findViewById(R.id.dialogAddress_spinner_city);
        // Türkiye comes first; picking it loads its cities
        Ui.waitFor(activity, "the cities", () -> city.getCount() > 0);
        city.setSelection(1);
        ((EditText) dialog.findViewById(R.id.dialogAddress_editText_address)).setText("Atatürk Bulvarı No: 1, Çankaya");
        Ui.click(dialog.findViewById(R.id.dialogAddress_textView_save));
        Ui.waitFor(activity, "the saved address", () -> !dialog.isShowing());
        assertEquals(activity.getString(R.string.address_dialog_saved), ShadowToast.getTextOfLatestToast());

        int answered = sdk.getServer().getRequestsAnswered();
        AboutActivity again = start(AboutActivity.class, about);
        Ui.waitFor(again, "the address check", () -> sdk.getServer().getRequestsAnswered() > answered);
        Ui.idle();
        assertNull(Screens.shownDialog());
    }
}
