/*
 * Holds one credit type: its id, name, icon URL, the input fields a user fills in, and a list of
 * name-value payment parameters. It can be built from two JSON shapes: createFromJSON parses an
 * object with 'fields' and 'paymentParameterMap' arrays, while fromJSON reads the
 * 'creditTypeFieldList' and 'paymentParameterList' arrays that toJSON writes, so only fromJSON
 * reverses toJSON. The fields are protected so the parcel wrapper in this package can read and set
 * them directly.
 */
package com.mirovel.android.bigpara.model.tools.credit.model;

import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.storage.json.JsonObjectStorable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreditType extends JsonObjectStorable {
    protected String id;
    protected String name;
    protected String iconURL;
    protected List<CreditTypeField> creditTypeFieldList;
    protected List<NameValue> paymentParameterList;

    public CreditType() {
    }

    public CreditType(String id, String name, String iconURL, List<CreditTypeField> creditTypeFieldList, List<NameValue> paymentParameterList) {
        this.id = id;
        this.name = name;
        this.iconURL = iconURL;
        this.creditTypeFieldList = creditTypeFieldList;
        this.paymentParameterList = paymentParameterList;
    }

    /**
     * Requires 'id', 'name', 'fields' and 'paymentParameterMap'; a missing one throws
     * JSONException, while a missing 'iconURL' becomes the empty string. Both lists come out
     * non-null here, empty when their arrays are empty.
     */
    public static CreditType createFromJSON(JSONObject jsonObject) throws JSONException {
        String id = jsonObject.getString("id");
        String name = jsonObject.getString("name");
        String iconURL = jsonObject.optString("iconURL", "");
        List<CreditTypeField> creditTypeFields = new ArrayList<>();
        JSONArray fieldsArray = jsonObject.getJSONArray("fields");
        for (int i = 0; i < fieldsArray.length(); i++) {
            creditTypeFields.add(CreditTypeField.createFromJSON(fieldsArray.getJSONObject(i)));
        }

        JSONArray mapArray = jsonObject.getJSONArray("paymentParameterMap");
        List<NameValue> paymentParameterList = new ArrayList<>(mapArray.length());
        for (int i = 0; i < mapArray.length(); i++) {
            JSONObject jo = mapArray.getJSONObject(i);
            // Each map entry must hold both a 'resultKey' and a 'paymentParam' string, passed to
            // NameValue.c in that order; a missing one throws JSONException.
            paymentParameterList.add(NameValue.c(jo.getString("resultKey"), jo.getString("paymentParam")));
        }
        return new CreditType(id, name, iconURL, creditTypeFields, paymentParameterList);
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        this.id = jsonObject.getString("id");
        this.name = jsonObject.getString("name");
        this.iconURL = jsonObject.getString("iconURL");

        // When a list key is absent the matching field keeps its current value, which is null on
        // an instance from the no-argument constructor; this pairs with toJSON, which omits null
        // lists.
        boolean hasCreditTypeFieldList = jsonObject.has("creditTypeFieldList");
        if (hasCreditTypeFieldList) {
            creditTypeFieldList = new ArrayList<>();
            JSONArray fields = jsonObject.getJSONArray("creditTypeFieldList");
            for (int i = 0; i < fields.length(); i++) {
                CreditTypeField creditTypeField = CreditTypeField.createFromJSON(fields.getJSONObject(i));
                creditTypeFieldList.add(creditTypeField);
            }
        }

        boolean hasPaymentParameterList = jsonObject.has("paymentParameterList");
        if (hasPaymentParameterList) {
            paymentParameterList = new ArrayList<>();
            JSONArray params = jsonObject.getJSONArray("paymentParameterList");
            for (int i = 0; i < params.length(); i++) {
                NameValue param = new NameValue();
                param.fromJSON(params.getJSONObject(i));
                paymentParameterList.add(param);
            }
        }
    }

    public List<CreditTypeField> getCreditTypeFieldList() {
        return creditTypeFieldList;
    }

    public String getIconURL() {
        return iconURL;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Expects paymentParameterList to be set and index in the range 0 to getPaymentParameterSize()
     * - 1; outside it List.get throws IndexOutOfBoundsException.
     */
    public NameValue getPaymentParameter(int index) {
        return paymentParameterList.get(index);
    }

    /**
     * Needs paymentParameterList to be set, for example by createFromJSON or by fromJSON on input
     * that has 'paymentParameterList'.
     */
    public int getPaymentParameterSize() {
        return paymentParameterList.size();
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject object = new JSONObject();

        object.put("id", id);
        object.put("name", name);
        object.put("iconURL", iconURL);

        // A null list is left out entirely rather than written as an empty array, so fromJSON can
        // tell absent from empty.
        if (creditTypeFieldList != null) {
            JSONArray creditTypeFieldListArray = new JSONArray();
            for (CreditTypeField creditTypeField : creditTypeFieldList) {
                creditTypeFieldListArray.put(creditTypeField.toJSON());
            }
            object.put("creditTypeFieldList", creditTypeFieldListArray);
        }

        if (paymentParameterList != null) {
            JSONArray paymentParameterListArray = new JSONArray();
            for (NameValue param : paymentParameterList) {
                paymentParameterListArray.put(param.toJSON());
            }
            object.put("paymentParameterList", paymentParameterListArray);
        }

        return object;
    }

    @Override
    public String toString() {
        // Covers id, name, icon URL and the field list; the payment parameters are not part of the
        // text.
        return "CreditType{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", iconURL='" + iconURL + '\'' +
                ", creditTypeFieldList=" + creditTypeFieldList +
                '}';
    }
}
