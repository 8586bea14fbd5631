/*
 * Drives the email and password login form. It validates the two fields, hands the credentials and
 * remember-me flag to LoginHelper, and reports outcomes to the hosting activity through
 * LoginFragmentEventListener. The same form offers a password-reset dialog backed by
 * PasswordResetPresenter, a Facebook login, and a consent text with two tappable links whose
 * targets come from remote config. Results arrive on two anonymous callback objects, which hide
 * progress and then either pass errors to the base class with a retry hook or notify the activity.
 * The host must implement the listener, because onAttach casts to it and onCreate may call it at
 * once.
 */
package com.mirovel.android.bigpara.view.others;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.BaseActivity;
import com.mirovel.android.bigpara.base.SharingBaseFragment;
import com.mirovel.android.bigpara.login.LoginCallback;
import com.mirovel.android.bigpara.login.LoginHelper;
import com.mirovel.android.bigpara.license.LicenseStatus;
import com.mirovel.android.bigpara.passwordreset.PasswordResetPresenter;
import com.mirovel.android.bigpara.passwordreset.PasswordResetView;
import com.mirovel.android.bigpara.passwordreset.response.PasswordResetResponse;
import com.mirovel.android.bigpara.model.hurpass.model.LoginCredentials;
import com.mirovel.android.bigpara.utils.views.BigparaToolbar;
import com.mirovel.android.bigpara.utils.views.dialog.AppDialogBuilder;
import com.mirovel.android.core.utilities.request.RequestResult;
import core.CoreSdk;
import d.a.a.a.y.text.StringUtils;

public class LoginFragment extends SharingBaseFragment {

  /**
   * Implemented by the hosting activity; onAttach enforces this with a cast.
   */
  public interface LoginFragmentEventListener {
    void openSignUp();

    void onBackRequested();

    void onLoginSucceeded();
  }

  @BindView(R.id.activityLogin_editText_password)
  EditText editText_password;
  @BindView(R.id.activityLogin_editText_eMail)
  EditText editText_eMail;
  @BindView(R.id.activityLogin_typefaceTextView_loginButton)
  TextView textView_loginButton;
  @BindView(R.id.activityLogin_radioButton_rememberMe)
  RadioButton radioButton_rememberMe;
  @BindView(R.id.fragmentLogin_toolbar_actionBar)
  BigparaToolbar toolbar_actionbar;
  @BindView(R.id.fragmentLogin_relativeLayout_toolbarContainer)
  RelativeLayout relativeLayout_toolbar;
  @BindView(R.id.fragmentLogin_textView_clarification)
  TextView textView_clarification;

  /**
   * Assigned in onAttach, which runs before onCreate, so it is already set when onCreate may call
   * onLoginSucceeded.
   */
  private LoginFragmentEventListener eventListener;
  private LoginHelper authManager;
  private PasswordResetPresenter passwordManager;

  /**
   * Each login error path keeps a retry hook that calls onLoginButtonClicked again. That re-reads
   * and re-validates the current field contents rather than replaying the first request.
   */
  private LoginCallback authCallback=new LoginCallback() {
    private BaseActivity.RetryCallback retryCallback = new BaseActivity.RetryCallback() {
      @Override
      public void onRetry() {
        onLoginButtonClicked();
      }
    };

    @Override
    public void onRequestError(RequestResult requestResult) {
      hideProgress();
      handleResultWithCallback(requestResult, retryCallback);
    }

    @Override
    public void onErrorMessage(String s) {
      hideProgress();
      handleStringWithCallback(s, retryCallback);
    }

    @Override
    public void onCancel() {
      hideLoading();
    }

    @Override
    public void onSuccess(LicenseStatus licenseStatus) {
      hideProgress();
      // The activity is notified first, and then the status check is triggered. That call casts
      // the host to BaseActivity, so the host must extend it.
      eventListener.onLoginSucceeded();
      ((BaseActivity)getActivity()).getCheckStatusService().triggerCheck();
    }
  };

