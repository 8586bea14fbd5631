/*
 * Connects SignUpFragment to its inflated layout. The constructor looks up each view by id, stores
 * it in the fragment's fields, and attaches click listeners that call the fragment's handler
 * methods. The clickable views are also kept here so that unbind can detach their listeners and
 * null every reference, leaving the fragment's view fields null. A binding is used once, and a
 * second unbind throws.
 */
package com.mirovel.android.bigpara.view.others;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.BigparaToolbar;

import cv.FontTextView;

public class SignUpFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private SignUpFragment target;

    /**
     * Kept only so that unbind can remove the listener from each clickable view.
     */
    private View facebookButton;
    private View continueButton;
    private View loginButton;
    private View birthDateContainer;
    private View genderContainer;

    /**
     * Every lookup is required. A missing id, or a view of the wrong class, makes ButterKnife
     * throw at bind time with the quoted field or method description in its message, so the layout
     * and the fields must stay in step.
     */
    public SignUpFragment_ViewBinding(SignUpFragment target, View source) {
        this.target = target;

        target.relativeLayout_toolbar = Utils.findRequiredViewAsType(source, R.id.fragmentSignUp_relativeLayout_toolbarContainer, "field 'relativeLayout_toolbar'", RelativeLayout.class);
        target.toolbar_actionbar = Utils.findRequiredViewAsType(source, R.id.fragmentSignUp_toolbar_actionBar, "field 'toolbar_actionbar'", BigparaToolbar.class);
        target.editText_nameSurname = Utils.findRequiredViewAsType(source, R.id.fragmentSignUp_editText_nameSurname, "field 'editText_nameSurname'", EditText.class);
        target.editText_eMail = Utils.findRequiredViewAsType(source, R.id.fragmentSignUp_editText_email, "field 'editText_eMail'", EditText.class);
        target.editText_password = Utils.findRequiredViewAsType(source, R.id.fragmentSignUp_editText_password, "field 'editText_password'", EditText.class);
        target.typefaceTextView_birthDate = Utils.findRequiredViewAsType(source, R.id.fragmentSignUp_typefaceTextView_birthDate, "field 'typefaceTextView_birthDate'", FontTextView.class);
        target.typefaceTextView_gender = Utils.findRequiredViewAsType(source, R.id.fragmentSignUp_typefaceTextView_gender, "field 'typefaceTextView_gender'", FontTextView.class);
        target.radioButton_userAgreementAccept = Utils.findRequiredViewAsType(source, R.id.fragmentSignUp_radioButton_userAgreementAccept, "field 'radioButton_userAgreementAccept'", RadioButton.class);
        target.radioButton_promotionAccept = Utils.findRequiredViewAsType(source, R.id.fragmentSignUp_radioButton_promotionAccept, "field 'radioButton_promotionAccept'", RadioButton.class);
        target.textView_userAgreement = Utils.findRequiredViewAsType(source, R.id.fragmentSignUp_typefaceTextView_userAgreement, "field 'textView_userAgreement'", TextView.class);
        target.textView_promotionValue = Utils.findRequiredViewAsType(source, R.id.fragmentSignUp_textView_promotionValue, "field 'textView_promotionValue'", TextView.class);
        target.textView_clarification = Utils.findRequiredViewAsType(source, R.id.fragmentSignUp_textView_clarification, "field 'textView_clarification'", TextView.class);

        View view;

        view = Utils.findRequiredView(source, R.id.fragmentSignUp_linearLayout_facebookLogin, "method 'onFaceBookButtonClicked'");
        facebookButton = view;

        // DebouncingOnClickListener ignores further clicks until the main thread runs its posted
        // re-enable, so a fast double tap triggers the handler once. This matters most for the
        // continue button, which sends a request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onFaceBookButtonClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.fragmentSignUp_typefaceTextView_continueButton, "method 'onContinueButtonClicked'");
        continueButton = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onContinueButtonClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.fragmentSignUp_typefaceTextView_loginButton, "method 'onLoginButtonClicked'");
        loginButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onLoginButtonClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.fragmentSignUp_linearLayout_birthDateContainer, "method 'onBirthDateClicked'");
        birthDateContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onBirthDateClicked();
            }
        });

        view = Utils.findRequiredView(source, R.id.fragmentSignUp_linearLayout_genderContainer, "method 'onGenderClicked'");
        genderContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onGenderClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SignUpFragment target = this.target;

        // Guards against a second unbind, which would otherwise reach the already nulled view
        // fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared before the fields so that the guard above trips on any later call.
        this.target = null;

        target.relativeLayout_toolbar = null;
        target.toolbar_actionbar = null;
        target.editText_nameSurname = null;
        target.editText_eMail = null;
        target.editText_password = null;
        target.typefaceTextView_birthDate = null;
        target.typefaceTextView_gender = null;
        target.radioButton_userAgreementAccept = null;
        target.radioButton_promotionAccept = null;
        target.textView_userAgreement = null;
        target.textView_promotionValue = null;
        target.textView_clarification = null;

        // Listeners are removed before the views are dropped, so the views no longer hold the
        // fragment through the anonymous listeners.
        facebookButton.setOnClickListener(null);
        facebookButton = null;

        continueButton.setOnClickListener(null);
        continueButton = null;

        loginButton.setOnClickListener(null);
        loginButton = null;

        birthDateContainer.setOnClickListener(null);
        birthDateContainer = null;

        genderContainer.setOnClickListener(null);
        genderContainer = null;
    }
}
