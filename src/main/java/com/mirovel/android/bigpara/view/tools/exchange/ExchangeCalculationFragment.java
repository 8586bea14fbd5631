/*
 * Two-way currency or gold calculator: two spinners choose the source and target items, and two
 * amount fields convert into each other through a RateConverterBase. onCreate picks the converter
 * from the Type argument, onCreateView binds views and wires spinners, watchers and input filters,
 * and onActivityCreated starts loading. The converter's callbacks fill the spinners and, whenever
 * rates arrive, refresh the rate lines and recompute the field on the side opposite the last
 * spinner change. Text watchers, temporary watcher removal and the updatingTop and updatingBottom
 * flags keep a write into one field from converting back into the other.
 */
package com.mirovel.android.bigpara.view.tools.exchange;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnFocusChange;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.SharingBaseFragment;
import com.mirovel.android.bigpara.converter.di.ConverterFactory;
import com.mirovel.android.bigpara.utils.views.StateLayout;
import com.mirovel.android.core.configuration.model.CodeLabel;
import com.mirovel.android.core.modulesportal.converter.ConverterListener;
import com.mirovel.android.core.modulesportal.converter.ConverterRate;
import com.mirovel.android.core.modulesportal.converter.DefaultConverter;
import com.mirovel.android.core.modulesportal.converter.RateConverterBase;
import com.mirovel.android.core.utilities.number.FNumber;
import com.mirovel.android.core.utilities.request.response.RequestResponse;

import java.util.List;

public class ExchangeCalculationFragment extends SharingBaseFragment {

    /**
     * Argument key holding a serialized Type; without it the screen runs as EXCHANGE.
     */
    public static final String BUNDLE_TYPE = "ExchangeCalculationFragment_BUNDLE_TYPE";

    @Override
    public String getScreenName() {
        return "bp_bigparam_dovizhesaplayici";
    }

    public enum Type {
        EXCHANGE,
        GOLD
    }

    private Type type = Type.EXCHANGE;

    @BindView(R.id.fragmentExchangeCalculation_stateLayout)
    StateLayout stateLayout;

    @BindView(R.id.fragmentExchangeCalculation_spinner_top_exchangeName)
    Spinner spinner_top;

    @BindView(R.id.fragmentExchangeCalculation_spinner_bottom_exchangeName)
    Spinner spinner_bottom;

    @BindView(R.id.fragmentExchangeCalculation_editText_top_exchangeAmount)
    EditText editText_topAmount;
    @BindView(R.id.fragmentExchangeCalculation_editText_bottom_exchangeAmount)
    EditText editText_bottomAmount;
    @BindView(R.id.fragmentExchangeCalculation_textView_top_information)
    TextView textView_top_info;
    @BindView(R.id.fragmentExchangeCalculation_textView_bottom_information)
    TextView textView_bottom_info;

    @BindView(R.id.fragmentExchangeCalculation_textView_top_sec)
    TextView textView_top_sec;
    @BindView(R.id.fragmentExchangeCalculation_textView_bottom_sec)
    TextView textView_bottom_sec;
    /**
     * fromCurrency follows the top spinner and toCurrency the bottom one; both stay null until a
     * spinner reports a selection, and the conversions treat null like equal currencies and copy
     * the text unchanged.
     */
    private RateConverterBase converter;
    private CodeLabel fromCurrency;
    private CodeLabel toCurrency;

    private ExchangeSpinnerAdapter topAdapter;
    private ExchangeSpinnerAdapter bottomAdapter;

    /**
     * Hides the soft keyboard when a spinner is touched; returning false lets the spinner still
     * handle the touch and open.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            hideKeyboard(null);
            return false;
        }
    };

    /**
     * Re-entry guards: set while code writes into a field so that field's watcher ignores the
     * write instead of converting back into the other field.
     */
    protected boolean updatingTop = false;
    protected boolean updatingBottom = false;

