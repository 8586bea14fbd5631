/*
 * Connects the seven view fields of a CreditResultAdapter row holder to the row layout. It also
 * routes taps on the payment plan and continue views to the holder's onClickPaymentPlan and
 * onClickContinue. The constructor finds each view by id, casts it and stores it in the holder,
 * failing with an exception naming the field if a view is missing or of the wrong type. unbind
 * nulls the fields and detaches both click listeners, and it may be called only once.
 */
package com.mirovel.android.bigpara.view.tools.credit;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class CreditResultAdapter$ViewHolder_ViewBinding implements Unbinder {

    private CreditResultAdapter.ViewHolder target;

    /**
     * Kept so that unbind can remove the click listeners it set, even after the holder's fields
     * are nulled.
     */
    private View viewPaymentPlan;
    private View viewContinue;

    public CreditResultAdapter$ViewHolder_ViewBinding(final CreditResultAdapter.ViewHolder target, View source) {
        this.target = target;

        target.imageView_logo = Utils.findRequiredViewAsType(source, R.id.rowCreditResult_imageView_logo, "field 'imageView_logo'", ImageView.class);
        target.textView_interestRateValue = Utils.findRequiredViewAsType(source, R.id.rowCreditResult_textView_interestRateValue, "field 'textView_interestRateValue'", TextView.class);
        target.textView_monthlyInstallmentValue = Utils.findRequiredViewAsType(source, R.id.rowCreditResult_textView_monthlyInstallmentValue, "field 'textView_monthlyInstallmentValue'", TextView.class);
        target.textView_totalPaybackValue = Utils.findRequiredViewAsType(source, R.id.rowCreditResult_textView_totalPaybackValue, "field 'textView_totalPaybackValue'", TextView.class);
        target.textView_title = Utils.findRequiredViewAsType(source, R.id.rowCreditResult_textView_title, "field 'textView_title'", TextView.class);
        View view;
        // For the clickable views, the lookup and the cast are separate steps so that the same
        // View can receive both the field assignment and the listener.
        view = Utils.findRequiredView(source, R.id.rowCreditResult_textView_paymentPlan, "field 'textView_paymentPlan' and method 'onClickPaymentPlan'");
        target.textView_paymentPlan = Utils.castView(view, R.id.rowCreditResult_textView_paymentPlan, "field 'textView_paymentPlan'", TextView.class);
        viewPaymentPlan = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // re-enable, posted to the main thread, has run, so a quick double tap calls the handler
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickPaymentPlan();
            }
        });
        view = Utils.findRequiredView(source, R.id.rowCreditResult_textView_continue, "field 'textView_continue' and method 'onClickContinue'");
        target.textView_continue = Utils.castView(view, R.id.rowCreditResult_textView_continue, "field 'textView_continue'", TextView.class);
        viewContinue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickContinue();
            }
        });
    }

    @Override
    public void unbind() {
        CreditResultAdapter.ViewHolder target = this.target;
        // Throws on a second call, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView_logo = null;
        target.textView_interestRateValue = null;
        target.textView_monthlyInstallmentValue = null;
        target.textView_totalPaybackValue = null;
        target.textView_title = null;
        target.textView_paymentPlan = null;
        target.textView_continue = null;

        // Removing the listeners drops their reference to the holder.
        viewPaymentPlan.setOnClickListener(null);
        viewPaymentPlan = null;
        viewContinue.setOnClickListener(null);
        viewContinue = null;
    }
}
