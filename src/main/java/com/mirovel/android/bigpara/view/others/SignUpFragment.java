/*
 * Runs the sign-up screen. It checks the typed name, e-mail, password and agreement box, sends a
 * registration request through LoginPresenter, and on success logs in at once with the same e-mail
 * and password through LoginHelper. Results pass through registrationCallback and then
 * loginCallback, and a completed login is reported to the host activity, which must implement
 * SignUpFragmentEventListener. Birth date and gender are picked in dialogs and held in fields
 * until the continue button builds the request. onCreateView must run before any click or
 * callback, because it creates the presenter and the helper that the handlers use.
 */
package com.mirovel.android.bigpara.view.others;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.mirovel.android.bigpara.model.hurpass.model.Gender;
import com.mirovel.android.bigpara.model.hurpass.model.LoginCredentials;
import com.mirovel.android.bigpara.login.LoginCallback;
import com.mirovel.android.bigpara.login.LoginHelper;
import com.mirovel.android.bigpara.license.LicenseStatus;
import com.mirovel.android.bigpara.login.callback.ResultCallback;
import com.mirovel.android.bigpara.hurpass.register.data.RegisterBody;
import com.mirovel.android.bigpara.hurpass.register.data.RegisterResponse;
import com.mirovel.android.bigpara.login.presenter.LoginPresenter;
import com.mirovel.android.bigpara.utils.views.BigparaToolbar;
import com.mirovel.android.bigpara.utils.views.BigparaMaterialDialog.BigparaDialogBuilder;
import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import cv.FontTextView;

import core.CoreSdk;
import d.a.a.a.y.text.StringUtils;

import java.util.Calendar;

public class SignUpFragment extends SharingBaseFragment {

    @BindView(R.id.fragmentSignUp_toolbar_actionBar)
    BigparaToolbar toolbar_actionbar;

    @BindView(R.id.fragmentSignUp_editText_nameSurname)
    EditText editText_nameSurname;

    @BindView(R.id.fragmentSignUp_editText_email)
    EditText editText_eMail;

    @BindView(R.id.fragmentSignUp_editText_password)
    EditText editText_password;

    @BindView(R.id.fragmentSignUp_typefaceTextView_birthDate)
    FontTextView typefaceTextView_birthDate;

    @BindView(R.id.fragmentSignUp_typefaceTextView_gender)
    FontTextView typefaceTextView_gender;

    @BindView(R.id.fragmentSignUp_radioButton_userAgreementAccept)
    RadioButton radioButton_userAgreementAccept;

    @BindView(R.id.fragmentSignUp_radioButton_promotionAccept)
    RadioButton radioButton_promotionAccept;

    @BindView(R.id.fragmentSignUp_relativeLayout_toolbarContainer)
    RelativeLayout relativeLayout_toolbar;

    @BindView(R.id.fragmentSignUp_typefaceTextView_userAgreement)
    TextView textView_userAgreement;

    @BindView(R.id.fragmentSignUp_textView_promotionValue)
    TextView textView_promotionValue;

    @BindView(R.id.fragmentSignUp_textView_clarification)
    TextView textView_clarification;

    /**
     * Host activity, cast in onAttach. It receives the completion, back and login requests.
     */
    private SignUpFragmentEventListener listener;

    /**
     * Registration and login use two separate objects, each with its own callback. The presenter
     * sends the sign-up body and the helper performs the follow-up login.
     */
    private LoginPresenter registrationPresenter;
    private LoginHelper loginManager;

    /**
     * Null until a date is picked. validateInputs does not require it, so null can be passed into
     * RegisterBody.
     */
    private FDate birthDate;
    /**
     * Null until a choice is made in the gender dialog. Like birthDate, it is sent as it is.
     */
    private Gender gender;

