package com.mirovel.android.bigpara.utils.iab;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {

    private String itemType;
    private String orderId;
    private String sku;
    private long purchaseTime;
    private String developerPayload;
    private String token;
    private String originalJson;
    private String requestedPayload;

    public Purchase(String itemType, String jsonPurchaseInfo) throws JSONException {
        this.itemType = itemType;
        this.originalJson = jsonPurchaseInfo;
        JSONObject o = new JSONObject(originalJson);
        orderId = o.optString("orderId");
        sku = o.optString("productId");
        purchaseTime = o.optLong("purchaseTime");
        developerPayload = o.optString("developerPayload");
        token = o.optString("token", o.optString("purchaseToken"));
    }

    public String getItemType() {
        return itemType;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSku() {
        return sku;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getToken() {
        return token;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    void setRequestedPayload(String requestedPayload) {
        this.requestedPayload = requestedPayload;
    }

    /**
     * @return whether the purchase carries the developer payload its purchase flow was started with
     */
    public boolean verifyDeveloperPayload() {
        return requestedPayload != null && requestedPayload.equals(developerPayload);
    }

    @Override
    public String toString() {
        return "PurchaseInfo(type:" + itemType + "):" + originalJson;
    }
}
