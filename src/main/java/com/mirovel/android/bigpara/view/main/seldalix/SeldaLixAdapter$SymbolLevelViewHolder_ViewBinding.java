/*
 * Fills the eight view fields of a level row holder from the row's view by id. Two are plain
 * background views, and six are text views for the buy and sell amount, price and order count.
 * Each lookup fails with the quoted field name if the id is absent, and the text lookups also fail
 * if the view is not a TextView. unbind nulls the target reference first, so a second call throws,
 * and then nulls all eight fields so the holder stops referencing the row's views.
 */
package com.mirovel.android.bigpara.view.main.seldalix;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class SeldaLixAdapter$SymbolLevelViewHolder_ViewBinding implements Unbinder {
    private SeldaLixAdapter.SymbolLevelViewHolder target;

    public SeldaLixAdapter$SymbolLevelViewHolder_ViewBinding(SeldaLixAdapter.SymbolLevelViewHolder target, View source) {
        this.target = target;

        // The backgrounds are bound as plain View; the adapter later casts their background
        // drawable to TransitionDrawable, so the layout must supply one.
        target.view_buyBackground = Utils.findRequiredView(source, R.id.rowSeldaLixTop_view_buyBackground, "field 'view_buyBackground'");
        target.view_sellBackground = Utils.findRequiredView(source, R.id.rowSeldaLixTop_view_sellBackground, "field 'view_sellBackground'");
        target.textView_buyAmount = Utils.findRequiredViewAsType(source, R.id.rowSeldaLixTop_textView_buyAmount, "field 'textView_buyAmount'", TextView.class);
        target.textView_buyPrice = Utils.findRequiredViewAsType(source, R.id.rowSeldaLixTop_textView_buyPrice, "field 'textView_buyPrice'", TextView.class);
        target.textView_buyOrderCount = Utils.findRequiredViewAsType(source, R.id.rowSeldaLixTop_textView_buyOrderCount, "field 'textView_buyOrderCount'", TextView.class);
        target.textView_sellAmount = Utils.findRequiredViewAsType(source, R.id.rowSeldaLixTop_textView_sellAmount, "field 'textView_sellAmount'", TextView.class);
        target.textView_sellPrice = Utils.findRequiredViewAsType(source, R.id.rowSeldaLixTop_textView_sellPrice, "field 'textView_sellPrice'", TextView.class);
        target.textView_sellOrderCount = Utils.findRequiredViewAsType(source, R.id.rowSeldaLixTop_textView_sellOrderCount, "field 'textView_sellOrderCount'", TextView.class);
    }

    @Override
    public void unbind() {
        SeldaLixAdapter.SymbolLevelViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the target before the fields means an unbind that fails partway still counts as
        // done.
        this.target = null;
        target.view_buyBackground = null;
        target.view_sellBackground = null;
        target.textView_buyAmount = null;
        target.textView_buyPrice = null;
        target.textView_buyOrderCount = null;
        target.textView_sellAmount = null;
        target.textView_sellPrice = null;
        target.textView_sellOrderCount = null;
    }
}
