/*
 * Keeps a list of trade accounts, one selected stock account and one selected Viop account, and
 * converts them to and from a JSON object with the keys "list", "selectedStock" and
 * "selectedViop". TradeAccount.EMPTY stands for "no selection". toJSON leaves out any empty
 * selection, and fromJSON reads a missing key back as EMPTY, so a round trip keeps the same state.
 */
package com.mirovel.android.core.modulestrade.model;

import com.mirovel.android.core.utilities.collections.DefaultArrayList;
import com.mirovel.android.core.utilities.storage.json.JsonObjectStorable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AccountSelection holds user's trade account data together with selected account.
 */
public class AccountSelection extends JsonObjectStorable {

    /**
     * Shared instance made by the protected constructor, so it starts with no accounts and both
     * selections set to EMPTY.
     */
    public static final AccountSelection EMPTY = new AccountSelection();

    protected List<TradeAccount> accounts;
    protected TradeAccount selectedStock;
    protected TradeAccount selectedViop;

    protected AccountSelection() {
        accounts = new DefaultArrayList<>(TradeAccount.EMPTY);
        selectedStock = TradeAccount.EMPTY;
        selectedViop = TradeAccount.EMPTY;
    }

    public static AccountSelection createFromJSON(JSONObject jsonObject) throws JSONException {

        AccountSelection accountSelection = new AccountSelection();
        accountSelection.fromJSON(jsonObject);

        return accountSelection;
    }

    /**
     * The guards skip EMPTY because clearIdentifiers changes the object in place, and changing the
     * shared EMPTY instance would affect every holder of it. An account whose number is already
     * blank is skipped as well.
     */
    public void clearSelection() {

        if (!TradeAccount.isEmpty(selectedStock)) {
            selectedStock.clearIdentifiers();
        }

        if (!TradeAccount.isEmpty(selectedViop)) {
            selectedViop.clearIdentifiers();
        }

        selectedStock = TradeAccount.EMPTY;
        selectedViop = TradeAccount.EMPTY;

        accounts.clear();
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {

        // A null object leaves all three fields as they were rather than resetting them.
        if (jsonObject != null) {

            // The list is replaced rather than appended to, so repeated calls do not pile up
            // accounts.
            accounts = new DefaultArrayList<>(TradeAccount.EMPTY);
            if (jsonObject.has("list")) {
                JSONArray listArray = jsonObject.getJSONArray("list");
                for (int i = 0; i < listArray.length(); i++) {
                    accounts.add(TradeAccount.createFromJSON(listArray.getJSONObject(i)));
                }
            }

            if (jsonObject.has("selectedStock")) {
                selectedStock = TradeAccount.createFromJSON(jsonObject.getJSONObject("selectedStock"));
            } else {
                selectedStock = TradeAccount.EMPTY;
            }

            if (jsonObject.has("selectedViop")) {
                selectedViop = TradeAccount.createFromJSON(jsonObject.getJSONObject("selectedViop"));
            } else {
                selectedViop = TradeAccount.EMPTY;
            }
        }
    }

    @Override
    public JSONObject toJSON() throws JSONException {

        JSONObject accountSelectionJSON = new JSONObject();
        // TradeAccount.isEmpty is true for null, for EMPTY and for a blank account number. Such a
        // selection is written as an absent key, which fromJSON reads back as EMPTY.
        if (!TradeAccount.isEmpty(selectedStock)) {
            accountSelectionJSON.put("selectedStock", selectedStock.toJSON());
        }
        if (!TradeAccount.isEmpty(selectedViop)) {
            accountSelectionJSON.put("selectedViop", selectedViop.toJSON());
        }
        // An empty list writes no "list" key, and fromJSON then produces an empty list, which is
        // the same state.
        if (accounts != null && accounts.size() > 0) {
            JSONArray accountArray = new JSONArray();

            for (int i = 0; i < accounts.size(); i++) {
                accountArray.put(accounts.get(i).toJSON());
            }
            accountSelectionJSON.put("list", accountArray);
        }

        return accountSelectionJSON;
    }

    @Override
    public String toString() {
        return "";
    }
}
