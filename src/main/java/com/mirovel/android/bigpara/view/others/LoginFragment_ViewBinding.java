/*
 * Binds the login form's views into LoginFragment fields and routes taps on five views to the
 * fragment's handler methods, using the same find, cast and listen steps for each view. The login
 * button is both a field and a click target. The Facebook, remember-me, forgot-password and
 * create-user views are click targets only. Unbind must be called exactly once, and afterwards the
 * fragment's view fields are null.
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

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws.
   */
  private LoginFragment target;

  /**
   * Views that received click listeners, kept only so unbind can detach them.
   */
  private View loginButtonView;
  private View facebookButtonView;
  private View rememberMeView;
  private View forgotPasswordView;
  private View createUserButtonView;
  /**
   * Throws as soon as any required id is missing from rootView or has an unexpected class, and the
   * error message names the quoted field or method.
   */
  public LoginFragment_ViewBinding(final LoginFragment fragment, View rootView) {
    target=fragment;

    View view;
    view=Utils.findRequiredView(rootView,R.id.fragmentLogin_relativeLayout_toolbarContainer,"field 'relativeLayout_toolbar'");
    fragment.relativeLayout_toolbar= Utils.castView(view,R.id.fragmentLogin_relativeLayout_toolbarContainer,"field 'relativeLayout_toolbar'", RelativeLayout.class);

    view=Utils.findRequiredView(rootView,R.id.fragmentLogin_toolbar_actionBar,"field 'toolbar_actionbar'");
    fragment.toolbar_actionbar=Utils.castView(view,R.id.fragmentLogin_toolbar_actionBar,"field 'toolbar_actionbar'", BigparaToolbar.class);

    view=Utils.findRequiredView(rootView,R.id.activityLogin_editText_eMail,"field 'editText_eMail'");
    fragment.editText_eMail=Utils.castView(view,R.id.activityLogin_editText_eMail,"field 'editText_eMail'",EditText.class);

    view=Utils.findRequiredView(rootView,R.id.activityLogin_editText_password,"field 'editText_password'");
    fragment.editText_password=Utils.castView(view,R.id.activityLogin_editText_password,"field 'editText_password'",EditText.class);

    view=Utils.findRequiredView(rootView,R.id.activityLogin_radioButton_rememberMe,"field 'radioButton_rememberMe'");
    fragment.radioButton_rememberMe=Utils.castView(view,R.id.activityLogin_radioButton_rememberMe,"field 'radioButton_rememberMe'", RadioButton.class);

    // The login button is cast to TextView and stored in textView_loginButton. Debounced taps call
    // onLoginButtonClicked, which validates the form before attempting a login.
    view=Utils.findRequiredView(rootView,R.id.activityLogin_typefaceTextView_loginButton,"field 'textView_loginButton' and method 'onLoginButtonClicked'");
    fragment.textView_loginButton=Utils.castView(view,R.id.activityLogin_typefaceTextView_loginButton,"field 'textView_loginButton'",TextView.class);
    this.loginButtonView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onLoginButtonClicked();
      }
    });

    view=Utils.findRequiredView(rootView,R.id.fragmentLogin_textView_clarification,"field 'textView_clarification'");
    fragment.textView_clarification=Utils.castView(view,R.id.fragmentLogin_textView_clarification,"field 'textView_clarification'",TextView.class);

    // The Facebook, remember-me, forgot-password and create-user views get listeners but no
    // fragment field.
    view=Utils.findRequiredView(rootView,R.id.activityLogin_linearLayout_facebookButton,"method 'onFacebookButtonClicked'");
    this.facebookButtonView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onFacebookButtonClicked();
      }
    });

    view=Utils.findRequiredView(rootView,R.id.activityLogin_linearLayout_rememberMe,"method 'onRememberMeClicked'");
    this.rememberMeView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onRememberMeClicked();
      }
    });
    view=Utils.findRequiredView(rootView,R.id.activityLogin_typefaceTextView_forgotPassword,"method 'onForgotPasswordClicked'");
    this.forgotPasswordView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onForgotPasswordClicked();
      }
    });
    view=Utils.findRequiredView(rootView,R.id.activityLogin_typefaceTextView_createUserButton,"method 'onCreateUserButtonClicked'");
    this.createUserButtonView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onCreateUserButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment fragment=target;
    if(fragment==null){
      throw new IllegalStateException("Bindings already cleared.");
    }

    // target is cleared before the fields so a repeated unbind fails fast.
    target=null;
    fragment.relativeLayout_toolbar=null;
    fragment.toolbar_actionbar=null;
    fragment.editText_eMail=null;
    fragment.editText_password=null;
    fragment.radioButton_rememberMe=null;
    fragment.textView_loginButton=null;
    fragment.textView_clarification=null;

    // The listeners capture the fragment, so removing them stops the views from keeping it
    // reachable.
    loginButtonView.setOnClickListener(null);
    loginButtonView=null;
    facebookButtonView.setOnClickListener(null);
    facebookButtonView=null;
    rememberMeView.setOnClickListener(null);
    rememberMeView=null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView=null;
    createUserButtonView.setOnClickListener(null);
    createUserButtonView=null;

  }
}
