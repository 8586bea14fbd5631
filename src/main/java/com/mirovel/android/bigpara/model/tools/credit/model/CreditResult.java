/*
 * Holds one credit offer parsed from JSON in two key spellings: snake_case keys in fromJSONCredit
 * and capitalised keys in fromJSONPayment, where only the latter reads payment plans. Both parsers
 * fill the same typed fields and then copy every top-level key into a string map, so getFieldValue
 * can read any field by its JSON name. Instances come from the two static factories or from the
 * Parcel reader, and both use the protected constructor.
 */
package com.mirovel.android.bigpara.model.tools.credit.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreditResult {
    protected List<PaymentPlan> paymentPlanList;
    /**
     * Every top-level key of the parsed JSON, mapped to its value as text and read through
     * getFieldValue.
     */
    protected Map<String, String> values;
    protected double totalAmount;
    protected double monthlyAmount;
    protected double interest;
    protected int costComission;
    protected int costRate;
    protected int cost;
    protected int creditType;
    protected String link;
    protected String remarks;
    protected String guarantee;
    protected String requestedDocuments;
    protected String bank;
    protected String name;
    protected int id;
    protected String bankLogo;

    /**
     * Starts with an empty list and map so the parsers can add to them directly; the Parcel reader
     * later replaces both.
     */
    protected CreditResult() {
        paymentPlanList = new ArrayList<>();
        values = new HashMap<>();
    }

    public static CreditResult createFromJSONCredit(JSONObject jsonObject) throws JSONException {
        CreditResult creditResult = new CreditResult();
        creditResult.fromJSONCredit(jsonObject);
        return creditResult;
    }

    public static CreditResult createFromJSONPayment(JSONObject jsonObject) throws JSONException {
        CreditResult creditResult = new CreditResult();
        creditResult.fromJSONPayment(jsonObject);
        return creditResult;
    }

    public void fromJSONCredit(JSONObject jsonObject) throws JSONException {
        // Keys read with get* are required and throw JSONException when missing, which aborts the
        // parse. link, remarks, guarantee and requested_documents use optString, which yields an
        // empty string when the key is absent.
        id = jsonObject.getInt("id");
        creditType = jsonObject.getInt("credit_type");
        name = jsonObject.getString("name");
        bank = jsonObject.getString("bank");
        bankLogo = jsonObject.getString("bank_logo");
        link = jsonObject.optString("link", "");
        totalAmount = jsonObject.getDouble("total_amount");
        monthlyAmount = jsonObject.getDouble("monthly_amount");
        interest = jsonObject.getDouble("interest");
        costComission = jsonObject.getInt("cost_comission");
        costRate = jsonObject.getInt("cost_rate");
        cost = jsonObject.getInt("cost");
        remarks = jsonObject.optString("remarks");
        guarantee = jsonObject.optString("guarantee");
        requestedDocuments = jsonObject.optString("requested_documents");

        // Copies every key, including those already parsed above, so getFieldValue can return any
        // field by its JSON name. Calling the parser again on the same object overwrites matching
        // keys and keeps the others.
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            values.put(key, jsonObject.getString(key));
        }
    }

    public void fromJSONPayment(JSONObject jsonObject) throws JSONException {
        // Same mapping as fromJSONCredit, but with capitalised key names and an optional payment
        // plan array.
        id = jsonObject.getInt("Id");
        creditType = jsonObject.getInt("CreditType");
        name = jsonObject.getString("Name");
        bank = jsonObject.getString("Bank");
        bankLogo = jsonObject.getString("BankLogo");
        link = jsonObject.optString("Link", "");
        totalAmount = jsonObject.getDouble("TotalAmount");
        monthlyAmount = jsonObject.getDouble("MonthlyAmount");
        interest = jsonObject.getDouble("Interest");
        costComission = jsonObject.getInt("CostComission");
        costRate = jsonObject.getInt("CostRate");
        cost = jsonObject.getInt("Cost");
        remarks = jsonObject.optString("Remarks");
        guarantee = jsonObject.optString("Guarantee");
        requestedDocuments = jsonObject.optString("RequestedDocuments");

        // A missing key, a null value or a value that is not an array all leave the plan list
        // unchanged.
        if (jsonObject.has("PaymentPlans")) {
            JSONArray jsonArray = jsonObject.optJSONArray("PaymentPlans");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    PaymentPlan paymentPlan = PaymentPlan.createFromJSON(jsonArray.getJSONObject(i));
                    // Integer division groups the plans in runs of twelve: entries 0 to 11 get
                    // order 0, entries 12 to 23 get order 1, and entry 25 gets order 2.
                    paymentPlan.setOrder(i / 12);
                    paymentPlanList.add(paymentPlan);
                }
            }
        }

        // Runs after the plans are parsed, and stores the PaymentPlans entry in the map under its
        // key like any other field.
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            values.put(key, jsonObject.getString(key));
        }
    }


    public String getBank() {
        return bank;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public int getCost() {
        return cost;
    }

    public int getCostComission() {
        return costComission;
    }

    public int getCostRate() {
        return costRate;
    }

    public int getCreditType() {
        return creditType;
    }

    public String getFieldValue(String parameter) {
        // Returns an empty string rather than null for a parameter the parsed JSON did not
        // contain.
        if (values.containsKey(parameter)) {
            return values.get(parameter);
        }
        return "";
    }

    public String getGuarantee() {
        return guarantee;
    }

    public int getId() {
        return id;
    }

    public double getInterest() {
        return interest;
    }

    public String getLink() {
        return link;
    }

    public boolean hasLink() {
        // True only for a non-null, non-empty link. Both parsers store an empty string when the
        // key is absent, so a result without a link returns false.
        return link != null && !link.isEmpty();
    }

    public double getMonthlyAmount() {
        return monthlyAmount;
    }

    public String getName() {
        return name;
    }

    public List<PaymentPlan> getPaymentPlanList() {
        // Returns the list held by this object rather than a copy, so a caller's changes show up
        // in this result.
        return paymentPlanList;
    }


    public String getRemarks() {
        return remarks;
    }

    public String getRequestedDocuments() {
        return requestedDocuments;
    }

    public double getTotalAmount() {
        return totalAmount;
    }
}
