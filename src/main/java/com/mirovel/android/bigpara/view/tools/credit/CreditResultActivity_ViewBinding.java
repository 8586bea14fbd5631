/*
 * Connects the three view fields of CreditResultActivity to the views in its content layout and
 * clears them again. The constructor looks up each view by id in source and casts it to the
 * field's type. It fails with an exception naming the field when a view is missing or is of
 * another type.
 */
package com.mirovel.android.bigpara.view.tools.credit;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.StateLayout;

public class CreditResultActivity_ViewBinding implements Unbinder {

    private CreditResultActivity target;

    public CreditResultActivity_ViewBinding(CreditResultActivity target, View source) {
        this.target = target;

        target.textView_bottomDescription = Utils.findRequiredViewAsType(source, R.id.activityCreditResult_textView_bottomDescription, "field 'textView_bottomDescription'", TextView.class);
        target.stateLayout = Utils.findRequiredViewAsType(source, R.id.activityCreditResult_stateLayout, "field 'stateLayout'", StateLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activityCreditResult_recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CreditResultActivity target = this.target;
        // A second unbind call fails here, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView_bottomDescription = null;
        target.stateLayout = null;
        target.recyclerView = null;
    }
}
