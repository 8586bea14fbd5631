package com.mirovel.android.bigpara.view.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.util.Base64;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.vending.billing.StandInBillingService;
import com.android.vending.billing.StandInPurchaseScreen;
import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.iab.IabUtil;
import com.mirovel.android.bigpara.view.others.LoginActivity;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.KeyPair;
import java.security.KeyPairGenerator;

import core.CoreSdk;
import stubserver.ScreenTest;
import stubserver.StubSdk;
import stubserver.Ui;

/** Buying a licence period over the billing stand-in, which answers unpaid unless the test itself sets a purchase. */
public class BuyLicenseActivityTest extends ScreenTest<BuyLicenseActivity> {

    private static final String MONTHLY = "bp_lisans1_aylik";

    @Before
    public void setUp() throws Exception {
        StandInBillingService.reset();
    }

    @After
    public void tearDown() throws Exception {
        StandInBillingService.reset();
    }

    @Test
    public void withoutALoginTheUserIsSentToLogIn() throws Exception {
        controller = Robolectric.buildActivity(BuyLicenseActivity.class).setup();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(controller.get().getString(R.string.Lisans_satin_alabilmek_icin_giris_yapmaniz_gerekmektedir),
                dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        Intent login = shadowOf(controller.get()).getNextStartedActivityForResult().intent;
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    @Test
    public void theUnpaidPathPostsNoSubscription() throws Exception {
        // as BigParaApplication does, with the app's own key
        Application app = RuntimeEnvironment.getApplication();
        IabUtil.init(app, app.getString(R.string.INAPP_KEY), CoreSdk.getBillingConfig());
        BuyLicenseActivity activity = buyMonthly();

        // the stand-in's purchase screen answers "user canceled"
        Intent answer = answerPurchase(activity);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(lastPurchaseScreen).getResultCode());
        activity.onActivityResult(purchaseRequestCode, Activity.RESULT_CANCELED, answer);
        Ui.idle();

        assertEquals(app.getString(R.string.iab_fail), ShadowToast.getTextOfLatestToast());
        assertEquals(0, sdk.getServer().getSubscriptions("1001").length());
    }

    @Test
    public void aPurchaseTheTestSetsPostsItsReceiptAndLogsInAgain() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        KeyPair keys = generator.generateKeyPair();
        Application app = RuntimeEnvironment.getApplication();
        IabUtil.init(app, Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP), CoreSdk.getBillingConfig());
        StandInBillingService.setPurchaseForTest(MONTHLY, keys.getPrivate());
        BuyLicenseActivity activity = buyMonthly();

        Intent answer = answerPurchase(activity);
        assertEquals(Activity.RESULT_OK, shadowOf(lastPurchaseScreen).getResultCode());
        activity.onActivityResult(purchaseRequestCode, Activity.RESULT_OK, answer);

        Ui.waitFor(activity, "the server's answer", () -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ShadowDialog.getLatestDialog().isShowing());
        JSONArray bought = sdk.getServer().getSubscriptions("1001");
        assertEquals(1, bought.length());
        assertEquals("BIST Anlık Veri Paketi", bought.getJSONObject(0).getString("desc"));

        // "Tamam" logs in again; the new login carries the licence and the screen closes
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Ui.waitFor(activity, "the new login", activity::isFinishing);
        assertEquals(2, activity.getModule().getUser().getSubscriptions().size());
    }

    private int purchaseRequestCode;
    private Activity lastPurchaseScreen;

    /** Opens the screen as the drawer does, waits for the package and its SKU prices, picks "1 Ay" and taps buy. */
    private BuyLicenseActivity buyMonthly() throws Exception {
        StubSdk.login("demo@bigpara.test", "demo1234");
        controller = Robolectric.buildActivity(BuyLicenseActivity.class).setup();
        BuyLicenseActivity activity = controller.get();
        Ui.waitFor(activity, "the package and its periods", () -> Ui.findText(activity, "BIST Anlık Veri") != null
                && Ui.findText(activity, activity.getString(R.string.Seciniz)) != null);

        // the packages load on create and again on resume, and each load resets the period: pick it until its price shows
        Ui.waitFor(activity, "the period's price", () -> {
            Ui.click(activity.findViewById(R.id.activityBuyLicense_textView_licenseInterval));
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ListView periods = popup.getContentView().findViewById(R.id.layoutColumnList_listView);
            periods.performItemClick(null, 0, 0);
            Ui.idle();
            return Ui.findText(activity, "(₺49,99)") != null;
        });

        Ui.click(activity.findViewById(R.id.activityBuyLicense_linearLayout_buy_container));
        Ui.waitFor(activity, "the purchase flow", () -> shadowOf(activity).getLastIntentSenderRequest() != null);
        return activity;
    }

    /** Runs Play's purchase screen (the stand-in) that the buy intent opens, and returns its answer. */
    private Intent answerPurchase(BuyLicenseActivity activity) {
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        purchaseRequestCode = request.requestCode;
        request.send();
        Intent screen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StandInPurchaseScreen.class.getName(), screen.getComponent().getClassName());
        lastPurchaseScreen = Robolectric.buildActivity(StandInPurchaseScreen.class, screen).setup().get();
        return shadowOf(lastPurchaseScreen).getResultIntent();
    }
}
