/*
 * Hosts the promotion screen. onCreate copies display flags from the launch intent into a
 * UserIntroPromotionFragment, and that fragment calls back into the listener methods here. Login
 * sends signed-out users to LoginActivity and signed-in users to HurpassAccountActivity. A license
 * purchase asks signed-out users to log in first and comes back through onActivityResult to open
 * BuyLicenseActivity; signed-in users go straight there. The promotion button opens a URI taken
 * from the market service config. Login, promotion and close each finish the activity.
 */
package com.mirovel.android.bigpara.view.intro;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.BaseActivity;
import com.mirovel.android.bigpara.utils.views.dialog.AppDialogBuilder;
import com.mirovel.android.bigpara.view.license.BuyLicenseActivity;
import com.mirovel.android.bigpara.view.others.HurpassAccountActivity;
import com.mirovel.android.bigpara.view.others.LoginActivity;
import com.mirovel.android.core.base.AppLogger;
import core.CoreSdk;

public class PromotionActivity extends BaseActivity implements UserIntroPromotionFragment.PromotionListener {

    /**
     * Only result code 34 does anything here. The request code is not checked, so any activity
     * started for result that returns 34 leads to BuyLicenseActivity, including the login started
     * with request code 122.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 34) {
            startActivity(new Intent(PromotionActivity.this, BuyLicenseActivity.class));
        }
    }

    @Override
    public void onLoginClicked() {
        // finish runs before startActivity, but the new activity still starts. Because this screen
        // has finished, back from the next screen does not return here.
        finish();

        Intent intent;

        if (getModule().getUser() == null) {
            intent = new Intent(this, LoginActivity.class);
        } else {
            intent = new Intent(this, HurpassAccountActivity.class);
        }

        startActivity(intent);
    }

    @Override
    public void onLicenseBuyClicked() {

        // Signed-out users see a dialog. Its positive button starts LoginActivity for result with
        // EXTRAS_RETURN_LAST set, and the license screen opens only if that login later returns
        // code 34. The negative button has no handler attached.
        if (getModule().getUser() == null) {
            new AppDialogBuilder(this)
                    .content(com.mirovel.android.bigpara.R.string.Lisans_satin_alabilmek_icin_giris_yapmaniz_gerekmektedir)
                    .negativeText(com.mirovel.android.bigpara.R.string.KAPAT)
                    .positiveText(R.string.GIRIS_YAP)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog materialDialog, DialogAction which) {
                            Intent intent = new Intent(PromotionActivity.this, LoginActivity.class);
                            intent.putExtra("EXTRAS_RETURN_LAST", true);
                            startActivityForResult(intent, 122);
                        }
                    })
                    .show();
        } else {
            startActivity(new Intent(PromotionActivity.this, BuyLicenseActivity.class));
        }


    }

    @Override
    public void onPromotionClicked() {
        openSubscriptionPage();
    }

    /**
     * Parses the BigParaAbonelik config value as a URI and opens it with ACTION_VIEW. Any
     * exception, such as no app to handle the URI, is logged. finish runs in both cases, so the
     * screen closes even when the link fails.
     */
    private void openSubscriptionPage() {
        try {
            Uri uri = Uri.parse(CoreSdk.getMarketService().getConfigValue("BigParaAbonelik"));

            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            AppLogger.exception("PromotionActivity", e);
        }

        finish();
    }

    @Override
    public void onCloseClicked() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_promotion);

        // Hides the status bar while this screen is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Fragment fragment = new UserIntroPromotionFragment();

        Bundle bundle = new Bundle();

        // getExtras() must not be null, so the launching intent has to carry at least one extra.
        // By default promotion and license content are off and the close button is on.
        bundle.putBoolean("EXTRAS_SHOW_PROMOTION_CONTENT", getIntent().getExtras().getBoolean("EXTRAS_SHOW_PROMOTION_CONTENT", false));
        bundle.putBoolean("EXTRAS_SHOW_LATER_BUTTON", getIntent().getExtras().getBoolean("EXTRAS_SHOW_LATER_BUTTON", false));
        bundle.putBoolean("EXTRAS_SHOW_CLOSE_BUTTON", getIntent().getExtras().getBoolean("EXTRAS_SHOW_CLOSE_BUTTON", true));
        bundle.putBoolean("EXTRAS_SHOW_LICENSE_BUY_CONTENT", getIntent().getExtras().getBoolean("EXTRAS_SHOW_LICENSE_BUY_CONTENT", false));

        fragment.setArguments(bundle);

        // Clears the back stack. replace then swaps out whatever fragment the container holds,
        // including one restored after recreation, so fragments never pile up.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.replace(R.id.activityPromotion_frameLayout_container, fragment);
        beginTransaction.commit();

    }
}
