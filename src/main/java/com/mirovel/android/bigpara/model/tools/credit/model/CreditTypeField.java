/*
 * Describes one input a credit type asks for: a display name, the parameter it maps to, the kind
 * of input, and for select inputs the list of choices. fromJSON and toJSON use the same keys
 * ('name', 'param', 'inputType', 'selectOptions'), so toJSON output can be read back by
 * createFromJSON. Select options are read or written only when the input kind is SELECT.
 */
package com.mirovel.android.bigpara.model.tools.credit.model;

import com.mirovel.android.core.utilities.model.NameValue;
import com.mirovel.android.core.utilities.storage.json.JsonObjectStorable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreditTypeField extends JsonObjectStorable {

    protected String name;
    protected String parameter;
    protected CreditTypeFieldInput creditTypeFieldInput;
    protected List<NameValue> selectOptions;

    public CreditTypeField() {
    }

    private CreditTypeField(String name, String parameter, CreditTypeFieldInput creditTypeFieldInput, List<NameValue> selectOptions) {
        this.name = name;
        this.parameter = parameter;
        this.creditTypeFieldInput = creditTypeFieldInput;
        this.selectOptions = selectOptions;
    }

    public static CreditTypeField createFromJSON(JSONObject jsonObject) throws JSONException {
        CreditTypeField creditTypeField = new CreditTypeField();
        creditTypeField.fromJSON(jsonObject);
        return creditTypeField;
    }

    @Override
    public void fromJSON(JSONObject jsonObject) throws JSONException {
        this.name = jsonObject.getString("name");
        this.parameter = jsonObject.getString("param");
        // A missing or unrecognised 'inputType' falls back to TEXT through fromKey, so this field
        // is not null after a successful call.
        this.creditTypeFieldInput = CreditTypeFieldInput.fromKey(jsonObject.optString("inputType", ""));

        // For any other kind the options are ignored even if present, and selectOptions keeps its
        // previous value.
        if (creditTypeFieldInput == CreditTypeFieldInput.SELECT) {
            boolean selectOptionExists = jsonObject.has("selectOptions");
            if (selectOptionExists) {
                JSONArray selectOptionArray = jsonObject.getJSONArray("selectOptions");
                this.selectOptions = new ArrayList<>();
                for (int i = 0; i < selectOptionArray.length(); i++) {
                    // Each option needs both 'name' and 'value' strings; otherwise JSONException
                    // is thrown partway, with earlier options already in the list.
                    selectOptions.add(NameValue.c(selectOptionArray.getJSONObject(i).getString("name"), selectOptionArray.getJSONObject(i).getString("value")));
                }
            }
        }
    }

    public CreditTypeFieldInput getCreditTypeFieldInput() {
        return creditTypeFieldInput;
    }

    public String getName() {
        return name;
    }

    public String getParameter() {
        return parameter;
    }

    public List<NameValue> getSelectOptions() {
        return selectOptions;
    }

    @Override
    public JSONObject toJSON() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("name", name);
        object.put("param", parameter);
        // Calls getKey on the input kind, so it must be set; fromJSON always sets it.
        object.put("inputType", creditTypeFieldInput.getKey());

        // Options are written only for a SELECT field that has a list, matching the rule fromJSON
        // reads by.
        if (creditTypeFieldInput == CreditTypeFieldInput.SELECT && selectOptions != null) {
            JSONArray selectOptionsArray = new JSONArray();
            for (NameValue option : selectOptions) {
                JSONObject optionObject = new JSONObject();
                optionObject.put("name", option.getName()).put("value", option.getValue());
                selectOptionsArray.put(optionObject);
            }
            object.put("selectOptions", selectOptionsArray);
        }

        return object;
    }

    @Override
    public String toString() {
        return "CreditTypeField{" +
                "name='" + name + '\'' +
                ", parameter='" + parameter + '\'' +
                ", creditTypeFieldInput=" + creditTypeFieldInput +
                ", selectOptions=" + selectOptions +
                '}';
    }
}
