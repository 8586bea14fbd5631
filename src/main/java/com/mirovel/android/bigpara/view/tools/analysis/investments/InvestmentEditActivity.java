/*
 * Form for adding a new investment or editing an existing one: the user picks a symbol, enters an
 * amount and a buy price, and saves through an InvestmentPresenter. onCreate reads the mode and an
 * optional symbol or investment from the intent extras and prefills the form in one of three ways.
 * Typing in either field or picking a symbol rechecks whether the save button may be enabled.
 * onClickSave validates again, calls updateInvestment in EDIT mode or addInvestment otherwise, and
 * closes the screen. The symbol search opens only in SAVE mode.
 */
package com.mirovel.android.bigpara.view.tools.analysis.investments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.BaseActivity;
import com.mirovel.android.bigpara.model.tools.investments.Investment;
import com.mirovel.android.bigpara.model.tools.investments.InvestmentListener;
import com.mirovel.android.bigpara.model.tools.investments.InvestmentPresenter;
import com.mirovel.android.bigpara.utils.views.BigparaToolbar;
import com.mirovel.android.bigpara.view.symbolselection.InvestmentSearchActivity;
import com.mirovel.android.bigpara.view.symbolselection.base.BaseSymbolSearchActivity;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.number.FNumber;
import com.mirovel.android.core.view.textwatcher.NumberTextWatcher;

import org.parceler.Parcels;

public class InvestmentEditActivity extends BaseActivity {

    @BindView(R.id.navigationToolbar_bigparaToolbar)
    BigparaToolbar bigparaToolbar;
    @BindView(R.id.navigationToolbar_textView_title)
    TextView textView_title;
    @BindView(R.id.activityInvestmentEdit_relativeLayout_symbolLayout)
    RelativeLayout relativeLayout_symbolLayout;
    @BindView(R.id.activityInvestmentEdit_imageView_arrow)
    ImageView imageView_arrow;
    @BindView(R.id.activityInvestmentEdit_textView_symbol)
    TextView textView_symbol;
    @BindView(R.id.activityInvestmentEdit_editText_amount)
    EditText editText_amount;
    @BindView(R.id.activityInvestmentEdit_editText_buy)
    EditText editText_buy;
    @BindView(R.id.activityInvestmentEdit_textView_save)
    TextView textView_save;
    @BindView(R.id.activityInvestmentEdit_textView_ok)
    TextView textView_ok;

    /**
     * SAVE when the intent carries no BUNDLE_MODE; it decides both which save call runs and
     * whether tapping the symbol opens search.
     */
    private Mode mode;
    /**
     * Empty until a symbol comes from the intent or from the search result, and updateSaveButton
     * keeps saving disabled while it is empty.
     */
    private Symbol selectedSymbol;
    private InvestmentPresenter investmentStore;

