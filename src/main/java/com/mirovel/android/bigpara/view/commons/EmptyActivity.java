package com.mirovel.android.bigpara.view.commons;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mirovel.android.bigpara.view.license.BuyLicenseActivity;
import com.mirovel.android.bigpara.view.splash.SplashScreenActivity;

public class EmptyActivity extends Activity {

    String dataUri;


    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataUri = getIntent().getData().toString();
        if ("bigparaapp://licenseBuy".equals(dataUri)) {
            final Intent intent = new Intent(this, BuyLicenseActivity.class);
            startActivity(intent);
        }
        else {
            final Intent intent = new Intent(this, SplashScreenActivity.class);
            // ACTION_MAIN with CATEGORY_LAUNCHER makes the splash start the same way as a launch
            // from the home screen.
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            startActivity(intent);
        }

        finish();
    }

}