    /**
     * Callback for the registration request. Retry re-runs onContinueButtonClicked, so the inputs
     * are validated again from the current field contents rather than reusing the first body.
     */
    private ResultCallback registrationCallback = new ResultCallback() {
        private BaseActivity.RetryCallback retryCallback = new BaseActivity.RetryCallback() {
            @Override
            public void onRetry() {
                onContinueButtonClicked();
            }
        };

        @Override
        public void onStart() {
            hideLoading();
        }

        @Override
        public void onFail(RequestResult requestResult) {
            hideProgress();
            handleResultWithCallback(requestResult, retryCallback);
        }

        @Override
        public void onError(String errorMessage) {
            hideProgress();
            handleStringWithCallback(errorMessage, retryCallback);
        }

        @Override
        public void onSuccess(RegisterResponse registerResult) {
            // Registration succeeded, so this logs in straight away with the e-mail and password
            // still in the fields. Progress stays up until loginCallback ends the chain.
            loginManager.login(LoginCredentials.of(editText_eMail.getText().toString(), editText_password.getText().toString()), false);
        }
    };

    /**
     * Callback for the login that follows registration or the Facebook flow. Only onSuccess tells
     * the host that sign-up is complete.
     */
    private LoginCallback loginCallback = new LoginCallback() {
        private BaseActivity.RetryCallback retryCallback = new BaseActivity.RetryCallback() {
            @Override
            public void onRetry() {
                // Retries only the e-mail login, using the current field values. Registration is
                // not sent again.
                loginManager.login(LoginCredentials.of(editText_eMail.getText().toString(),
                        editText_password.getText().toString()), false);
            }
        };

        @Override
        public void onRequestError(RequestResult requestResult) {
            hideProgress();
            handleResultWithCallback(requestResult, retryCallback);
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onErrorMessage(String errorMessage) {
            hideProgress();
            handleStringWithCallback(errorMessage, retryCallback);
        }

        @Override
        public void onSuccess(LicenseStatus licenseStatus) {
            hideProgress();
            // listener is set in onAttach, so the fragment must still be attached when this fires.
            listener.onRegistrationCompleted();
        }
    };

    /**
     * Splits on single spaces and needs at least two words. Each word must be 2 to 29 characters
     * long (the length check stops at 29 before the pattern is tried) and use only the ASCII and
     * Turkish letters listed in the pattern. Example: "Ayşe Yılmaz" gives two valid words and
     * passes. "Ayşe" gives one word and fails. A double space or a leading space yields an empty
     * word and fails.
     */
    private Boolean isValidFullName(String fullName) {
        String[] words = fullName.split(" ");

        if (words.length < 2) {
            return false;
        }
        for (int i = 0; i < words.length; i++) {
            if (words[i].length() < 2 ||
                    words[i].length() >= 30 ||
                    !words[i].matches("[A-Za-zğıüşöçİĞÜŞÖÇ]{2,30}")) {
                return false;
            }
        }
        return true;
    }

    /**
     * DatePickerDialog reports a zero-based month, so 1 is added before storing. A pick of 15
     * March 1990 arrives as (1990, 2, 15) and is stored with month 3. The date is then shown using
     * the DD.MM.YYYY pattern.
     */
    private void onBirthDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        birthDate = new FDate(year, monthOfYear + 1, dayOfMonth, 0, 0, 0, 0);
        typefaceTextView_birthDate.setText(DateUtils.formatWith(birthDate, "DD.MM.YYYY"));
    }

