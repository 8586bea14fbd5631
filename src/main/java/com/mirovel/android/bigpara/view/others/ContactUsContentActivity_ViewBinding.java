/*
 * Binds the one editor view into ContactUsContentActivity.editText_content and clears it on
 * unbind; a second unbind throws because the stored activity reference is already null.
 */
package com.mirovel.android.bigpara.view.others;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class ContactUsContentActivity_ViewBinding implements Unbinder {

    private ContactUsContentActivity activity;

    public ContactUsContentActivity_ViewBinding(ContactUsContentActivity contactUsContentActivity, View view) {
        this.activity = contactUsContentActivity;
        // Butter Knife throws here if the view is missing or is not an EditText, so the field is
        // never left unset after construction.
        contactUsContentActivity.editText_content = Utils.findRequiredViewAsType(view, R.id.activityContactUsContent_editText_content, "field 'editText_content'", EditText.class);
    }

    @Override
    public void unbind() {
        ContactUsContentActivity contactUsContentActivity = this.activity;
        if (contactUsContentActivity != null) {
            this.activity = null;
            contactUsContentActivity.editText_content = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
