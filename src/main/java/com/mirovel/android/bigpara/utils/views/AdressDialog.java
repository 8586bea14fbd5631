package com.mirovel.android.bigpara.utils.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.address.save.AddressController;
import com.mirovel.android.bigpara.address.save.AddressEventListener;
import com.mirovel.android.bigpara.address.save.AddressRequestParams;
import com.mirovel.android.bigpara.checkaddress.ListResponse;
import com.mirovel.android.bigpara.checkaddress.request.AddressResponse;
import com.mirovel.android.bigpara.core.CoreHolder;
import com.mirovel.android.bigpara.metadata.city.CityListCallback;
import com.mirovel.android.bigpara.metadata.city.CityListLoader;
import com.mirovel.android.bigpara.metadata.city.CityParams;
import com.mirovel.android.bigpara.metadata.country.CountryListCallback;
import com.mirovel.android.bigpara.metadata.country.CountryListLoader;
import com.mirovel.android.bigpara.metadata.country.CountryListParams;
import com.mirovel.android.bigpara.model.hurpass.model.HurpassUser;
import com.mirovel.android.bigpara.view.main.adapter.CountrySpinnerAdapter;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;

import core.CoreSdk;

// Asks the user for a postal address: country and city lists from the metadata service, then saves it.
// Closing it without saving logs the user out (AddressController.release).
public class AdressDialog extends Dialog {

    private Spinner spinner_country;
    private Spinner spinner_city;
    private EditText editText_address;

    private ListResponse countries;
    private ListResponse cities;

    private AddressController addressController;

    private final CountryListCallback countryCallback = new CountryListCallback() {
        @Override
        public void onResult(RequestResponse response, ListResponse list) {
            AppLogger.debug("AdressDialog", "country list not loaded " + response);
        }

        @Override
        public void onResultWithFlag(RequestResponse response, ListResponse list) {
            countries = list;
            spinner_country.setAdapter(new CountrySpinnerAdapter(getContext(), list.getItems()));
        }

        @Override
        public void onFailure(RequestResponse response) {
            showMessage(R.string.warning_internet_connection);
        }

        @Override
        public void onRequestStart(RequestStartEvent event) {
            AppLogger.debug("AdressDialog", "country list " + event);
        }
    };

    private final CityListCallback cityCallback = new CityListCallback() {
        @Override
        public void onResult(RequestResponse response, ListResponse list) {
            AppLogger.debug("AdressDialog", "city list not loaded " + response);
        }

        @Override
        public void onResultWithFlag(RequestResponse response, ListResponse list) {
            cities = list;
            spinner_city.setAdapter(new CountrySpinnerAdapter(getContext(), list.getItems()));
        }

        @Override
        public void onFailure(RequestResponse response) {
            showMessage(R.string.warning_internet_connection);
        }

        @Override
        public void onRequestStart(RequestStartEvent event) {
            AppLogger.debug("AdressDialog", "city list " + event);
        }
    };

    private final AddressEventListener saveListener = new AddressEventListener() {
        @Override
        public void onRequestStart(RequestStartEvent event) {
            AppLogger.debug("AdressDialog", "save " + event);
        }

        @Override
        public void onFailure(RequestResponse response) {
            showMessage(R.string.warning_internet_connection);
        }

        @Override
        public void onErrorResponse(RequestResponse response, AddressResponse addressResponse) {
            showMessage(R.string.address_dialog_failed);
        }

        @Override
        public void onUpdated(RequestResponse response, AddressResponse addressResponse) {
            showMessage(R.string.address_dialog_saved);
            dismiss();
        }
    };

    public AdressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_address);
        setCancelable(false);

        spinner_country = findViewById(R.id.dialogAddress_spinner_country);
        spinner_city = findViewById(R.id.dialogAddress_spinner_city);
        editText_address = findViewById(R.id.dialogAddress_editText_address);

        spinner_country.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                cities = null;
                spinner_city.setAdapter(null);
                CityListLoader.create(cityCallback).load(CityParams.of("", countries.getId(position)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        findViewById(R.id.dialogAddress_textView_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        findViewById(R.id.dialogAddress_textView_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressController.release();
                dismiss();
            }
        });

        addressController = AddressController.create(saveListener);
        CountryListLoader.create(countryCallback).load(CountryListParams.of(""));
    }

    private void save() {
        int countryPosition = spinner_country.getSelectedItemPosition();
        int cityPosition = spinner_city.getSelectedItemPosition();
        String address = editText_address.getText().toString().trim();
        if (countries == null || cities == null || countryPosition < 0 || cityPosition < 0 || address.isEmpty()) {
            showMessage(R.string.address_dialog_empty);
            return;
        }
        HurpassUser user = CoreHolder.get().getUserManager(CoreSdk.getFileStorage()).getUser();
        addressController.sendRequest(new AddressRequestParams(user != null ? user.getUserId() : null,
                cities.getId(cityPosition), countries.getId(countryPosition), address));
    }

    private void showMessage(int messageRes) {
        Toast.makeText(getContext(), messageRes, Toast.LENGTH_LONG).show();
    }
}
