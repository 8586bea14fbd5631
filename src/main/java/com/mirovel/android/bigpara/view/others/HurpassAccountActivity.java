/*
 * Shows and edits the signed-in user's account: name, email, password, birth date, gender, start
 * page and subscription details. onCreate fills the form from getSession().getUser() and attaches
 * one TextWatcher to the three text fields. Every edit or picker choice calls updateButtonState,
 * which compares the screen with the stored user and enables the update button only when something
 * differs. The update click builds UserUpdateParams for the IntroPresenter, whose IntroCallback
 * drives the loading dialog and messages. When available, an address check runs on create, and a
 * successful one with addresses opens a dialog that leads to LoginActivity.
 */
package com.mirovel.android.bigpara.view.others;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.checkaddress.request.AddressQuery;
import com.mirovel.android.bigpara.checkaddress.request.AddressRequestCallback;
import com.mirovel.android.bigpara.checkaddress.request.AddressRequestManager;
import com.mirovel.android.bigpara.checkaddress.request.AddressResponse;
import com.mirovel.android.bigpara.intro.callback.IntroCallback;
import com.mirovel.android.bigpara.hurpass.update.UserUpdateParams;
import com.mirovel.android.bigpara.intro.presenter.IntroPresenter;
import com.mirovel.android.bigpara.hurpass.create.UserCreateResult;
import com.mirovel.android.bigpara.model.core.model.IntroPage;
import com.mirovel.android.bigpara.model.hurpass.model.Gender;
import com.mirovel.android.bigpara.model.hurpass.model.UserSubscription;
import com.mirovel.android.bigpara.utils.views.AdressDialog;
import com.mirovel.android.bigpara.utils.views.BigparaMaterialDialog.BigparaDialogBuilder;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.core.base.AppLogger;
import com.mirovel.android.core.utilities.date.DateUtils;
import com.mirovel.android.core.utilities.date.FDate;
import com.mirovel.android.core.utilities.request.RequestResult;
import com.mirovel.android.core.utilities.request.response.RequestResponse;
import com.mirovel.android.core.utilities.request.response.RequestStartEvent;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import cv.FontTextView;

import java.util.Calendar;

public class HurpassAccountActivity extends NavigationDrawerBaseActivity {
    @BindView(R.id.activityHurpassAccount_editText_email)
    EditText editText_email;
    @BindView(R.id.activityHurpassAccount_editText_nameSurname)
    EditText editText_nameSurname;
    @BindView(R.id.activityHurpassAccount_editText_password)
    EditText editText_password;
    @BindView(R.id.activityHurpassAccount_frameLayout_licenseEmptyMessage)
    FrameLayout frameLayout_licenseEmptyMessage;
    @BindView(R.id.activityHurpassAccount_linearLayout_licenseContainer)
    LinearLayout linearLayout_licenseContainer;
    @BindView(R.id.activityHurpassAccount_button_license)
    TextView textView_buttonLicense;
    @BindView(R.id.activityHurpassAccount_textView_information)
    TextView textView_information;
    @BindView(R.id.activityHurpassAccount_textView_licenseEndDate)
    TextView textView_licenseEndDate;
    @BindView(R.id.activityHurpassAccount_textView_licenseName)
    TextView textView_licenseName;
    @BindView(R.id.activityHurpassAccount_textView_licenseStartDate)
    TextView textView_licenseStartDate;
    @BindView(R.id.activityHurpassAccount_textView_update)
    TextView textView_update;
    @BindView(R.id.activityHurpassAccount_typefaceTextView_birthDate)
    FontTextView typefaceTextView_birthDate;
    @BindView(R.id.activityHurpassAccount_typefaceTextView_gender)
    FontTextView typefaceTextView_gender;
    @BindView(R.id.activityHurpassAccount_typefaceTextView_updateMainPage)
    FontTextView typefaceTextView_updateMainPage;
    /**
     * Created in onCreate with addressCheckCallback, which also asks it whether any addresses
     * exist.
     */
    private AddressRequestManager userService;

