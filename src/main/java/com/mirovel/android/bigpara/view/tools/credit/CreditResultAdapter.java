/*
 * Lists credit results in a RecyclerView on top of HeaderFooterAdapter, with one row per result
 * plus a footer view. The constructor sorts the given list in place so that results with a link
 * come first, then keeps it. The base adapter asks for item count, stable ids, holders and binding
 * through the data hooks. Each ViewHolder fills its row from one result and remembers the index it
 * was bound with, so that its tap handlers can pass that result and index to the
 * CreditResultActionListener.
 */
package com.mirovel.android.bigpara.view.tools.credit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.model.tools.credit.model.CreditResult;
import com.mirovel.android.bigpara.utils.views.recyclerview.HeaderFooterAdapter;
import com.mirovel.android.bigpara.utils.views.recyclerview.HeaderFooterViewHolder;
import com.mirovel.android.core.utilities.number.FNumber;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CreditResultAdapter extends HeaderFooterAdapter<CreditResultAdapter.ViewHolder> {

    /**
     * Orders results with a link before those without and treats two of the same kind as equal.
     * Collections.sort is stable, so [A no link, B link, C link] becomes [B, C, A], with B still
     * before C.
     */
    private Comparator<CreditResult> linkComparator = (m1, m2) -> {
        if (m2.hasLink() == m1.hasLink()) {
            return 0;
        }

        return m2.hasLink() ? 1 : -1;
    };

    private Context context;
    private List<CreditResult> results;
    private CreditResultActionListener listener;

    public CreditResultAdapter(Context context,
                               CreditResultActionListener creditResultActionListener,
                               List<CreditResult> creditResults,
                               View footerView) {
        this.context = context;
        this.listener = creditResultActionListener;
        // Sorting happens before the list is stored and also reorders the caller's list; the
        // positions that clicks report refer to this sorted order.
        Collections.sort(creditResults, linkComparator);
        setFooterView(footerView);
        this.results = creditResults;
        // Stable ids let the RecyclerView keep a row's views across data changes, and each id
        // comes from getDataItemId.
        this.setHasStableIds(true);
    }

    @Override
    public int getDataItemCount() {
        return results.size();
    }

    @Override
    public long getDataItemId(int position) {
        // The id is the bank's hash code plus the result's cost, so two results from the same bank
        // differ only by their cost.
        return results.get(position).getBank().hashCode() + results.get(position).getCost();
    }

    @Override
    public void bindDataViewHolder(ViewHolder holder, int position) {
        // Stored before bind so that the click handlers read the result this row currently shows;
        // rows are reused, so the value changes on every rebind.
        holder.position = position;
        holder.bind(results.get(position));
    }

    @Override
    public ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_credit_result, parent, false));
    }

    public class ViewHolder extends HeaderFooterViewHolder {

        @BindView(R.id.rowCreditResult_imageView_logo)
        ImageView imageView_logo;
        @BindView(R.id.rowCreditResult_textView_interestRateValue)
        TextView textView_interestRateValue;
        @BindView(R.id.rowCreditResult_textView_monthlyInstallmentValue)
        TextView textView_monthlyInstallmentValue;
        @BindView(R.id.rowCreditResult_textView_totalPaybackValue)
        TextView textView_totalPaybackValue;
        @BindView(R.id.rowCreditResult_textView_title)
        TextView textView_title;
        @BindView(R.id.rowCreditResult_textView_paymentPlan)
        TextView textView_paymentPlan;
        @BindView(R.id.rowCreditResult_textView_continue)
        TextView textView_continue;

        /**
         * Index into results from the last bindDataViewHolder call, used by both click handlers.
         */
        private int position;

        protected ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        private void bind(CreditResult creditResult) {

            // The logo request shows the placeholder drawable until loading ends. fit resizes the
            // image to the ImageView's measured size, which delays the load until layout, and
            // centerCrop fills the view and crops the overflow. The callback ignores both
            // outcomes.
            RequestCreator creator = Picasso.get().load(creditResult.getBankLogo());
            creator.placeholder(context.getResources().getDrawable(R.drawable.image_background_credit_placeholder));
            creator.fit();
            creator.centerCrop();
            creator.into(imageView_logo, new Callback() {
                @Override
                public void onError(Exception e) {
                }

                @Override
                public void onSuccess() {
                }
            });
            textView_title.setText(creditResult.getName());

            FNumber interest = FNumber.of(creditResult.getInterest());
            // Sign display is turned off before toString so the formatted text carries no sign;
            // the same is done for both amounts below.
            interest.setShowSign(false);
            textView_interestRateValue.setText("% " + interest.toString());
            FNumber monthlyAmount = FNumber.of(creditResult.getMonthlyAmount());
            monthlyAmount.setShowSign(false);
            textView_monthlyInstallmentValue.setText(monthlyAmount.toString() + " TL");
            FNumber totalAmount = FNumber.of(creditResult.getTotalAmount());
            totalAmount.setShowSign(false);
            textView_totalPaybackValue.setText(totalAmount.toString() + " TL");

            // INVISIBLE rather than GONE keeps the continue button's space, so rows with and
            // without a link share the same layout.
            if (creditResult.hasLink()) {
                textView_continue.setVisibility(View.VISIBLE);
            } else {
                textView_continue.setVisibility(View.INVISIBLE);
            }

        }

        /**
         * The binding class wires these handlers to the row's payment plan and continue views,
         * using the index stored at bind time.
         */
        @OnClick(R.id.rowCreditResult_textView_paymentPlan)
        protected void onClickPaymentPlan() {
            listener.onPaymentPlanClick(results.get(position), position);
        }

        @OnClick(R.id.rowCreditResult_textView_continue)
        protected void onClickContinue() {
            listener.onContinueClick(results.get(position), position);
        }


    }
}
