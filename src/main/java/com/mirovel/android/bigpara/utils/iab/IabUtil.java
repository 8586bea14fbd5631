package com.mirovel.android.bigpara.utils.iab;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mirovel.android.core.base.AppLogger;

import app.settings.AppInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one billing helper: sets up the billing service when a screen first needs it, runs what is
 * asked before the setup has finished once it has, and keeps the purchases the user owns.
 */
public class IabUtil {

    private static final String TAG = "IabUtil";
    public static final String ACTION_SETUP_STATUS = "iab_setup_status";

    private static IabUtil instance;

    private Context context;
    private IabHelper helper;
    private IabResult setupResult;
    private boolean settingUp;
    private List<Runnable> pendingOperations = new ArrayList<>();
    private ArrayList<Purchase> purchases = new ArrayList<>();
    private Inventory inventory;

    private IabUtil(Context context, String base64PublicKey, AppInfo appInfo) {
        this.context = context.getApplicationContext();
        helper = new IabHelper(this.context, base64PublicKey);
        if (appInfo != null) {
            helper.enableDebugLogging(appInfo.isDebuggable(), appInfo.getAppLabel());
        }
    }

    public static void init(Context context, String base64PublicKey, AppInfo appInfo) {
        if (instance != null) {
            instance.helper.dispose();
        }
        instance = new IabUtil(context, base64PublicKey, appInfo);
    }

    public static IabUtil getInstance() {
        if (instance == null) {
            throw new IllegalStateException("IabUtil is not initialized. Use, 'IabUtil.init(context, key, appInfo)'");
        }
        return instance;
    }

    private void sendSetupStatus(String message) {
        Intent intent = new Intent(ACTION_SETUP_STATUS);
        intent.putExtra("message", message);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private void onSetupFinished(IabResult result) {
        settingUp = false;
        setupResult = result;
        AppLogger.debug(TAG, "Setup finished: " + result);
        if (result.isFailure()) {
            sendSetupStatus("Google Play ödeme hizmeti başlatılamadı: " + result.getMessage());
        }

        List<Runnable> operations = new ArrayList<>(pendingOperations);
        pendingOperations.clear();
        for (Runnable operation : operations) {
            operation.run();
        }
    }

    private void whenSetUp(Runnable operation) {
        if (setupResult != null && setupResult.isSuccess()) {
            operation.run();
            return;
        }
        pendingOperations.add(operation);
        startSetup();
    }

    private void keepPurchases(Inventory inventory) {
        this.inventory = inventory;
        purchases.clear();
        purchases.addAll(inventory.getAllPurchases());
    }

    private String getItemType(String sku) {
        SkuDetails details = inventory == null ? null : inventory.getSkuDetails(sku);
        if (details != null) {
            return details.getItemType();
        }
        // the licence periods are sold as subscriptions
        return IabHelper.ITEM_TYPE_SUBS;
    }

    public void startSetup() {
        if (settingUp || (setupResult != null && setupResult.isSuccess())) {
            return;
        }
        settingUp = true;
        setupResult = null;
        helper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            @Override
            public void onIabSetupFinished(IabResult result) {
                onSetupFinished(result);
            }
        });
    }

    /**
     * Refreshes the owned purchases; {@link #getPurchases()} holds them once the query has finished.
     */
    public void queryPurchases() {
        whenSetUp(new Runnable() {
            @Override
            public void run() {
                helper.queryInventoryAsync(false, null, new IabHelper.QueryInventoryFinishedListener() {
                    @Override
                    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
                        AppLogger.debug(TAG, "Owned purchases query finished: " + result);
                        if (result.isSuccess()) {
                            keepPurchases(inventory);
                        }
                    }
                });
            }
        });
    }

    public ArrayList<Purchase> getPurchases() {
        return purchases;
    }

    public void queryInventoryAsync(final boolean querySkuDetails, final List<String> skus,
                                    final IabHelper.QueryInventoryFinishedListener listener) {
        whenSetUp(new Runnable() {
            @Override
            public void run() {
                helper.queryInventoryAsync(querySkuDetails, skus, new IabHelper.QueryInventoryFinishedListener() {
                    @Override
                    public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
                        if (result.isSuccess()) {
                            keepPurchases(inventory);
                        }
                        listener.onQueryInventoryFinished(result, inventory);
                    }
                });
            }
        });
    }

    public void launchPurchaseFlow(final Activity act, final String sku, final int requestCode,
                                   final IabHelper.PurchaseFinishedListener listener, final String extraData) {
        whenSetUp(new Runnable() {
            @Override
            public void run() {
                helper.launchPurchaseFlow(act, sku, getItemType(sku), requestCode, new IabHelper.PurchaseFinishedListener() {
                    @Override
                    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
                        if (result.isSuccess() && purchase != null) {
                            purchases.add(purchase);
                        }
                        listener.onIabPurchaseFinished(result, purchase);
                    }
                }, extraData);
            }
        });
    }

    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return helper.handleActivityResult(requestCode, resultCode, data);
    }
}
