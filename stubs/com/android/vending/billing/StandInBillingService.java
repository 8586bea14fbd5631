// Stands in for Google Play's in-app billing service (package com.android.vending, bound by the action
// com.android.vending.billing.InAppBillingService.BIND), which can't be had here. It answers unpaid: the user
// owns no purchase, and a purchase flow ends without a purchase (StandInPurchaseScreen answers "user
// canceled"). Only a test's own call changes that: setPurchaseForTest(sku, signingKey) makes the next purchase
// flow of that sku end paid, with purchase data signed by the test's key, and the purchase is owned from then on.
// The products it sells, with their prices, are those the Play Console holds for each app: products.json beside this
// file, by package name. Under Robolectric the host registers the binder for the billing intent
// (host.AppProcess.bindPlayStore), as a device has the Play Store installed.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.PrivateKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class StandInBillingService extends Service {

    public static final String ACTION_BIND = "com.android.vending.billing.InAppBillingService.BIND";
    public static final String PLAY_PACKAGE = "com.android.vending";
    public static final ComponentName COMPONENT = new ComponentName(PLAY_PACKAGE, StandInBillingService.class.getName());

    static final int RESULT_OK = 0;
    static final int RESULT_USER_CANCELED = 1;
    static final int RESULT_BILLING_UNAVAILABLE = 3;
    static final int RESULT_ITEM_UNAVAILABLE = 4;
    static final int RESULT_DEVELOPER_ERROR = 5;
    static final int RESULT_ITEM_ALREADY_OWNED = 7;

    static final String EXTRA_SKU = "sku";
    static final String EXTRA_TYPE = "type";
    static final String EXTRA_PAYLOAD = "developerPayload";
    static final String EXTRA_PACKAGE = "packageName";
    static final String PRODUCTS = "stubs/com/android/vending/billing/products.json";

    private static final class Owned {
        final String type;
        final String sku;
        final String data;
        final String signature;

        Owned(String type, String sku, String data, String signature) {
            this.type = type;
            this.sku = sku;
            this.data = data;
            this.signature = signature;
        }
    }

    private static final List<Owned> owned = new ArrayList<>();
    private static String paidSku;
    private static PrivateKey paidSigningKey;
    private static int orderCount;

    public static Intent bindIntent() {
        Intent intent = new Intent(ACTION_BIND);
        intent.setPackage(PLAY_PACKAGE);
        return intent;
    }

    public static IBinder createBinder(Context context) {
        return new BillingBinder(context.getApplicationContext());
    }

    /** The product of products.json that the app of this package sells under the sku, or null. */
    private static JSONObject findProduct(String packageName, String sku) {
        try {
            // the project's folder, where the tests and the host run
            JSONArray products = new JSONObject(new String(Files.readAllBytes(Paths.get(PRODUCTS)), StandardCharsets.UTF_8))
                    .optJSONArray(packageName);
            for (int i = 0; products != null && i < products.length(); i++) {
                if (sku.equals(products.getJSONObject(i).optString("productId"))) {
                    return products.getJSONObject(i);
                }
            }
            return null;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("the stand-in's " + PRODUCTS + " can't be read", e);
        }
    }

    /** Test hook: the next purchase flow of this sku ends paid, its data signed with the test's key. */
    public static synchronized void setPurchaseForTest(String sku, PrivateKey signingKey) {
        paidSku = sku;
        paidSigningKey = signingKey;
    }

    /** Back to unpaid, with no purchase. */
    public static synchronized void reset() {
        owned.clear();
        paidSku = null;
        paidSigningKey = null;
        orderCount = 0;
    }

    private static synchronized boolean isOwned(String sku) {
        for (Owned o : owned) {
            if (o.sku.equals(sku)) {
                return true;
            }
        }
        return false;
    }

    private static String sign(PrivateKey key, String data) throws Exception {
        Signature sig = Signature.getInstance("SHA1withRSA");
        sig.initSign(key);
        sig.update(data.getBytes("UTF-8"));
        return Base64.encodeToString(sig.sign(), Base64.NO_WRAP);
    }

    /**
     * What the purchase screen answers for a buy request: "user canceled", unless a test has set a purchase
     * of this sku; then the signed purchase, which the user owns from then on.
     */
    static synchronized Intent answerPurchase(Intent request) {
        String sku = request.getStringExtra(EXTRA_SKU);
        String type = request.getStringExtra(EXTRA_TYPE);
        Intent answer = new Intent();

        if (sku == null || !sku.equals(paidSku) || paidSigningKey == null) {
            answer.putExtra("RESPONSE_CODE", RESULT_USER_CANCELED);
            return answer;
        }

        try {
            orderCount++;
            JSONObject purchase = new JSONObject();
            purchase.put("orderId", "GPA.0000-0000-0000-" + String.format("%05d", orderCount));
            purchase.put("packageName", request.getStringExtra(EXTRA_PACKAGE));
            purchase.put("productId", sku);
            purchase.put("purchaseTime", System.currentTimeMillis());
            purchase.put("purchaseState", 0);
            purchase.put("developerPayload", request.getStringExtra(EXTRA_PAYLOAD));
            purchase.put("purchaseToken", UUID.randomUUID().toString());
            purchase.put("autoRenewing", "subs".equals(type));
            String data = purchase.toString();
            String signature = sign(paidSigningKey, data);

            owned.add(new Owned(type, sku, data, signature));
            paidSku = null;
            paidSigningKey = null;

            answer.putExtra("RESPONSE_CODE", RESULT_OK);
            answer.putExtra("INAPP_PURCHASE_DATA", data);
            answer.putExtra("INAPP_DATA_SIGNATURE", signature);
        } catch (Exception e) {
            answer.putExtra("RESPONSE_CODE", RESULT_DEVELOPER_ERROR);
        }
        return answer;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return createBinder(this);
    }

    private static final class BillingBinder extends IInAppBillingService.Stub {

        private final Context context;

        BillingBinder(Context context) {
            this.context = context;
        }

        private static boolean isKnownType(String type) {
            return "inapp".equals(type) || "subs".equals(type);
        }

        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            if (apiVersion < 3 || !isKnownType(type)) {
                return RESULT_BILLING_UNAVAILABLE;
            }
            return RESULT_OK;
        }

        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
            Bundle result = new Bundle();
            ArrayList<String> skus = skusBundle == null ? null : skusBundle.getStringArrayList("ITEM_ID_LIST");
            if (apiVersion < 3 || !isKnownType(type) || skus == null) {
                result.putInt("RESPONSE_CODE", RESULT_DEVELOPER_ERROR);
                return result;
            }

            ArrayList<String> details = new ArrayList<>();
            for (String sku : skus) {
                JSONObject product = findProduct(packageName, sku);
                if (product != null && type.equals(product.optString("type"))) {
                    details.add(product.toString());
                }
            }
            result.putInt("RESPONSE_CODE", RESULT_OK);
            result.putStringArrayList("DETAILS_LIST", details);
            return result;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            Bundle result = new Bundle();
            JSONObject product = findProduct(packageName, sku);
            if (apiVersion < 3 || !isKnownType(type)) {
                result.putInt("RESPONSE_CODE", RESULT_DEVELOPER_ERROR);
                return result;
            }
            if (product == null || !type.equals(product.optString("type"))) {
                result.putInt("RESPONSE_CODE", RESULT_ITEM_UNAVAILABLE);
                return result;
            }
            if (isOwned(sku)) {
                result.putInt("RESPONSE_CODE", RESULT_ITEM_ALREADY_OWNED);
                return result;
            }

            Intent screen = new Intent(context, StandInPurchaseScreen.class);
            screen.putExtra(EXTRA_SKU, sku);
            screen.putExtra(EXTRA_TYPE, type);
            screen.putExtra(EXTRA_PAYLOAD, developerPayload);
            screen.putExtra(EXTRA_PACKAGE, packageName);
            PendingIntent buyIntent = PendingIntent.getActivity(context, 0, screen,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            result.putInt("RESPONSE_CODE", RESULT_OK);
            result.putParcelable("BUY_INTENT", buyIntent);
            return result;
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            Bundle result = new Bundle();
            if (apiVersion < 3 || !isKnownType(type)) {
                result.putInt("RESPONSE_CODE", RESULT_DEVELOPER_ERROR);
                return result;
            }
            ArrayList<String> items = new ArrayList<>();
            ArrayList<String> data = new ArrayList<>();
            ArrayList<String> signatures = new ArrayList<>();
            synchronized (StandInBillingService.class) {
                for (Owned o : owned) {
                    if (o.type.equals(type)) {
                        items.add(o.sku);
                        data.add(o.data);
                        signatures.add(o.signature);
                    }
                }
            }
            result.putInt("RESPONSE_CODE", RESULT_OK);
            result.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", items);
            result.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
            result.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
            return result;
        }
    }
}