    /**
     * Birth date as shown on screen: starts as the user's stored date, is replaced by picker
     * choices and is compared by isBirthDateChanged.
     */
    private FDate birthDate;
    /**
     * Gender as chosen on screen; stays null until the user has a stored gender or picks one.
     */
    private Gender gender;
    /**
     * Receives the outcome of the update request sent by onUpdateButtonClicked.
     */
    private IntroCallback sessionListener = new IntroCallback() {

        @Override
        public void onStart() {
            HurpassAccountActivity.this.showLoadingDialog();
        }

        @Override
        public void onRequestError(RequestResult requestResult) {
            HurpassAccountActivity.this.hideLoadingDialog();
            HurpassAccountActivity hurpassAccountActivity = HurpassAccountActivity.this;
            // Every transport error shows the same internet-connection warning, whatever the
            // RequestResult value.
            hurpassAccountActivity.showMessage(hurpassAccountActivity.getString(R.string.warning_internet_connection));
        }

        @Override
        public void onResultError(UserCreateResult userCreateResult) {
            HurpassAccountActivity.this.hideLoadingDialog();
            HurpassAccountActivity.this.showMessage(userCreateResult.getMessage());
        }

        @Override
        public void onResultSuccess(UserCreateResult userCreateResult) {
            HurpassAccountActivity.this.hideLoadingDialog();
            HurpassAccountActivity.this.showMessage(userCreateResult.getMessage());
            // After a successful save the button stays disabled until the next edit runs
            // updateButtonState again.
            HurpassAccountActivity.this.textView_update.setEnabled(false);
        }
    };
    private IntroPresenter session;
    /**
     * Only afterTextChanged acts: it re-evaluates the update button after each change in the name,
     * email or password field.
     */
    private TextWatcher fieldWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
            HurpassAccountActivity.this.updateButtonState();
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }
    };

    /**
     * Only a successful check leads anywhere; start, error and fail events are just logged.
     */
    private AddressRequestCallback addressCheckCallback = new AddressRequestCallback() {

        @Override
        public void onRequestStart(RequestStartEvent requestStartEvent) {
            AppLogger.debug("CheckAddressHelperCallback", "onStart " + requestStartEvent);
        }

        @Override
        public void onRequestError(RequestResponse requestResponse) {
            AppLogger.debug("CheckAddressHelperCallback", "onError " + requestResponse);
        }

        @Override
        public void onErrorResponse(RequestResponse requestResponse, AddressResponse addressResponse) {
            AppLogger.debug("CheckAddressHelperCallback", "onFail " + requestResponse);
        }

        @Override
        public void onCheckSuccess(RequestResponse requestResponse, AddressResponse addressResponse) {
            // The dialog opens only when the error code is the string "0" and the manager also
            // reports addresses.
            if (addressResponse.getErrorCode().equals("0") && userService.hasAddresses()) {
                showAddressDialog();
            }
        }
    };

    @Override
    protected NavigationItemType getNavigationItemType() {
        return NavigationItemType.HESABIM;
    }

    private void logout() {
        // The presenter's skipIntro runs before LoginActivity starts; finishing keeps the back key
        // from returning here.
        this.session.skipIntro();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    private void showAddressDialog() {
        final AdressDialog adressDialog = new AdressDialog(this, R.style.AddressDialogStyle);
        adressDialog.show();
        // Width is six sevenths of the screen, e.g. 1080 px gives 6480 / 7 = 925 px after integer
        // division; -2 is WRAP_CONTENT for the height.
        adressDialog.getWindow().setLayout(getResources().getDisplayMetrics().widthPixels * 6 / 7, -2);
        // Any dismissal, including back or a tap outside, sends the user to LoginActivity and
        // closes this screen.
        adressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                HurpassAccountActivity.this.startActivity(new Intent(HurpassAccountActivity.this, LoginActivity.class));
                HurpassAccountActivity.this.finish();
            }
        });
    }

    @OnClick({2131361995})
    public void onBirthDateClicked() {
        // Falls back to today so the month and day passed to the picker always have values.
        FDate date = this.birthDate;
        if (date == null) {
            date = DateUtils.now();
        }
        // Without a stored birth date the picker opens on 1970
        int year = this.birthDate != null ? date.getYear().intValue() : 1970;
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePickerDialog dialog, int i, int i2, int i3) {
                // The picker's month is zero-based, so March arrives as 2 and is stored as 3; all
                // time fields are set to zero.
                HurpassAccountActivity.this.birthDate = new FDate(Integer.valueOf(i), Integer.valueOf(i2 + 1), Integer.valueOf(i3), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0));
                HurpassAccountActivity.this.typefaceTextView_birthDate.setText(DateUtils.formatWith(HurpassAccountActivity.this.birthDate, "DD.MM.YYYY"));
                HurpassAccountActivity.this.updateButtonState();
            }
        }, year, date.getMonth().intValue() - 1, date.getDayOfMonth().intValue());
        // The maximum is today's date, so no future birth date can be picked, and the year list
        // runs from 1920 to the current year.
        Calendar instance = Calendar.getInstance();
        FDate now = DateUtils.now();
        instance.set(now.getYear().intValue(), now.getMonth().intValue() - 1, now.getDayOfMonth().intValue());
        datePickerDialog.setMaxDate(instance);
        datePickerDialog.setYearRange(1920, now.getYear().intValue());
        datePickerDialog.show(getSupportFragmentManager(), "DatePickerDialogStart");
    }

    // The update button is enabled only while some field differs from the stored user
    private void updateButtonState() {
        // The checks short-circuit at the first changed field, so later checks and their log lines
        // are skipped.
        if (isBirthDateChanged() || isGenderChanged() || isFullnameChanged() || isPasswordChanged() || isEmailChanged()) {
            this.textView_update.setEnabled(true);
        } else {
            this.textView_update.setEnabled(false);
        }
    }

    /**
     * The result arrives in addressCheckCallback.
     */
    private void requestAddressCheck() {
        userService.sendRequest(AddressQuery.of("mirovel"));
    }

    /**
     * Unchanged only when both dates are null, or the stored date exists and the screen date is
     * null or compares equal; a null stored date with a picked date counts as changed.
     */
    private boolean isBirthDateChanged() {
        FDate userBirthDate = getSession().getUser().getBirthDate();
        AppLogger.debug("Information", "userBirthdate: " + userBirthDate);
        AppLogger.debug("Information", "screenBirthdate:" + this.birthDate);
        boolean changed = true;
        if (userBirthDate == null && this.birthDate == null) {
            changed = false;
        } else if (userBirthDate != null) {
            changed = !(this.birthDate == null || this.birthDate.compareTo(userBirthDate) == 0);
        }
        AppLogger.info("Information", "isDateChanged: " + changed);
        return changed;
    }

    private boolean isEmailChanged() {
        AppLogger.debug("Information", "userEmail: " + getSession().getUser().getEmail());
        AppLogger.debug("Information", "screenEmail: " + this.editText_email.getText().toString());
        // Exact string comparison: if the stored email is null, any screen text, even empty,
        // counts as changed.
        boolean changed = !this.editText_email.getText().toString().equals(getSession().getUser().getEmail());
        AppLogger.info("Information", "isEmailChanged: " + changed);
        return changed;
    }

    private boolean isGenderChanged() {
        Gender userGender = getSession().getUser().getGender();
        AppLogger.debug("Information", "userGender: " + userGender);
        AppLogger.debug("Information", "screenGender: " + this.gender);
        Gender gender = this.gender;
        // Unchanged when both are null or both exist with keys equal under ==; one null and one
        // set counts as changed.
        boolean changed = !((gender == null && userGender == null) || (gender != null && userGender != null && gender.getKey() == userGender.getKey()));
        AppLogger.info("Information", "isGenderChanged: " + changed);
        return changed;
    }

    private boolean isFullnameChanged() {
        AppLogger.debug("Information", "userFullname: " + getSession().getUser().getFullName());
        AppLogger.debug("Information", "screenFullname: " + this.editText_nameSurname.getText().toString());
        boolean changed = !this.editText_nameSurname.getText().toString().equals(getSession().getUser().getFullName());
        AppLogger.info("Information", "isFullnameChanged: " + changed);
        return changed;
    }

    private boolean isPasswordChanged() {
        AppLogger.debug("Information", "screenPassword: ***");
        // The stored password is never compared; any typed text counts as a change, and an empty
        // field means unchanged.
        boolean changed = this.editText_password.getText().toString().length() > 0;
        AppLogger.info("Information", "isPasswordChanged: " + changed);
        return changed;
    }

    @OnClick({2131361996})
    public void onGenderClicked() {
        MaterialDialog.Builder bigparaDialogBuilder = new BigparaDialogBuilder(this);
        bigparaDialogBuilder.title(R.string.Cinsiyet_seciniz);
        // Offers only these two choices; the picked label is turned back into a Gender by
        // findByDisplayName.
        bigparaDialogBuilder.items(Gender.MALE.getDisplayName(this), Gender.FEMALE.getDisplayName(this));
        bigparaDialogBuilder.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                HurpassAccountActivity.this.gender = Gender.findByDisplayName(charSequence.toString(), HurpassAccountActivity.this);
                HurpassAccountActivity.this.typefaceTextView_gender.setText(charSequence);
                HurpassAccountActivity.this.updateButtonState();
            }
        });
        bigparaDialogBuilder.negativeText(R.string.KAPAT);
        bigparaDialogBuilder.show();
    }

    @OnClick({2131361988})
    public void onLicenseButtonClick() {
        openLicensePurchase();
    }

    @OnClick({2131361989})
    public void onLogoutClicked() {
        logout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a signed-in user the screen closes before reading any user fields.
        if (getSession().getUser() == null) {
            finish();
            return;
        }
        // Only the first subscription is shown, and a missing start or end date leaves that text
        // view untouched; 8 is View.GONE and 0 is View.VISIBLE.
        if (getSession().getUser().getSubscriptions().size() > 0) {
            this.frameLayout_licenseEmptyMessage.setVisibility(8);
            this.linearLayout_licenseContainer.setVisibility(0);
            this.textView_licenseName.setText(((UserSubscription) getSession().getUser().getSubscriptions().get(0)).getDescription());
            if (((UserSubscription) getSession().getUser().getSubscriptions().get(0)).getStartDate() != null) {
                this.textView_licenseStartDate.setText(DateUtils.formatWith(((UserSubscription) getSession().getUser().getSubscriptions().get(0)).getStartDate(), "DD.MM.YYYY"));
            }
            if (((UserSubscription) getSession().getUser().getSubscriptions().get(0)).getEndDate() != null) {
                this.textView_licenseEndDate.setText(DateUtils.formatWith(((UserSubscription) getSession().getUser().getSubscriptions().get(0)).getEndDate(), "DD.MM.YYYY"));
            }
        } else {
            this.frameLayout_licenseEmptyMessage.setVisibility(0);
            this.linearLayout_licenseContainer.setVisibility(8);
        }
        // The user's flags alone decide whether the purchase button and the level-1 notice are
        // shown.
        if (getSession().getUser().isShowLicenseBuyButton()) {
            this.textView_buttonLicense.setVisibility(0);
        } else {
            this.textView_buttonLicense.setVisibility(8);
        }
        if (getSession().getUser().isShowLevel1Warning()) {
            this.textView_information.setVisibility(0);
        } else {
            this.textView_information.setVisibility(8);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Repeats the onCreate check on every start, closing the screen when the presenter has no
        // intro page.
        if (!this.session.hasIntroPage()) {
            finish();
        }
    }

    @OnClick({2131362004})
    public void onUpdateButtonClicked() {
        // Empty fields fall back to stored values, so the request never sends a blank name or
        // email; an empty password is sent as "".
        String fullName = this.editText_nameSurname.getText().toString().length() == 0 ? getSession().getUser().getFullName()
                : this.editText_nameSurname.getText().toString();
        String email = this.editText_email.getText().toString().length() == 0 ? getSession().getUser().getEmail()
                : this.editText_email.getText().toString();
        String password = this.editText_password.getText().toString().length() == 0 ? "" : this.editText_password.getText().toString();
        // Birth date and gender fall back to the stored values when their labels are empty,
        // meaning nothing was shown or chosen.
        FDate date = this.typefaceTextView_birthDate.getText().toString().length() == 0 ? getSession().getUser().getBirthDate() : this.birthDate;
        Gender selectedGender = this.typefaceTextView_gender.getText().toString().length() == 0 ? getSession().getUser().getGender() : this.gender;
        UserUpdateParams create = UserUpdateParams.create(getSession().getUser().getUserId(), fullName, email, password, date, selectedGender);
        this.session.loadIntro(create);
    }

    @OnClick({2131361998})
    public void onUpdateMainPageClicked() {
        // countActive must equal the number of pages whose isActive is true, so the array is
        // filled exactly, with names in enum order.
        String[] strArr = new String[IntroPage.countActive()];
        int i = 0;
        for (int i2 = 0; i2 < IntroPage.values().length; i2++) {
            if (IntroPage.values()[i2].isActive()) {
                strArr[i] = IntroPage.values()[i2].getDisplayName();
                i++;
            }
        }
        MaterialDialog.Builder bigparaDialogBuilder = new BigparaDialogBuilder(this);
        bigparaDialogBuilder.title(getString(R.string.Acilis_Sayfasi));
        bigparaDialogBuilder.items(strArr);
        bigparaDialogBuilder.itemsCallback(new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                // The start page is saved as soon as it is picked, without waiting for the update
                // button.
                HurpassAccountActivity.this.session.saveIntroPageByName(charSequence.toString());
                HurpassAccountActivity.this.typefaceTextView_updateMainPage.setText(charSequence.toString());
            }
        });
        bigparaDialogBuilder.positiveText(R.string.KAPAT);
        bigparaDialogBuilder.show();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_hurpass_account);
        ButterKnife.bind(this);
        setTitle(R.string.HESABIM);
        selectNavigationItem(NavigationItemType.HESABIM.getIndex());
        userService = AddressRequestManager.create(addressCheckCallback);
        // session must be assigned here because onStart reads it.
        session = IntroPresenter.create(sessionListener);
        if (!session.hasIntroPage()) {
            finish();
            return;
        }
        this.editText_nameSurname.setText(getSession().getUser().getFullName());
        this.editText_nameSurname.addTextChangedListener(fieldWatcher);
        this.editText_email.setText(getSession().getUser().getEmail());
        this.editText_email.addTextChangedListener(fieldWatcher);
        // The password field starts empty and shows only a hint, so isPasswordChanged stays false
        // until the user types.
        this.editText_password.setHint(getString(R.string._Degismedi_));
        this.editText_password.addTextChangedListener(fieldWatcher);
        this.typefaceTextView_updateMainPage.setText(getSession().getIntroPage().getDisplayName());
        this.birthDate = getSession().getUser().getBirthDate();
        this.textView_information.setText(Html.fromHtml(getString(R.string.Paket_iceriginizde_tanimlanan_Duzey_1_verileri_kapsaminda)));
        // The label is filled only when a stored date exists; an empty label makes the update fall
        // back to the stored date.
        if (this.birthDate != null) {
            this.typefaceTextView_birthDate.setText(this.birthDate.format("DD.MM.YYYY"));
        }
        if (getSession().getUser().getGender() != null) {
            this.typefaceTextView_gender.setText(getSession().getUser().getGender().getDisplayName(this));
            this.gender = getSession().getUser().getGender();
        }
        // The check runs only when the manager reports its component; the answer comes back
        // through addressCheckCallback.
        if (userService.hasComponent()) {
            requestAddressCheck();
        }
    }

    @Override
    protected String getScreenName() {
        return "bp_bigparam_hesabim";
    }

    @Override
    protected String getAdCategory() {
        return "bp_bigparam_hesabim";
    }
}
