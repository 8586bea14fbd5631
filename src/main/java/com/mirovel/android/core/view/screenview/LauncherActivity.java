/*
 * Entry activity that logs every intent extra and then routes the launch to a price alarm, a news
 * alarm or a normal start-up through three abstract hooks.
 */
package com.mirovel.android.core.view.screenview;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.mirovel.android.core.base.AppLogger;

public abstract class LauncherActivity extends AppCompatActivity {

    private static final String TAG = "LauncherActivity";

    private final String KEY_SYMBOL = "symbol";
    private final String KEY_SYMBOL_NEWS = "newsCode";


    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                AppLogger.error(TAG,"extras key: " + key +", value: "+
                        bundle.get(key));
            }

            AppLogger.error(TAG, "bundle: " + bundle.toString());

            // Example routes: symbol "*" with newsCode "X" goes to onNewsAlarm("X"). Symbol "*"
            // with newsCode "null" in any letter case, or any other symbol, goes to onPriceAlarm
            // with the symbol. newsCode alone goes to onNewsAlarm, and neither key starts
            // normally.
            if (bundle.containsKey(KEY_SYMBOL)) {
                if (bundle.getString(KEY_SYMBOL).equals("*") &&
                        bundle.containsKey(KEY_SYMBOL_NEWS) &&
                        !bundle.getString(KEY_SYMBOL_NEWS).toLowerCase().equals("null")) {
                    onNewsAlarm(bundle.getString(KEY_SYMBOL_NEWS));
                } else {
                    onPriceAlarm(bundle.getString(KEY_SYMBOL));
                }
            } else if (bundle.containsKey(KEY_SYMBOL_NEWS)) {
                onNewsAlarm(bundle.getString(KEY_SYMBOL_NEWS));
            } else {
                setContentAndContinue();
            }
        } else {
            // A launch with no extras at all also starts normally.
            setContentAndContinue();
        }
    }


    public abstract void setContentAndContinue();

    public abstract void onPriceAlarm(String key);

    public abstract void onNewsAlarm(String key);
}
