/*
 * Binds a source-edit row holder: it finds the icon, title and switch views by id and routes every
 * switch change to the holder's onCheckChanged. The switch view is kept in a field so unbind can
 * detach that listener. unbind also clears the holder's view fields.
 */
package com.mirovel.android.bigpara.view.news;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class NewsSourceEditActivity$NewsSourceEditViewHolder_ViewBinding implements Unbinder {
    private NewsSourceEditActivity.NewsSourceEditViewHolder target;

    private View switchView;

    public NewsSourceEditActivity$NewsSourceEditViewHolder_ViewBinding(final NewsSourceEditActivity.NewsSourceEditViewHolder target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.rowNewsSourceEdit_imageView, "field 'imageView'", ImageView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.rowNewsSourceEdit_textView, "field 'textView'", TextView.class);
        // The description names both the field and the method, since a missing switch would break
        // both bindings.
        switchView = Utils.findRequiredView(source, R.id.rowNewsSourceEdit_switch, "field 'switchCompat' and method 'onCheckChanged'");
        target.switchCompat = Utils.castView(switchView, R.id.rowNewsSourceEdit_switch, "field 'switchCompat'", SwitchCompat.class);
        ((CompoundButton) switchView).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
                // Only the new checked state is passed on; the button argument is dropped.
                target.onCheckChanged(isChecked);
            }

        });
    }

    @Override
    public void unbind() {
        NewsSourceEditActivity.NewsSourceEditViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.textView = null;
        target.switchCompat = null;

        ((CompoundButton) switchView).setOnCheckedChangeListener(null);
        switchView = null;

    }
}