  /**
   * Handles password-reset outcomes. Its retry hook reopens the email dialog so the user can enter
   * the address again.
   */
  private PasswordResetView forgotPasswordCallback = new PasswordResetView() {
    private BaseActivity.RetryCallback retryCallback = new BaseActivity.RetryCallback() {
      @Override public void onRetry() {
        onForgotPasswordClicked();
      }
    };

    @Override public void onError(RequestResult requestResult) {
      hideProgress();
      handleResultWithCallback(requestResult, retryCallback);
    }

    @Override public void onFailure(String error) {
      hideProgress();
      handleStringWithCallback(error, retryCallback);
    }

    @Override public void onComplete() {
      hideLoading();
    }

    // On success the dialog shows the result text from the server response, not a string resource.
    @Override public void onSuccess(PasswordResetResponse passwordResetResponse) {
      hideProgress();
      MaterialDialog.Builder dialogBuilder=new AppDialogBuilder(getActivity());
      dialogBuilder.title(R.string.BIGPARA).content(passwordResetResponse.getResultString()).positiveText(R.string.Tamam);
      dialogBuilder.show();
    }
  };

  private TextWatcher passwordWatcher = new TextWatcher() {
    public void afterTextChanged(Editable s) {
      if (s.toString().length() > 0) {
        if (editText_eMail.getText().toString().length() > 0) {
          textView_loginButton.setEnabled(true);
        }
      } else {
        textView_loginButton.setEnabled(false);
      }
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
        int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before,
        int count) {
    }

  };

  public static final boolean isValidEmail(CharSequence target) {
    if (target == null) {
      return false;
    }
    return Patterns.EMAIL_ADDRESS.matcher(target).matches();
  }

  private TextWatcher emailWatcher = new TextWatcher() {
    public void afterTextChanged(Editable s) {
      if (s.toString().length() > 0) {
        if (editText_password.getText().toString().length() > 0) {
          textView_loginButton.setEnabled(true);
        }
      } else {
        textView_loginButton.setEnabled(false);
      }
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
        int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before,
        int count) {
    }
  };

  @OnClick(R.id.activityLogin_typefaceTextView_forgotPassword)
  public void onForgotPasswordClicked() {
    final MaterialDialog.Builder
        materialDialogBuilder
        =new AppDialogBuilder(getActivity());

    materialDialogBuilder.title(R.string.Yeni_Sifre);
    materialDialogBuilder.content(R.string.Kayitli_email_adresinizi_giriniz);
    materialDialogBuilder.inputType(524321);

    // The third argument, false, disallows empty input. The entered text goes unchanged to
    // requestPasswordReset before the dialog closes, and the result comes back through
    // forgotPasswordCallback.
    materialDialogBuilder.input("", "", false, new MaterialDialog.InputCallback() {
      @Override public void onInput(MaterialDialog materialDialog, CharSequence charSequence) {
        LoginFragment.this.passwordManager.requestPasswordReset(charSequence.toString());
        materialDialog.dismiss();
      }
    });

    materialDialogBuilder.show();
  }

  @OnClick(R.id.activityLogin_linearLayout_facebookButton)
  public void onFacebookButtonClicked() {
    // Passes this fragment to LoginHelper so the Facebook flow starts from it. Its result comes
    // back through onActivityResult below.
    authManager.loginWithFacebookFromFragment(this);
  }

  /**
   * Tapping the row toggles the radio button by hand, because tapping a checked RadioButton does
   * not uncheck it.
   */
  @OnClick(R.id.activityLogin_linearLayout_rememberMe)
  public void onRememberMeClicked() {
    if (this.radioButton_rememberMe.isChecked()) {
      this.radioButton_rememberMe.setChecked(false);
    } else {
      this.radioButton_rememberMe.setChecked(true);
    }
  }

