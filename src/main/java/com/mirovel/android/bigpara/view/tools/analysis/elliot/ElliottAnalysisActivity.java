/*
 * Runs the Elliott analysis screen, where a user picks a currency from a spinner and a symbol from
 * a search screen, then sends a request. In onCreate the presenter is built first, and the spinner
 * is then filled from the params parsed out of the presenter's JSON. The symbol comes back through
 * onActivityResult and is stored only as the text view's text. On approval that text and the
 * spinner's choice become the presenter's model. On success the listener opens the detail screen.
 */
package com.mirovel.android.bigpara.view.tools.analysis.elliot;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.elliot.model.ElliotListener;
import com.mirovel.android.bigpara.elliot.model.ElliotParam;
import com.mirovel.android.bigpara.elliot.model.ElliotParams;
import com.mirovel.android.bigpara.elliot.model.ElliotPresenter;
import com.mirovel.android.bigpara.elliot.model.ElliotResponse;
import com.mirovel.android.bigpara.elliot.model.ElliotSymbol;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.bigpara.view.symbolselection.ElliotAnalysisSymbolSearchActivity;
import com.mirovel.android.bigpara.view.symbolselection.base.BaseSymbolSearchActivity;
import com.mirovel.android.core.configuration.model.Symbol;
import com.mirovel.android.core.utilities.request.RequestResult;

import org.json.JSONException;

public class ElliottAnalysisActivity extends NavigationDrawerBaseActivity {


    @BindView(R.id.activityElliotAnalysis_spinner_money_type)
    Spinner spinner_money_type;
    @BindView(R.id.activityElliotAnalysis_textView_symbol_value)
    TextView textView_symbol;
    private ElliottAnalysisSpinnerAdapter spinnerAdapter;
    /**
     * Parsed once in onCreate, and its currencies are the spinner's items. It stays null if
     * parsing fails, but the activity then finishes.
     */
    private ElliotParams elliottData;
    /**
     * One presenter per activity, reused for every approval. Each approval replaces its model
     * before calling execute.
     */
    private ElliotPresenter elliottRequest;

    @Override
    protected NavigationItemType getNavigationItemType() {
        return NavigationItemType.ANALIZLER;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The helper gives null when the result does not carry a picked symbol. The text then
        // keeps its previous value, such as the placeholder.
        Symbol symbol = BaseSymbolSearchActivity.getClickedSymbolFromResult(requestCode, resultCode, data);
        if (symbol != null) {
            textView_symbol.setText(symbol.getCode());
        }

    }

    @OnClick(R.id.activityElliotAnalysis_textView_approve)
    public void onApproveClick() {
        // The text view also holds state: while it shows the placeholder string, no symbol has
        // been picked, so the request is not sent.
        if (!getString(R.string.Seciniz).equals(textView_symbol.getText().toString())) {
            // The cast relies on the adapter's items being ElliotParam instances.
            ElliotParam elliotParam = (ElliotParam) spinner_money_type.getSelectedItem();
            elliottRequest.setModel(ElliotSymbol.create(elliotParam.getName(), textView_symbol.getText().toString()));
            elliottRequest.execute();
        } else {
            showMessage(getString(R.string.Lutfen_sembol_seciniz_));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_elliott_analysis);
        ButterKnife.bind(this);
        setTitle(R.string.ELLIOTT_ANALIZI);
        initToolbar();
        showDrawerToggle();
        ElliotSymbol request = ElliotSymbol.createEmpty();
        // requestListener is a field initializer, so it already exists by the time onCreate passes
        // it here.
        elliottRequest = ElliotPresenter.create(requestListener, request);


        try {
            // If parsing throws, a toast is shown and the activity finishes. The return skips the
            // spinner setup, which would otherwise read a null elliottData.
            elliottData = ElliotParams.parse(elliottRequest.getJson());
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.Beklenmedik_bir_hata_olustu, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        spinnerAdapter = new ElliottAnalysisSpinnerAdapter(this, elliottData.getCurrencies());
        spinner_money_type.setAdapter(spinnerAdapter);

    }

    @OnClick(R.id.activityElliotAnalysis_textView_symbol_value)
    protected void onSymbolClick() {
        ElliotAnalysisSymbolSearchActivity.launch(this);
    }


    private ElliotListener requestListener = new ElliotListener() {
        @Override
        public void onSuccess(ElliotResponse result) {
            Intent intent = new Intent(ElliottAnalysisActivity.this, ElliottAnalysisDetailActivity.class);
            intent.putExtra("BUNDLE_ELLIOTT", result);
            // The model is read from the presenter when the response arrives, so the detail screen
            // gets the symbol and currency that were actually sent.
            intent.putExtra("BUNDLE_ELLIOTT_PROPERTY", elliottRequest.getModel());
            startActivity(intent);
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }

        // Only onSuccess acts; the other outcomes leave the screen unchanged.
        @Override
        public void onFailure() {

        }

        @Override
        public void onResult(RequestResult result) {

        }

        @Override
        public void onError(String errorCode, String errorMessage) {

        }
    };

    @Override
    protected String getScreenName() {
        // The same string is returned for both the screen name and the ad category.
        return "bp_bigparam_elliottanalizi";
    }

    @Override
    protected String getAdCategory() {
        return "bp_bigparam_elliottanalizi";
    }

}
