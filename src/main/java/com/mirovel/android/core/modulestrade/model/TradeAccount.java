/*
 * Describes one trade account by its number, name, branch, trade type and commission rate, and
 * stores it as a JSON object. EMPTY and isEmpty give callers a shared "no account" value. Equality
 * and hashing use only the identifying fields.
 */
package com.mirovel.android.core.modulestrade.model;

import com.mirovel.android.core.utilities.storage.json.JsonObjectStorable;

import org.json.JSONException;
import org.json.JSONObject;

public class TradeAccount extends JsonObjectStorable {

    /**
     * Shared placeholder that isEmpty treats as empty by identity. AccountSelection avoids calling
     * clearIdentifiers on it, because every holder sees the same object.
     */
    public static final TradeAccount EMPTY = new TradeAccount();

    protected String accountNo;
    protected String accountName;
    protected String branchId;
    protected TradeType tradeType;
    protected double commissionRate;

    protected TradeAccount() {
        accountNo = "";
        accountName = "";
        branchId = "";
        tradeType = TradeType.NONE;
    }

    /**
     * Never returns null; a null JSON object yields an account with blank fields.
     */
    public static TradeAccount createFromJSON(JSONObject jsonObject) {

        TradeAccount tradeAccount = new TradeAccount();
        tradeAccount.fromJSON(jsonObject);

        return tradeAccount;
    }

    public static boolean isEmpty(TradeAccount tradeAccount) {
        // An account with a blank or null number counts as empty even when it is a distinct
        // instance with a name set.
        return tradeAccount == null || tradeAccount == TradeAccount.EMPTY || tradeAccount.isAccountNoEmpty();
    }

    /**
     * The name, type and commission rate are kept, so afterwards isEmpty reports the account as
     * empty while it still carries those values.
     */
    public void clearIdentifiers() {

        accountNo = "";
        branchId = "";
    }

    public boolean isAccountNoEmpty() {
        return this.accountNo == null || this.accountNo.length() == 0;
    }

    @Override
    public boolean equals(Object object) {

        if (this == object) {
            return true;
        }

        if (object == null) {
            return false;
        }

        // The classes must match exactly, so an instance of a subclass never equals a
        // TradeAccount. Name and commission rate are not compared.
        if (TradeAccount.class == object.getClass()) {

            TradeAccount cacheKey = (TradeAccount) object;

            if (this.tradeType != cacheKey.tradeType) {
                return false;
            }

            if (this.accountNo != null ? !this.accountNo.equals(cacheKey.accountNo) : cacheKey.accountNo != null) {
                return false;
            }

            if (this.branchId != null ? !this.branchId.equals(cacheKey.branchId) : cacheKey.branchId != null) {
                return false;
            }

            return true;
        }

        return false;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) {

        if (jsonObject != null) {
            // optString returns an empty string for a missing key, so absent fields become blank
            // rather than null. A missing or unknown tradeType becomes TradeType.NONE through
            // fromId.
            accountNo = jsonObject.optString("accountNo");
            accountName = jsonObject.optString("accountName");
            branchId = jsonObject.optString("branchId");
            tradeType = TradeType.fromId(jsonObject.optInt("tradeType", -1));
            commissionRate = jsonObject.optDouble("comRate", 0.0);
        } else {
            // On this path tradeType keeps its previous value.
            accountNo = "";
            accountName = "";
            branchId = "";
            commissionRate = 0.0;
        }
    }

    @Override
    public int hashCode() {
        // Uses only accountNo and branchId, which equals also compares, so equal accounts always
        // get the same hash.
        int result = accountNo != null ? accountNo.hashCode() : 0;
        result = 31 * result + (branchId != null ? branchId.hashCode() : 0);
        return result;
    }

    @Override
    public JSONObject toJSON() throws JSONException {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("accountNo", accountNo);
        jsonObject.put("accountName", accountName);
        jsonObject.put("branchId", branchId);
        jsonObject.put("tradeType", tradeType.getId());
        jsonObject.put("comRate", commissionRate);

        return jsonObject;
    }

    @Override
    public String toString() {
        return "";
    }
}
