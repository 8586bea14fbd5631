package com.mirovel.android.bigpara.view.tools.credit;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.credit.presenter.PaymentPlanListener;
import com.mirovel.android.bigpara.credit.presenter.PaymentPlanPresenter;
import com.mirovel.android.bigpara.model.tools.credit.model.CreditForm;
import com.mirovel.android.bigpara.model.tools.credit.model.CreditResult;
import com.mirovel.android.bigpara.model.tools.credit.model.PaymentPlan;
import com.mirovel.android.bigpara.model.tools.credit.model.PaymentSchedule;
import com.mirovel.android.bigpara.utils.views.StateLayout;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.core.utilities.number.FNumber;
import com.mirovel.android.core.utilities.request.RequestResult;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

/**
 * Payment plan of a loan offer (credits/payments), a year of instalments under each header
 */
public class CreditPaymentActivity extends NavigationDrawerBaseActivity {

    @BindView(R.id.activityCreditPayment_stateLayout)
    StateLayout stateLayout;
    @BindView(R.id.activityCreditPayment_textView_title)
    TextView textView_title;
    @BindView(R.id.activityCreditPayment_textView_summary)
    TextView textView_summary;
    @BindView(R.id.activityCreditPayment_listView)
    ListView listView;

    private CreditForm creditForm;
    private CreditResult creditResult;
    private PaymentPlanPresenter presenter;
    private PaymentPlanAdapter adapter;

    private PaymentPlanListener planListener = new PaymentPlanListener() {
        @Override
        public void onSuccess(List<PaymentSchedule> paymentSchedules) {
            if (paymentSchedules.isEmpty()) {
                stateLayout.showMessageWithRes(getString(R.string.Odeme_plani_bulunamadi), R.string.Kapat, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
                return;
            }
            stateLayout.showContent();
            adapter.setSchedules(paymentSchedules);
        }

        @Override
        public void onStart() {
            stateLayout.showProgress();
        }

        @Override
        public void onError(RequestResult result) {
            stateLayout.showMessageResIds(R.string.Beklenmedik_bir_hata_olustu, R.string.Tekrar_Dene, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    stateLayout.showProgress();
                    presenter.execute();
                }
            });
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
    protected String getAdCategory() {
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_payment);
        setTitle(getString(R.string.Odeme_Plani));
        ButterKnife.bind(this);

        adapter = new PaymentPlanAdapter();
        listView.setAdapter(adapter);

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("CREDIT_FORM") && extras.containsKey("creditResult")) {
            creditForm = Parcels.unwrap(extras.getParcelable("CREDIT_FORM"));
            creditResult = Parcels.unwrap(extras.getParcelable("creditResult"));

            textView_title.setText(creditResult.getName());
            textView_summary.setText(getString(R.string.Kredi_odeme_ozeti,
                    format(creditResult.getInterest()),
                    format(creditResult.getMonthlyAmount()),
                    format(creditResult.getTotalAmount())));

            presenter = PaymentPlanPresenter.create(creditForm, creditResult, planListener);
            stateLayout.showProgress();
            presenter.execute();
        } else {
            stateLayout.showMessageResIds(R.string.Beklenmedik_bir_hata_olustu, R.string.Kapat, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    private static String format(double value) {
        return FNumber.of(value).setDecimals(2).toString();
    }

    /**
     * A header row for each year, then its instalments
     */
    private class PaymentPlanAdapter extends BaseAdapter {

        private final List<Object> rows = new ArrayList<>();

        void setSchedules(List<PaymentSchedule> schedules) {
            rows.clear();
            for (PaymentSchedule schedule : schedules) {
                rows.add(schedule);
                for (int i = 0; i < schedule.getPlanCount(); i++) {
                    rows.add(schedule.getPlan(i));
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return rows.size();
        }

        @Override
        public Object getItem(int position) {
            return rows.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return rows.get(position) instanceof PaymentSchedule ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Object row = rows.get(position);
            if (row instanceof PaymentSchedule) {
                if (convertView == null) {
                    convertView = View.inflate(CreditPaymentActivity.this, R.layout.row_credit_payment_header, null);
                }
                PaymentSchedule schedule = (PaymentSchedule) row;
                ((TextView) convertView.findViewById(R.id.rowCreditPaymentHeader_textView_year))
                        .setText(getString(R.string.Kredi_odeme_yili, schedule.getMonths()));
                // the schedule holds the year's interest as its amount and the year's instalments as its interest
                ((TextView) convertView.findViewById(R.id.rowCreditPaymentHeader_textView_interest))
                        .setText(format(schedule.getAmount()));
                ((TextView) convertView.findViewById(R.id.rowCreditPaymentHeader_textView_total))
                        .setText(format(schedule.getInterest()));
                return convertView;
            }

            if (convertView == null) {
                convertView = View.inflate(CreditPaymentActivity.this, R.layout.row_credit_payment, null);
            }
            PaymentPlan plan = (PaymentPlan) row;
            ((TextView) convertView.findViewById(R.id.rowCreditPayment_textView_month)).setText(plan.getMonth());
            ((TextView) convertView.findViewById(R.id.rowCreditPayment_textView_amount)).setText(format(plan.getAmount()));
            ((TextView) convertView.findViewById(R.id.rowCreditPayment_textView_interest)).setText(format(plan.getInterestRate()));
            ((TextView) convertView.findViewById(R.id.rowCreditPayment_textView_tax)).setText(format(plan.getKkdf() + plan.getBsmv()));
            ((TextView) convertView.findViewById(R.id.rowCreditPayment_textView_monthlyAmount)).setText(format(plan.getMonthlyAmount()));
            ((TextView) convertView.findViewById(R.id.rowCreditPayment_textView_balance)).setText(format(plan.getBalance()));
            return convertView;
        }
    }
}
