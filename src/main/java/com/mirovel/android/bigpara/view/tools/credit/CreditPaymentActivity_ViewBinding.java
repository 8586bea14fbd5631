package com.mirovel.android.bigpara.view.tools.credit;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.StateLayout;

public class CreditPaymentActivity_ViewBinding implements Unbinder {

    private CreditPaymentActivity target;

    public CreditPaymentActivity_ViewBinding(CreditPaymentActivity target, View source) {
        this.target = target;

        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.activityCreditPayment_stateLayout, "field 'stateLayout'", StateLayout.class);
        target.textView_title = Utils.findRequiredViewAsType(source, R.id.activityCreditPayment_textView_title, "field 'textView_title'", TextView.class);
        target.textView_summary = Utils.findRequiredViewAsType(source, R.id.activityCreditPayment_textView_summary, "field 'textView_summary'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.activityCreditPayment_listView, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        CreditPaymentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stateLayout = null;
        target.textView_title = null;
        target.textView_summary = null;
        target.listView = null;
    }
}