    /**
     * Returns an empty string when both fields hold positive numbers, or else one message per bad
     * field joined by a newline; an empty amount and a price of 0 give both messages on two lines.
     */
    private String validateInput() {
        String amount = editText_amount.getText() != null ? editText_amount.getText().toString() : "";
        String buyPrice = editText_buy.getText() != null ? editText_buy.getText().toString() : "";
        String result = "";

        if (d.a.a.a.y.text.StringUtils.isEmpty(amount) || FNumber.parse(amount).getValue() <= 0)
            result = "Lütfen geçerli bir miktar giriniz.";

        if (d.a.a.a.y.text.StringUtils.isEmpty(buyPrice) || FNumber.parse(buyPrice).getValue() <= 0) {
            if (d.a.a.a.y.text.StringUtils.isNotEmpty(result))
                result += "\n";
            result += "Lütfen geçerli bir fiyat giriniz.";
        }

        return result;
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    private InvestmentListener itemsListener = items -> {
    };

    private void updateSaveButton() {
        // A null Editable counts as 0, which keeps saving disabled.
        double amount = editText_amount.getText() != null ? FNumber.parse(editText_amount.getText().toString()).getValue() : 0;
        double buyPrice = editText_buy.getText() != null ? FNumber.parse(editText_buy.getText().toString()).getValue() : 0;

        // Saving needs a symbol and both values above zero; for example amount 10 with price 0
        // leaves the button disabled.
        boolean saveable = !Symbol.isEmpty(selectedSymbol) && (amount > 0 && amount != Double.NaN) && (buyPrice > 0 && buyPrice != Double.NaN);
        if (saveable) {
            // The enabled state is written only when it actually changes.
            if (!textView_save.isEnabled()) textView_save.setEnabled(true);
        } else {
            if (textView_save.isEnabled()) textView_save.setEnabled(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-empty symbol from the search result replaces the current one, so a cancelled
        // search leaves the form as it was.
        Symbol symbol = BaseSymbolSearchActivity.getClickedSymbolFromResult(requestCode, resultCode, data);
        if (!Symbol.isEmpty(symbol)) {
            this.selectedSymbol = symbol;
            textView_symbol.setText(selectedSymbol.getDisplayCode());
            updateSaveButton();
        }
    }


    @OnTextChanged(R.id.activityInvestmentEdit_editText_amount)
    public void onTextChangedAmount() {
        updateSaveButton();
    }

    @OnTextChanged(R.id.activityInvestmentEdit_editText_buy)
    public void onTextChangedBuy() {
        updateSaveButton();
    }

    @OnClick(R.id.activityInvestmentEdit_textView_ok)
    protected void onClickOk() {
        finish();
    }

    @OnClick(R.id.activityInvestmentEdit_textView_save)
    public void onClickSave() {
        // The button state alone is not relied on: inputs are checked again, and any error message
        // is shown instead of saving.
        String error = validateInput();
        if (d.a.a.a.y.text.StringUtils.isNotEmpty(error)) {
            showErrorWithRetry(error, null);
        } else if (Mode.EDIT.equals(mode)) {
            // An empty field is passed as null rather than parsed, and the symbol is the one taken
            // from the edited investment.
            investmentStore.updateInvestment(selectedSymbol,
                    editText_amount.getText().toString().isEmpty() ? null : FNumber.parse(editText_amount.getText().toString()).getValue(),
                    editText_buy.getText().toString().isEmpty() ? null : FNumber.parse(editText_buy.getText().toString()).getValue());
            finish();
        } else {
            investmentStore.addInvestment(selectedSymbol,
                    FNumber.parse(editText_amount.getText().toString()).getValue(),
                    FNumber.parse(editText_buy.getText().toString()).getValue());
            finish();
        }

    }

    @OnClick(R.id.activityInvestmentEdit_relativeLayout_symbolLayout)
    public void onClickSymbol() {
        // In EDIT mode the symbol is fixed; in SAVE mode search still opens even when a symbol
        // came with the intent and the arrow is hidden.
        if (mode == Mode.SAVE)
            InvestmentSearchActivity.launch(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investment_edit);
        // Binding here also attaches the @OnTextChanged handlers, so the setText calls below
        // already run updateSaveButton; the explicit setEnabled in each branch then sets the final
        // state.
        ButterKnife.bind(this);
        Bundle intentBundle = getIntent().getExtras();
        if (intentBundle != null && intentBundle.containsKey("BUNDLE_MODE"))
            mode = (Mode) intentBundle.getSerializable("BUNDLE_MODE");
        else
            mode = Mode.SAVE;

        bigparaToolbar.setNavigationIcon(R.drawable.icon_top_back_white);
        bigparaToolbar.setNavigationOnClickListener(this::onNavigationClick);
        relativeLayout_symbolLayout.requestFocus();

        // A passed symbol takes precedence over EDIT mode. The symbol is fixed, both fields start
        // at zero with two decimals and no grouping, and saving stays disabled until positive
        // values are typed.
        if (intentBundle != null && intentBundle.getParcelable("BUNDLE_SYMBOL") != null) {
            selectedSymbol = Parcels.unwrap(intentBundle.getParcelable("BUNDLE_SYMBOL"));
            textView_symbol.setText(selectedSymbol.getDisplayCode());
            FNumber amountNumber = FNumber.of(0.0);
            amountNumber.setDecimals(2);
            amountNumber.setGrouping(false);
            editText_amount.setText(amountNumber.toString());
            FNumber buyNumber = FNumber.of(0.0);
            buyNumber.setDecimals(2);
            buyNumber.setGrouping(false);
            editText_buy.setText(buyNumber.toString());
            imageView_arrow.setVisibility(View.GONE);
            textView_save.setEnabled(false);
        } else if (intentBundle != null && Mode.EDIT.equals(mode)) {
            textView_title.setText("DÜZENLE");
            Investment investment = Parcels.unwrap(intentBundle.getParcelable("BUNDLE_INVESTMENT"));
            selectedSymbol = investment.getSymbol();
            textView_symbol.setText(investment.getSymbol().getDisplayCode());
            FNumber amountNumber = FNumber.of(investment.getAmount());
            amountNumber.setDecimals(2);
            amountNumber.setGrouping(false);
            editText_amount.setText(amountNumber.toString());
            FNumber buyNumber = FNumber.of(investment.getPrice());
            buyNumber.setDecimals(2);
            buyNumber.setGrouping(false);
            editText_buy.setText(buyNumber.toString());
            imageView_arrow.setVisibility(View.GONE);
            textView_save.setEnabled(true);
        } else {
            // With no symbol and no edit data, the form starts empty under the new-investment
            // title.
            textView_title.setText("YENİ YATIRIM");
            textView_save.setEnabled(false);
        }
        // The number watchers are added after the prefilled text is set, so they only act on what
        // the user types.
        editText_amount.addTextChangedListener(new NumberTextWatcher(editText_amount));
        editText_buy.addTextChangedListener(new NumberTextWatcher(editText_buy));
        // The presenter is created last and is used only from onClickSave.
        investmentStore = InvestmentPresenter.create(itemsListener);

    }

    public enum Mode {
        SAVE, EDIT
    }

}
