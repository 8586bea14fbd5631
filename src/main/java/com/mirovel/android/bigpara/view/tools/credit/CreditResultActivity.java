/*
 * Shows the list of credit offers computed for the credit form passed in the launching intent.
 * onCreate binds the views, unwraps the form, hands it to a CreditPresenter together with
 * resultCallback and starts the request, while the state layout shows progress. The presenter
 * reports back through resultCallback. A non-empty list fills the bottom description and the
 * RecyclerView adapter, an empty response or an empty list shows a message, and any other error
 * offers a retry that reruns the same presenter. Row taps come back through actionListener, which
 * opens the payment plan screen or the offer's link.
 */
package com.mirovel.android.bigpara.view.tools.credit;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.credit.presenter.CreditListener;
import com.mirovel.android.bigpara.credit.presenter.CreditPresenter;
import com.mirovel.android.bigpara.model.tools.credit.model.CreditForm;
import com.mirovel.android.bigpara.model.tools.credit.model.CreditResult;
import com.mirovel.android.bigpara.utils.views.BigparaMaterialDialog;
import com.mirovel.android.bigpara.utils.views.StateLayout;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.view.recyclerview.DefaultListViewDividerItemDecoration;

import org.parceler.Parcels;

import java.util.List;

public class CreditResultActivity extends NavigationDrawerBaseActivity {

    @BindView(R.id.activityCreditResult_textView_bottomDescription)
    TextView textView_bottomDescription;
    @BindView(R.id.activityCreditResult_stateLayout)
    StateLayout stateLayout;
    @BindView(R.id.activityCreditResult_recyclerView)
    RecyclerView recyclerView;

    /**
     * Unwrapped from the intent in onCreate and null when that extra is absent; it is read again
     * on success for the type name and forwarded to the payment plan screen.
     */
    private CreditForm creditForm;
    /**
     * Created only when the form extra is present; the retry button in resultCallback reruns this
     * same instance.
     */
    private CreditPresenter presenter;

    /**
     * Receives the row taps from CreditResultAdapter; the adapter passes the tapped result and its
     * index in the sorted list.
     */
    private CreditResultActionListener actionListener = new CreditResultActionListener() {
        @Override
        public void onPaymentPlanClick(CreditResult creditResult, int position) {
            Intent intent = new Intent(CreditResultActivity.this, CreditPaymentActivity.class);
            // The receiving screen reads the form and the tapped result under these two extra
            // keys, so both keys must keep these names; Parcels.wrap turns the Parceler models
            // into parcelables that fit in the intent.
            intent.putExtra("CREDIT_FORM", Parcels.wrap(creditForm));
            intent.putExtra("creditResult", Parcels.wrap(creditResult));
            CreditResultActivity.this.startActivity(intent);
        }

        @Override
        public void onContinueClick(CreditResult creditResult, int position) {

            // ACTION_VIEW lets the system choose an app for the offer's link. When no app can open
            // it, startActivity throws ActivityNotFoundException, which is caught below so the
            // screen stays open and shows a dialog instead.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(creditResult.getLink()));
                CreditResultActivity.this.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                new BigparaMaterialDialog.BigparaDialogBuilder(CreditResultActivity.this)
                    .title(R.string.Hata)
                    .content("No application can handle this request. Please install a webbrowser")
                    .negativeText(R.string.KAPAT)
                    .show();
                AppLogger.exceptionWithMessage("CreditResultActivity", "", e);
            }
        }
    };

    /**
     * Gets the presenter's progress, failure and result events, and each branch decides what the
     * state layout shows.
     */
    private CreditListener resultCallback = new CreditListener() {

        @Override
        public void onStart() {
            stateLayout.showProgress();
        }

        @Override
        public void onError(RequestResult requestResult) {
            // An empty server response ends the screen: the dialog button dismisses the dialog and
            // finishes the activity. Any other failure keeps the screen open and offers a retry.
            if (RequestResult.FAIL_RESPONSE_EMPTY.equals(requestResult)) {
                showMessageWithListener("Aradığınız kriterlere uygun sonuç bulunamamıştır.", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
            } else {
                stateLayout.showMessageResIds(R.string.Beklenmedik_bir_hata_olustu, R.string.Tekrar_Dene, new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Reruns the request with the same form, and onStart shows progress again.
                        presenter.execute();
                    }
                });
            }
        }

        @Override
        public void onSuccess(List<CreditResult> results) {

            // A list that arrives but holds nothing is handled apart from an empty response: it
            // shows an inline message whose button goes back, not a dialog.
            if (results.size() > 0) {
                // The resource takes three arguments in order: type name, result count, type name.
                // For example, five results of a type named X fill them as X, 5, X.
                String description = String.format(
                    getString(R.string.Sonuclar_en_dusuk_Yillik_Maliyet_Orani_kolonuna____),
                    creditForm.getCreditType().getName(),
                    results.size(),
                    creditForm.getCreditType().getName()
                );

                // Parsed as HTML so that markup in the formatted resource renders as styled text.
                textView_bottomDescription.setText(Html.fromHtml(description));

                stateLayout.showContent();
                // Inflated without a parent and cast directly, so the footer layout's root must be
                // a TextView; it is handed to the adapter as its footer view.
                TextView textView_bottomHelp = (TextView) View.inflate(CreditResultActivity.this, R.layout.row_credit_result_footer, null);
                textView_bottomHelp.setText(Html.fromHtml(getString(R.string.Bu_sayfadaki_veriler_HesapKurdu_com____)));
                // The adapter sorts the results in place, so the list passed here is reordered as
                // well.
                CreditResultAdapter creditResultAdapter = new CreditResultAdapter(CreditResultActivity.this, actionListener, results, textView_bottomHelp);
                recyclerView.setAdapter(creditResultAdapter);
            } else {
                stateLayout.showMessageWithRes("Arama kriterinize uygun kredi bulunamamaştır. Lütfen kritirlernizi değiştirerek, tekrar deneyiniz",
                    R.string.Tekrar_Dene,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    });
            }
        }
    };

    @Override
    protected NavigationItemType getNavigationItemType() {
        return NavigationItemType.KREDI_HESAPLAMA;
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_result);
        setTitle(getString(R.string.KREDI_HESAPLAMA));
        initToolbar();
        initNavigationDrawer();

        // Binding must come before the RecyclerView setup and before every state layout call
        // below, because those fields stay null until then.
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DefaultListViewDividerItemDecoration(this));

        // Without the form extra there is nothing to query. In that case presenter and creditForm
        // stay null, and only an error message with a close button is shown.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("EXTRAS_CREDIT_FORM")) {
            creditForm = Parcels.unwrap(getIntent().getExtras().getParcelable("EXTRAS_CREDIT_FORM"));
            presenter = CreditPresenter.create(creditForm, resultCallback);
            setTitle(String.format(getString(R.string.___Secenekleri), creditForm.getCreditType().getName()));
            // The request starts before the progress view is set; onStart also shows progress.
            presenter.execute();
            stateLayout.showProgress();
        } else {
            stateLayout.showMessageResIds(R.string.Beklenmedik_bir_hata_olustu, R.string.Kapat, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    protected String getAdCategory() {
        return "";
    }
}
