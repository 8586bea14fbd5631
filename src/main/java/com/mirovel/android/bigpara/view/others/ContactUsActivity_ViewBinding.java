/*
 * Binds the contact-us screen's views into a ContactUsActivity and wires its two clickable views
 * to the activity's handlers. The constructor looks up each required view in the source hierarchy
 * and assigns the typed fields on the target. It also keeps the message and send views so their
 * click listeners can be removed later. unbind nulls those fields and listeners once, and any
 * later call throws.
 */
package com.mirovel.android.bigpara.view.others;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class ContactUsActivity_ViewBinding implements Unbinder {

    /**
     * Held only until unbind; null here marks the bindings as already cleared.
     */
    private ContactUsActivity activity;
    /**
     * Kept only so unbind can detach the click listener installed on it.
     */
    private View messageView;
    private View sendView;

    public ContactUsActivity_ViewBinding(final ContactUsActivity target, View source) {
        this.activity = target;

        View view;
        // The message view is both a field and a click target, so it is found once as a plain View
        // and then cast, rather than looked up twice.
        view = Utils.findRequiredView(source, R.id.activityContactUs_textView_message, "field 'textView_message' and method 'onMessageClicked'");
        target.textView_message = Utils.castView(view, R.id.activityContactUs_textView_message, "field 'textView_message'", TextView.class);
        this.messageView = view;
        // Butter Knife's DebouncingOnClickListener ignores a click that arrives right after
        // another, so a quick double tap calls onMessageClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMessageClicked();
            }
        });
        target.editText_nameSurname = Utils.findRequiredViewAsType(source, R.id.activityContactUs_editText_nameSurname, "field 'editText_nameSurname'", EditText.class);
        target.editText_email = Utils.findRequiredViewAsType(source, R.id.activityContactUs_editText_email, "field 'editText_email'", EditText.class);
        target.editText_phone = Utils.findRequiredViewAsType(source, R.id.activityContactUs_editText_phone, "field 'editText_phone'", EditText.class);
        // The send button is only a click target; no field on the activity receives it.
        view = Utils.findRequiredView(source, R.id.activityContactUs_button_send, "method 'onSendClicked'");
        this.sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ContactUsActivity contactUsActivity = this.activity;
        if (contactUsActivity != null) {
            this.activity = null;
            contactUsActivity.textView_message = null;
            contactUsActivity.editText_nameSurname = null;
            contactUsActivity.editText_email = null;
            contactUsActivity.editText_phone = null;
            this.messageView.setOnClickListener(null);
            this.messageView = null;
            this.sendView.setOnClickListener(null);
            this.sendView = null;
            return;
        }
        // Reached only when unbind runs again after the first call has set activity to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