    /**
     * Makes two phrases in the agreement sentence tappable. The first phrase's span opens the
     * privacy URL and the second opens the agreement URL.
     */
    private void setupAgreementLink() {
        final String userAgreement = getString(R.string.Uyelik_Sozlesmesini);
        final String usageContract = getString(R.string.Kullanim_Kosullarini);
        final String text = getString(R.string.Uyelik_Sozlesmesini_ve_Kullanim_Kosullarini__);

        // Offsets are taken from the raw resource string but applied to the Html-parsed text. They
        // line up only while parsing leaves the text before each phrase the same length. Each
        // phrase must occur in the sentence: a missing one gives indexOf -1, and setSpan rejects
        // the negative start.
        int startIndex1 = text.indexOf(userAgreement);
        int endIndex1 = startIndex1 + userAgreement.length();

        int startIndex2 = text.indexOf(usageContract);
        int endIndex2 = startIndex2 + usageContract.length();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(Html.fromHtml(text));
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openPrivacyUrl();
            }
        }, startIndex1, endIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openAgreementUrl();
            }
        }, startIndex2, endIndex2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView_userAgreement.setText(spannableStringBuilder);
        // Without LinkMovementMethod, the TextView does not pass taps on to the ClickableSpans.
        textView_userAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Uses the same span technique as setupAgreementLink for a single phrase that opens the
     * information URL.
     */
    private void setupClarificationLink() {
        final String clearence = getString(R.string.Kisisel_verilerinizin_islenmesine__);
        final String clearenceText = getString(R.string.Aydinlatma_Metni);

        int startIndex = clearence.indexOf(clearenceText);
        int endIndex = startIndex + clearenceText.length();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(Html.fromHtml(clearence));
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openInformationUrl();
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView_clarification.setText(spannableStringBuilder);
        textView_clarification.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Uses the same span technique for the promotion consent sentence. Its phrase opens the
     * consent text URL.
     */
    private void setupPromotionLink() {
        final String agreeding = getString(R.string.Aciklanan_Kurallar);
        final String agreedingText = getString(R.string.Kampanya_ve_yenilikler__);

        int startIndex = agreedingText.indexOf(agreeding);
        int endIndex = startIndex + agreeding.length();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(Html.fromHtml(agreedingText));
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openConsentTextUrl();
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView_promotionValue.setText(spannableStringBuilder);
        textView_promotionValue.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Checks run in a fixed order and stop at the first failure, whose message is shown through
     * forwardString. The order is: full name, password of at least 6 characters (a 5-character
     * "abc12" fails), non-empty e-mail, e-mail pattern, then the accepted user agreement. Birth
     * date, gender and the promotion box are not checked.
     */
    private boolean validateInputs() {
        if (!isValidFullName(editText_nameSurname.getText().toString())) {
            forwardString(getString(R.string.Adizini_Soyadinizi_Kontrol_Ediniz));
            return false;
        }
        if (editText_password.getText().toString().length() < 6) {
            forwardString(getString(R.string.Sifre_minimum_6_karakter_olmali_));
            return false;
        }
        if (editText_eMail.getText().toString().length() == 0) {
            forwardString(getString(R.string.Gecerli_bir_e_mail_adresi_giriniz));
            return false;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(editText_eMail.getText().toString()).matches()) {
            forwardString("Geçerli bir e-mail adresi giriniz");
            return false;
        }
        if (!radioButton_userAgreementAccept.isChecked()) {
            forwardString("Devam edebilmek için Kullanıcı Sözleşmesini kabul etmeniz gerekmektedir");
            return false;
        }
        return true;
    }

    /**
     * Each open*Url method reads a URL from remote configuration by its key. It opens the URL in a
     * custom tab only when the value is non-empty; otherwise the tap does nothing.
     */
    public void openInformationUrl() {
        if (StringUtils.isNotEmpty(CoreSdk.getMarketService().getConfigValue("informationBigparaURL"))) {
            openUrlInCustomTab(CoreSdk.getMarketService().getConfigValue("informationBigparaURL"));
        }
    }

    public void openConsentTextUrl() {
        if (StringUtils.isNotEmpty(CoreSdk.getMarketService().getConfigValue("etkAcikRizaMetniURL"))) {
            openUrlInCustomTab(CoreSdk.getMarketService().getConfigValue("etkAcikRizaMetniURL"));
        }
    }

    public void openAgreementUrl() {
        if (StringUtils.isNotEmpty(CoreSdk.getMarketService().getConfigValue("agreementBigparaURL"))) {
            openUrlInCustomTab(CoreSdk.getMarketService().getConfigValue("agreementBigparaURL"));
        }
    }

    public void openPrivacyUrl() {
        if (StringUtils.isNotEmpty(CoreSdk.getMarketService().getConfigValue("privacyBigparaURL"))) {
            openUrlInCustomTab(CoreSdk.getMarketService().getConfigValue("privacyBigparaURL"));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        loginManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (SignUpFragmentEventListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement SignUpFragmentEventListener");
        }
    }

    @OnClick(R.id.fragmentSignUp_linearLayout_birthDateContainer)
    public void onBirthDateClicked() {
        FDate dateToSet = birthDate == null ? DateUtils.now() : birthDate;

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                (dialog, year, monthOfYear, dayOfMonth) -> onBirthDateSet(dialog, year, monthOfYear, dayOfMonth),
                1970, dateToSet.getMonth() - 1, dateToSet.getDayOfMonth()
        );

        FDate today = DateUtils.now();
        datePickerDialog.setYearRange(1920, today.getYear());

        // Calendar months are also zero-based. Capping the picker at today keeps future dates from
        // being chosen.
        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.set(today.getYear(), today.getMonth() - 1, today.getDayOfMonth());
        datePickerDialog.setMaxDate(maxCalendar);

        datePickerDialog.show(getActivity().getSupportFragmentManager(), "DatePickerDialogStart");
    }

    @OnClick(R.id.fragmentSignUp_typefaceTextView_continueButton)
    public void onContinueButtonClicked() {
        if (validateInputs()) {

            registrationPresenter.login(RegisterBody.create(
                    editText_nameSurname.getText().toString().trim(),
                    editText_eMail.getText().toString(),
                    editText_password.getText().toString(),
                    birthDate,
                    gender,
                    radioButton_promotionAccept.isChecked()));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_up, container, false);
        ButterKnife.bind(this, view);

        // Both objects are created here, before any click can reach them. Each gets the fragment's
        // UI runner as its executor, and their callbacks touch views.
        registrationPresenter = LoginPresenter.create(registrationCallback);
        loginManager = LoginHelper.create(loginCallback);

        registrationPresenter.setExecutor(getUiRunner());
        loginManager.setExecutor(getUiRunner());

        // The showOwnToolbar argument decides whether the fragment shows its own toolbar with a
        // back arrow that hands back navigation to the host. With no arguments, or with the flag
        // false, the container's visibility is left as the layout sets it.
        Bundle bundle = this.getArguments();

        if (bundle != null) {
            if (bundle.getBoolean("showOwnToolbar", false)) {
                relativeLayout_toolbar.setVisibility(View.VISIBLE);

                toolbar_actionbar.setTitle(R.string.UYE_OL);
                toolbar_actionbar.setNavigationIcon(R.drawable.icon_arrow_back);
                toolbar_actionbar.setNavigationOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onBackRequested();
                    }
                });
            }
        }

        // Links are set up after binding because they write into the bound TextViews.
        setupAgreementLink();
        setupPromotionLink();
        setupClarificationLink();

        return view;
    }

    @OnClick(R.id.fragmentSignUp_linearLayout_facebookLogin)
    public void onFaceBookButtonClicked() {
        loginManager.loginWithFacebookFromFragment(this);
    }

    @OnClick(R.id.fragmentSignUp_linearLayout_genderContainer)
    public void onGenderClicked() {
        MaterialDialog.Builder dialogBuilder = new BigparaDialogBuilder(getActivity());

        dialogBuilder.title(R.string.Cinsiyet_seciniz);

        dialogBuilder.items(Gender.MALE.getDisplayName(getActivity()), Gender.FEMALE.getDisplayName(getActivity()));

        dialogBuilder.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View view, int pos, CharSequence text) {
                gender = Gender.findByDisplayName(text.toString(), getActivity());
                typefaceTextView_gender.setText(text);
            }
        });

        dialogBuilder.negativeText(R.string.KAPAT);

        dialogBuilder.show();
    }

    @OnClick(R.id.fragmentSignUp_typefaceTextView_loginButton)
    public void onLoginButtonClicked() {
        listener.onLoginRequested();
    }

    @Override
    public String getScreenName() {
        return "bp_bigparam_uyeol";
    }

    /**
     * Contract the host activity must meet, checked in onAttach.
     */
    public interface SignUpFragmentEventListener {
        void onRegistrationCompleted();

        void onBackRequested();

        void onLoginRequested();
    }
}
