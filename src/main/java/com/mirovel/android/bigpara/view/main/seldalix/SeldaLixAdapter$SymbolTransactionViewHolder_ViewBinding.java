/*
 * Binds the three text views of a transaction row holder by id, each required and typed as
 * TextView, and nulls them on unbind. A second unbind throws because the target reference is
 * cleared on the first.
 */
package com.mirovel.android.bigpara.view.main.seldalix;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class SeldaLixAdapter$SymbolTransactionViewHolder_ViewBinding implements Unbinder {
    private SeldaLixAdapter.SymbolTransactionViewHolder target;

    public SeldaLixAdapter$SymbolTransactionViewHolder_ViewBinding(SeldaLixAdapter.SymbolTransactionViewHolder target, View source) {
        this.target = target;

        // The quoted field name is used only in the exception message when the lookup fails.
        target.textView_amount = Utils.findRequiredViewAsType(source, R.id.rowSeldaLixBottom_textView_amount, "field 'textView_amount'", TextView.class);
        target.textView_price = Utils.findRequiredViewAsType(source, R.id.rowSeldaLixBottom_textView_price, "field 'textView_price'", TextView.class);
        target.textView_time = Utils.findRequiredViewAsType(source, R.id.rowSeldaLixBottom_textView_time, "field 'textView_time'", TextView.class);
    }

    @Override
    public void unbind() {
        SeldaLixAdapter.SymbolTransactionViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.textView_amount = null;
        target.textView_price = null;
        target.textView_time = null;
    }
}
