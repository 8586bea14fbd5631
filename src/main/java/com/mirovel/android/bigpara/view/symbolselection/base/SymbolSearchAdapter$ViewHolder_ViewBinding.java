/*
 * Wires a search-result row's views into its holder. The constructor looks up four views by id in
 * the row, stores them in the holder's fields, and puts debouncing click listeners on the
 * container and the checkbox. Those listeners call the holder's onClickContent and onCheckChanged.
 * unbind undoes this once, clearing the fields and the listeners so the holder and its views can
 * be released.
 */
package com.mirovel.android.bigpara.view.symbolselection.base;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class SymbolSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private SymbolSearchAdapter.ViewHolder holder;
    /**
     * Kept only so unbind can detach the click listener from the container.
     */
    private View contentView;
    private View checkboxView;

    public SymbolSearchAdapter$ViewHolder_ViewBinding(SymbolSearchAdapter.ViewHolder target, View source) {
        this.holder = target;
        // The description string names the field and method in the error raised if the row has no
        // view with this id.
        View view = Utils.findRequiredView(source, R.id.rowSymbolSearch_relativeLayout_container, "field 'relativeLayout_container' and method 'onClickContent'");
        target.relativeLayout_container = Utils.castView(view, R.id.rowSymbolSearch_relativeLayout_container, "field 'relativeLayout_container'", RelativeLayout.class);
        this.contentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                target.onClickContent();
            }
        });
        target.textView_code = Utils.findRequiredViewAsType(source, R.id.rowSymbolSearch_textView_symbolCode, "field 'textView_code'", TextView.class);
        target.textView_desc = Utils.findRequiredViewAsType(source, R.id.rowSymbolSearch_textView_symbolDesc, "field 'textView_desc'", TextView.class);
        View views = Utils.findRequiredView(source, R.id.rowSymbolSearch_checbox, "field 'checkBox_addRemove' and method 'onCheckChanged'");
        target.checkBox_addRemove = Utils.castView(views, R.id.rowSymbolSearch_checbox, "field 'checkBox_addRemove'", CheckBox.class);
        this.checkboxView = views;
        // This is a click listener rather than a check-change listener, so the holder reads the
        // checkbox state after the click has toggled it.
        views.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                target.onCheckChanged();
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        SymbolSearchAdapter.ViewHolder viewHolder = this.holder;
        // A second unbind fails here instead of touching views that are already cleared.
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        viewHolder.relativeLayout_container = null;
        viewHolder.textView_code = null;
        viewHolder.textView_desc = null;
        viewHolder.checkBox_addRemove = null;
        this.contentView.setOnClickListener(null);
        this.contentView = null;
        this.checkboxView.setOnClickListener(null);
        this.checkboxView = null;
    }
}
