package com.mirovel.android.bigpara.view.tools.credit;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.model.tools.credit.model.CreditForm;
import com.mirovel.android.bigpara.model.tools.credit.model.CreditType;
import com.mirovel.android.bigpara.model.tools.credit.model.CreditTypeField;
import com.mirovel.android.bigpara.model.tools.credit.model.CreditTypeFieldInput;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.utilities.model.NameValue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import core.CoreSdk;

/**
 * The loan form of the drawer's KREDI_HESAPLAMA: a credit type of the settings' extras ("creditTypes") and a field
 * for each of its CreditTypeFields; HESAPLA fills the CreditForm and opens its offers in CreditResultActivity
 */
public class CreditCalculationActivity extends NavigationDrawerBaseActivity {

    private final List<CreditType> creditTypes = new ArrayList<>();
    private final List<View> inputs = new ArrayList<>();
    private CreditForm creditForm = CreditForm.create();
    private LinearLayout fieldContainer;

    @Override
    protected NavigationItemType getNavigationItemType() {
        return NavigationItemType.KREDI_HESAPLAMA;
    }

    @Override
    protected String getAdCategory() {
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_calculation);
        setTitle(getString(R.string.KREDI_HESAPLAMA));

        fieldContainer = findViewById(R.id.activityCreditCalculation_linearLayout_fields);
        JSONObject extras = CoreSdk.getQuoteService().getServerExtras();
        JSONArray types = extras == null ? null : extras.optJSONArray("creditTypes");
        List<String> names = new ArrayList<>();
        for (int i = 0; types != null && i < types.length(); i++) {
            try {
                CreditType type = CreditType.createFromJSON(types.getJSONObject(i));
                creditTypes.add(type);
                names.add(type.getName());
            } catch (JSONException e) {
                AppLogger.exceptionWithMessage("CreditCalculationActivity", "", e);
            }
        }

        Spinner typeSpinner = findViewById(R.id.activityCreditCalculation_spinner_type);
        typeSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        typeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showFields(creditTypes.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        findViewById(R.id.activityCreditCalculation_button_calculate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculate();
            }
        });
    }

    private void showFields(CreditType type) {
        creditForm.setCreditType(type);
        fieldContainer.removeAllViews();
        inputs.clear();
        for (CreditTypeField field : type.getCreditTypeFieldList()) {
            TextView label = new TextView(this);
            label.setText(field.getName());
            fieldContainer.addView(label);

            View input;
            if (field.getCreditTypeFieldInput() == CreditTypeFieldInput.SELECT && field.getSelectOptions() != null) {
                List<String> options = new ArrayList<>();
                for (NameValue option : field.getSelectOptions()) {
                    options.add(option.getName());
                }
                Spinner spinner = new Spinner(this);
                spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, options));
                input = spinner;
            } else {
                EditText editText = new EditText(this);
                editText.setHint(field.getName());
                editText.setInputType(field.getCreditTypeFieldInput() == CreditTypeFieldInput.TEXT
                        ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_NUMBER);
                input = editText;
            }
            fieldContainer.addView(input);
            inputs.add(input);
        }
    }

    private void calculate() {
        CreditType type = creditForm.getCreditType();
        if (type == null) {
            return;
        }
        for (int i = 0; i < inputs.size(); i++) {
            CreditTypeField field = type.getCreditTypeFieldList().get(i);
            View input = inputs.get(i);
            String value = input instanceof Spinner
                    ? field.getSelectOptions().get(((Spinner) input).getSelectedItemPosition()).getValue()
                    : ((EditText) input).getText().toString().trim();
            creditForm.setField(field, value);
        }
        Intent intent = new Intent(this, CreditResultActivity.class);
        intent.putExtra("EXTRAS_CREDIT_FORM", Parcels.wrap(creditForm));
        intent.putExtra("navigationPageIndex", NavigationItemType.KREDI_HESAPLAMA.getIndex());
        startActivity(intent);
    }
}