  /**
   * Finds each link phrase inside the full consent string and makes that range tappable. Example:
   * for the full text "Read A and B" with phrases "A" and "B", the spans cover offsets 5 to 6 and
   * 11 to 12. Both phrases must occur in the full string, because indexOf gives -1 otherwise. The
   * offsets are measured in the raw resource string, so they match the spanned text only while the
   * HTML conversion does not shift characters before or inside the phrases.
   */
  private void setupClarificationText() {
    String aydinlatma=getString(R.string.Aydinlatma_Metni);
    String uyelik=getString(R.string.Uyelik_Sozlesmesi);
    String alltext=getString(R.string.Hurriyetin_Aydinlatma_Metni_ve_Uyelik_Sozlesmesinde_degisiklik__);
    int startAydinlatma =alltext.indexOf(aydinlatma);
    int endAydinlatma=startAydinlatma+aydinlatma.length();

    int startUyelik=alltext.indexOf(uyelik);
    int endUyelik=startUyelik+uyelik.length();

    SpannableStringBuilder spannableStringBuilder=new SpannableStringBuilder(Html.fromHtml(alltext));
    spannableStringBuilder.setSpan(new ClickableSpan() {

      @Override
      public void onClick(View view) {
        openInformationUrl();
      }

    },startAydinlatma,endAydinlatma,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    spannableStringBuilder.setSpan(new ClickableSpan() {

      @Override
      public void onClick(View view) {
        openPrivacyUrl();
      }

    },startUyelik,endUyelik,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);



    textView_clarification.setText(spannableStringBuilder);
    // Without LinkMovementMethod the ClickableSpans would render but never receive taps.
    textView_clarification.setMovementMethod(LinkMovementMethod.getInstance());


  }

  /**
   * Checks run in order and stop at the first failure, reporting a single message through
   * forwardString: empty email first, then a malformed email, then an empty password.
   */
  private boolean validateInputs(){
    if(editText_eMail.getText().toString().length()==0){
      forwardString("E-Mail alanı boş bırakılamaz");
      return false;
    }

    if(!isValidEmail(editText_eMail.getText().toString())){
      forwardString("Geçerli bir e-mail adresi giriniz");
      return false;
    }

    if(editText_password.getText().toString().length()==0){
      forwardString("Şifre alanı boş bırakılamaz.");
      return false;
    }

    return true;
  }

  public void openInformationUrl(){
    // The link opens only when the remote config value is non-empty, so a missing URL leaves the
    // link doing nothing. The value is fetched once for the check and again for the call.
    if(StringUtils.isNotEmpty(CoreSdk.getMarketService().getConfigValue("informationBigparaURL")))
    openUrlInCustomTab(CoreSdk.getMarketService().getConfigValue("informationBigparaURL"));
  }

  public void openPrivacyUrl(){
    if(StringUtils.isNotEmpty(CoreSdk.getMarketService().getConfigValue("privacyBigparaURL")))
    openUrlInCustomTab(CoreSdk.getMarketService().getConfigValue("privacyBigparaURL"));
  }

  @OnClick(R.id.activityLogin_typefaceTextView_loginButton)
  public void onLoginButtonClicked() {
    if (validateInputs()) {
      // Credentials are read from the fields at click time, with the remember-me state passed
      // separately. The outcome arrives on authCallback.
      this.authManager.login(LoginCredentials.of(editText_eMail.getText().toString(),this.editText_password.getText().toString()),this.radioButton_rememberMe.isChecked());
    }
  }

  @OnClick(R.id.activityLogin_typefaceTextView_createUserButton)
  public void onCreateUserButtonClicked() {
    eventListener.openSignUp();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwards every activity result to LoginHelper, which is how the Facebook login started above
    // completes.
    this.authManager.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    try {
      eventListener = (LoginFragmentEventListener) activity;
    } catch (final ClassCastException e) {
      throw new ClassCastException(activity.toString() + " must implement LoginFragmentEventListener");
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The helper is created with the login callback and given the fragment's UI runner as its
    // executor. The reset presenter is created with its own callback.
    this.authManager = LoginHelper.create(authCallback);
    this.authManager.setExecutor(getUiRunner());
    this.passwordManager=PasswordResetPresenter.create(forgotPasswordCallback);

    // A user who is already logged in skips the form. The activity is notified immediately, and
    // LoginActivity then finishes.
    if(this.authManager.isLoggedIn()){
      eventListener.onLoginSucceeded();
    }
  }

  @Override
  public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

    View view=layoutInflater.inflate(R.layout.fragment_login,viewGroup,false);

    ButterKnife.bind(this,view);

    Bundle bundle1=getArguments();

    if(bundle1!=null){
      // The fragment's own toolbar is shown only when the arguments set showOwnToolbar. Its back
      // arrow then forwards to the activity's onBackRequested.
      boolean showOwnToolbar=getArguments().getBoolean("showOwnToolbar",false);

      if(showOwnToolbar){
        relativeLayout_toolbar.setVisibility(View.VISIBLE);
        toolbar_actionbar.setTitle(R.string.GIRIS_YAP);
        toolbar_actionbar.setNavigationIcon(R.drawable.icon_arrow_back);
        toolbar_actionbar.setNavigationOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            eventListener.onBackRequested();
          }
        });
      }

    }

    editText_eMail.addTextChangedListener(emailWatcher);
    editText_password.addTextChangedListener(passwordWatcher);

    // The button starts disabled; the two watchers added above enable it only once both fields
    // have text.
    textView_loginButton.setEnabled(false);

    setupClarificationText();

    return view;

  }

  @Override
  public String getScreenName() {
    return "bp_bigparam_uyegirisi";
  }
}
