package com.mirovel.android.bigpara.view.alarm;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.utils.views.BigparaMaterialDialog;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.modulesportal.alarm.fcm.model.FCMConditionType;
import com.mirovel.android.core.modulesportal.alarm.fcm.model.FcmAlarm;
import com.mirovel.android.core.modulesportal.alarm.model.AlarmValidationError;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import app.alarm.add.AddAlarmRequestCallbackAdapter;
import app.alarm.fcm.di.FcmAlarmPresenter;

import org.parceler.Parcels;

import java.util.List;

/**
 * Price alarm form of a symbol: the condition and the price the symbol's last price is compared with.
 * Saving sends the alarm through {@link FcmAlarmPresenter#addPriceAlarm}.
 */
public class SymbolAlarmAddActivity extends NavigationDrawerBaseActivity {

    private static final FCMConditionType[] CONDITIONS = {
            FCMConditionType.GREATER_OR_EQUAL, FCMConditionType.LOWER_OR_EQUAL, FCMConditionType.EQUAL,
            FCMConditionType.GREATER, FCMConditionType.LOWER};

    private static final int[] CONDITION_LABELS = {
            R.string.degerinden_buyuk_esit, R.string.degerinden_kucuk_esit, R.string.degerine_esit,
            R.string.degerinden_buyuk, R.string.degerinden_kucuk};

    TextView textView_symbolCode;
    TextView textView_lastPrice;
    Spinner spinner_condition;
    EditText editText_price;
    Button button_save;

    private Symbol symbol;
    private FcmAlarmPresenter alarmController;

    private AddAlarmRequestCallbackAdapter alarmListener = new AddAlarmRequestCallbackAdapter() {

        @Override
        public void onValidationFailed(List<AlarmValidationError> validationErrorList) {
            hideLoadingDialog();
            String message = getString(R.string.Alarm_eklenirken_hata_olustu) + ": ";

            for (AlarmValidationError error : validationErrorList) {
                switch (error) {
                    case SYMBOL_NOT_SET:
                        message += "\n - " + getString(R.string.Sembol_secmediniz);
                        break;

                    case VALUE_NOT_SET:
                    case VALUE_NOT_NUMBER:
                        if (!message.contains(getString(R.string.Gecerli_bir_fiyat_girilmedi))) {
                            message += "\n - " + getString(R.string.Gecerli_bir_fiyat_girilmedi);
                        }
                        break;

                    default:
                        message += "\n - " + getString(R.string.Beklenmedik_bir_hata_olustu);
                        break;
                }
            }
            showMessage(message);
        }

        @Override
        public void onRequestStart(RequestStartEvent event) {
            showLoadingDialog();
        }

        @Override
        public void onPriceAlarmAddSuccess(RequestResponse response, FcmAlarm fcmAlarm, String message) {
            hideLoadingDialog();
            MaterialDialog.Builder builder = new BigparaMaterialDialog.BigparaDialogBuilder(SymbolAlarmAddActivity.this);
            builder.title(symbol.getDisplayCode());
            builder.content(getString(R.string.Alarminiz_basarili_birsekilde_eklenmistir));
            builder.positiveText(R.string.Tamam);
            builder.callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    super.onPositive(dialog);
                    finish();
                }
            });
            builder.show();
        }

        @Override
        public void onPriceAlarmAddFail(RequestResponse response, String message) {
            hideLoadingDialog();
            showMessage(message);
        }
    };

    @Override
    protected NavigationItemType getNavigationItemType() {
        return NavigationItemType.NONE;
    }

    private FCMConditionType getSelectedCondition() {
        int position = spinner_condition.getSelectedItemPosition();
        return position >= 0 && position < CONDITIONS.length ? CONDITIONS[position] : FCMConditionType.NONE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_symbol_alarm_add);
        setTitle(R.string.ALARM_EKLE);
        showBackButton();
        hideToolbarContent();

        textView_symbolCode = findViewById(R.id.activitySymbolAlarmAdd_textView_symbolCode);
        textView_lastPrice = findViewById(R.id.activitySymbolAlarmAdd_textView_lastPrice);
        spinner_condition = findViewById(R.id.activitySymbolAlarmAdd_spinner_condition);
        editText_price = findViewById(R.id.activitySymbolAlarmAdd_editText_price);
        button_save = findViewById(R.id.activitySymbolAlarmAdd_button_save);

        Bundle extras = getIntent().getExtras();
        String lastPrice = null;
        if (extras != null) {
            symbol = Parcels.unwrap(extras.getParcelable("EXTRA_SYMBOL"));
            lastPrice = extras.getString("EXTRAS_SYMBOL_LAST_PRICE");
        }
        if (symbol == null) {
            symbol = Symbol.EMPTY;
        }

        textView_symbolCode.setText(symbol.getDisplayCode());
        textView_lastPrice.setText(getString(R.string.symbolAlarmAdd_lastPrice, lastPrice == null ? "-" : lastPrice));

        String[] labels = new String[CONDITION_LABELS.length];
        for (int i = 0; i < CONDITION_LABELS.length; i++) {
            labels[i] = getString(CONDITION_LABELS[i]).trim();
        }
        ArrayAdapter<String> conditionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, labels);
        conditionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner_condition.setAdapter(conditionAdapter);

        alarmController = FcmAlarmPresenter.create();
        alarmController.setAddCallback(alarmListener);

        button_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveClicked();
            }
        });
    }

    public void onSaveClicked() {
        alarmController.addPriceAlarm(symbol, getSelectedCondition(), editText_price.getText().toString().trim());
    }
}