    private TextWatcher topTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Turns a typed '.' into ',' and then recomputes the bottom field. setText here re-enters
        // this watcher, which updatingTop turns into a no-op, and it resets the cursor, hence the
        // restore: for "1.5" with the cursor at 2 both lengths are 3, so the cursor returns to 2.
        // A cursor at 0 or past the end moves to the end.
        @Override
        public void afterTextChanged(Editable s) {
            if (!updatingTop) {
                updatingTop = true;
                String string = s.toString();
                if (string.length() > 0) {
                    if (string.contains(".")) {
                        int beforeLength = s.length();
                        int selectionStart = editText_topAmount.getSelectionStart();
                        string = string.replace(".", ",");
                        editText_topAmount.setText(string);
                        int afterLength = editText_topAmount.getText().length();
                        int newSelection = selectionStart + (afterLength - beforeLength);
                        if (selectionStart > 0 && selectionStart <= afterLength) {
                            editText_topAmount.setSelection(newSelection);
                        } else {
                            editText_topAmount.setSelection(afterLength > 0 ? afterLength : 0);
                        }
                    }
                } else {
                    // Clearing the bottom fires the still-attached bottom watcher, which clears
                    // the top again; updatingTop is set, so that write stops here without looping.
                    editText_bottomAmount.setText("");
                }

                // Detaching the bottom watcher while writing the bottom field keeps that write
                // from driving a conversion back into the top field.
                editText_bottomAmount.removeTextChangedListener(bottomTextWatcher);
                updateBottomFromTop();
                editText_bottomAmount.addTextChangedListener(bottomTextWatcher);
                updatingTop = false;
            }
        }
    };

    private TextWatcher bottomTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            // Mirror of the top watcher: same '.' to ',' rewrite and cursor restore, then the top
            // field is recomputed with the top watcher detached.
            if (!updatingBottom) {
                updatingBottom = true;
                String string = s.toString();
                if (string.length() > 0) {
                    if (string.contains(".")) {
                        int beforeLength = s.length();
                        int selectionStart = editText_bottomAmount.getSelectionStart();
                        string = string.replace(".", ",");
                        editText_bottomAmount.setText(string);
                        int afterLength = editText_bottomAmount.getText().length();
                        int newSelection = selectionStart + (afterLength - beforeLength);
                        if (selectionStart > 0 && selectionStart <= afterLength) {
                            editText_bottomAmount.setSelection(newSelection);
                        } else {
                            editText_bottomAmount.setSelection(afterLength > 0 ? afterLength : 0);
                        }
                    }
                } else {
                    editText_topAmount.setText("");
                }
                editText_topAmount.removeTextChangedListener(topTextWatcher);
                updateTopFromBottom();
                editText_topAmount.addTextChangedListener(topTextWatcher);
                updatingBottom = false;
            }

        }
    };

    /**
     * Drops a typed ',' or '.' when the field already holds a ','; because the watcher turns each
     * '.' into ',', this keeps one decimal separator. The check looks at the first inserted
     * character; null keeps the input as typed and "" discards it.
     */
    private InputFilter bottomAmountFilter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.length() > 0 && (source.charAt(0) == ',' || source.charAt(0) == '.') && editText_bottomAmount.getText().toString().contains(",")) {
                return "";
            }
            return null;
        }
    };

    /**
     * Same single-separator rule for the top field.
     */
    private InputFilter topAmountFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (source.length() > 0 && (source.charAt(0) == ',' || source.charAt(0) == '.') && editText_topAmount.getText().toString().contains(",")) {
                return "";
            }
            return null;
        }
    };
    /**
     * Set only by the spinner listeners: true after a top selection, false after a bottom one. It
     * decides which field onRateReceived recomputes.
     */
    private boolean lastChangedTop = false;

    private ConverterListener converterListener = new ConverterListener() {

        @Override
        public void onStarted() {

        }

        @Override
        public void onError(RequestResponse requestResponse) {

        }

        // New rates refresh both rate lines, then recompute the field opposite the last spinner
        // change, leaving the other amount as it is.
        @Override
        public void onRateReceived(ConverterRate rate) {
            updateRateInfo();
            if (lastChangedTop) {
                updateBottomFromTop();
            } else {
                updateTopFromBottom();
            }
        }

        // Ends the progress state and fills both spinners; when the target list has two or more
        // entries, the bottom spinner starts on the second one. The spinners' selection callbacks
        // then set the currencies and request rates.
        @Override
        public void onConfigsReady(List<CodeLabel> from, List<CodeLabel> to) {
            stateLayout.showContent();
            topAdapter = new ExchangeSpinnerAdapter(getContext(), from);
            bottomAdapter = new ExchangeSpinnerAdapter(getContext(), to);
            spinner_top.setAdapter(topAdapter);
            spinner_bottom.setAdapter(bottomAdapter);

            if (to.size() > 1) {
                spinner_bottom.setSelection(1);
            }
        }
    };

    /**
     * Converts the bottom amount into top units with the inverse of the one-unit from-to rate:
     * with a rate of 30 and a bottom text of 60, 1/30 and the parsed 60 go to converter.multiply.
     * Unset or equal currencies copy the text unchanged, and an empty bottom leaves the top field
     * alone.
     */
    private void updateTopFromBottom() {
        String string = editText_bottomAmount.getText().toString();
        if (string.length() > 0) {
            if (fromCurrency == null || toCurrency == null || toCurrency.equals(fromCurrency)) {
                editText_topAmount.setText(string);

            } else {
                double rateValue = converter.convert(fromCurrency, toCurrency, 1);
                double value = converter.multiply(1 / rateValue, FNumber.parse(string).getValue());
                // A zero or NaN result clears the field instead of showing it.
                if (value == 0 || Double.isNaN(value)) {
                    editText_topAmount.setText(null);
                } else {
                    // The flag around the write makes the top watcher skip it; the value is
                    // written with 4 decimals, no fixed digits and no grouping.
                    updatingTop = true;
                    editText_topAmount.setText(FNumber.of(value).setDecimals(4).setFixedDigits(false).setGrouping(false).toString());
                    updatingTop = false;
                }

            }
        }
    }

    /**
     * Forward direction: converter.convert turns the parsed top amount into target units, with the
     * same empty, equal-currency and zero-or-NaN handling as updateTopFromBottom.
     */
    private void updateBottomFromTop() {
        String string = editText_topAmount.getText().toString();
        if (string.length() > 0) {
            if (toCurrency == null || fromCurrency == null || fromCurrency.equals(toCurrency)) {
                editText_bottomAmount.setText(string);
            } else {
                double value = converter.convert(fromCurrency, toCurrency, FNumber.parse(string).getValue());
                if (value == 0 || Double.isNaN(value)) {
                    editText_bottomAmount.setText(null);
                } else {
                    updatingBottom = true;
                    editText_bottomAmount.setText(FNumber.of(value).setDecimals(4).setFixedDigits(false).setGrouping(false).toString());
                    updatingBottom = false;
                }


            }

        }
    }

    /**
     * Closes the keyboard for the given view, or for the activity's focused view when none is
     * passed; with no focused view nothing happens.
     */
    private void hideKeyboard(View currentFocus) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);

        if (currentFocus == null) {
            currentFocus = getActivity().getCurrentFocus() == null ? null : getActivity().getCurrentFocus();
        }
        if (currentFocus != null) {
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    /**
     * Each amount field closes the keyboard when it loses focus.
     */
    @OnFocusChange(R.id.fragmentExchangeCalculation_editText_top_exchangeAmount)
    public void onTopExchangeFocusChange(boolean focus, View v) {
        if (!focus) {
            hideKeyboard(v);
        }
    }

    @OnFocusChange(R.id.fragmentExchangeCalculation_editText_bottom_exchangeAmount)
    public void onBottomExchangeFocusChange(boolean focus, View v) {
        if (!focus) {
            hideKeyboard(v);
        }
    }

    private boolean isGoldType() {
        return Type.GOLD.equals(type);
    }

    /**
     * Shows the one-unit rate both ways: a rate of 30 gives "1 <from> = 30 <to>" on the top line
     * and the inverse, 1/30 at 4 decimals, on the bottom line. Both lines hide when a currency is
     * unset or both match, and in GOLD mode only the top line is shown.
     */
    private void updateRateInfo() {
        if (fromCurrency == null || toCurrency == null || fromCurrency.equals(toCurrency)) {
            textView_top_info.setVisibility(View.GONE);
            textView_bottom_info.setVisibility(View.GONE);
        } else {

            if (Type.GOLD.equals(type)) {
                textView_bottom_info.setVisibility(View.GONE);
            } else {
                textView_bottom_info.setVisibility(View.VISIBLE);
            }
            double rate = converter.convert(fromCurrency, toCurrency, 1);
            textView_top_info.setText("1 " + fromCurrency.getCode() + " = " + FNumber.of(rate).setDecimals(4).setFixedDigits(false).setGrouping(false).toString() + " " + toCurrency.getCode());
            textView_bottom_info.setText("1 " + toCurrency.getCode() + " = " + FNumber.of(1 / rate).setDecimals(4).setFixedDigits(false).setGrouping(false).toString() + " " + fromCurrency.getCode());
            textView_top_info.setVisibility(View.VISIBLE);
        }
    }

    /**
     * In GOLD mode the top field gets a count hint and unit text. The progress view stays up until
     * onConfigsReady calls showContent after converter.load().
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (isGoldType()) {
            editText_topAmount.setHint("Adet Giriniz");
            textView_top_sec.setText("Adet");
        }
        stateLayout.showProgress();
        converter.load();
    }


    /**
     * Creates the converter before any view exists, because onActivityCreated loads it. GOLD uses
     * ConverterFactory; EXCHANGE, and a missing argument, use DefaultConverter with the UI runner
     * as executor.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(BUNDLE_TYPE)) {
            type = (Type) getArguments().getSerializable(BUNDLE_TYPE);

            if (isGoldType()) {
                converter = ConverterFactory.create(converterListener);
            } else {
                converter = DefaultConverter.create(converterListener);
                converter.setExecutor(getUiRunner());
            }
        } else {
            converter = DefaultConverter.create(converterListener);
            converter.setExecutor(getUiRunner());
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exchange_calculation, container, false);

        // Views must be bound before the listeners below use them.
        ButterKnife.bind(this, view);
        spinner_top.setOnTouchListener(touchListener);
        spinner_top.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {


                CodeLabel codeLabel = (CodeLabel) topAdapter.getItem(position);

                // In GOLD mode the top unit label keeps the text set in onActivityCreated instead
                // of the code.
                if (!isGoldType()) {
                    textView_top_sec.setText(codeLabel.getCode());
                }

                // Records the choice, marks the top side as the driver and requests rates;
                // toCurrency can still be null if the bottom spinner has not reported yet.
                fromCurrency = codeLabel;
                lastChangedTop = true;
                converter.fetchRates(fromCurrency, toCurrency, null);


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner_bottom.setOnTouchListener(touchListener);
        spinner_bottom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                CodeLabel codeLabel = (CodeLabel) bottomAdapter.getItem(position);
                textView_bottom_sec.setText(codeLabel.getCode());
                // A bottom choice makes the top field follow when the rates arrive.
                toCurrency = codeLabel;
                lastChangedTop = false;
                converter.fetchRates(fromCurrency, toCurrency, null);

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        editText_topAmount.addTextChangedListener(topTextWatcher);
        editText_bottomAmount.addTextChangedListener(bottomTextWatcher);

        // Digit keys with sign and decimal point allowed; the filters set next limit the field to
        // one decimal separator.
        editText_topAmount.setKeyListener(DigitsKeyListener.getInstance(true, true));
        editText_bottomAmount.setKeyListener(DigitsKeyListener.getInstance(true, true));

        // setFilters replaces any filters the layout set, leaving only the separator rule.
        editText_topAmount.setFilters(new InputFilter[]{topAmountFilter});
        editText_bottomAmount.setFilters(new InputFilter[]{bottomAmountFilter});

        return view;

    }


}
