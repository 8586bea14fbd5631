/*
 * Wires the account screen's layout to the activity. The constructor looks up each required view
 * by id, casts it into the matching activity field, and attaches debounced click listeners that
 * forward taps to the activity's handler methods. The six clickable views are also kept in this
 * object's own fields so unbind can later detach their listeners. The constructor must run after
 * the layout exists, and unbind may be called only once. The target field marks whether the
 * binding is still live or has been cleared.
 */
package com.mirovel.android.bigpara.view.others;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

import cv.FontTextView;

public class HurpassAccountActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set to null by unbind, and that null is how a
   * second unbind call is detected.
   */
  private HurpassAccountActivity target;

  /**
   * Views that received click listeners, held so unbind can remove those listeners. Only the
   * update and license views also have activity fields; the other four are kept nowhere else.
   */
  private View updateButtonView;
  private View licenseButtonView;
  private View birthDateView;
  private View genderView;
  private View logoutView;
  private View updateMainPageView;

  /**
   * findRequiredView throws if an id is missing from rootHolder, and castView throws if the view
   * has another class. Each error message names the field or method from the quoted description,
   * so a layout change that drops or retypes one of these views fails here instead of leaving a
   * null field.
   */
  public HurpassAccountActivity_ViewBinding(HurpassAccountActivity hurpassAccountActivity,
      View rootHolder) {
    this.target = hurpassAccountActivity;

    View view;
    view = Utils.findRequiredView(rootHolder, R.id.activityHurpassAccount_editText_nameSurname,
        "field 'editText_nameSurname'");
    hurpassAccountActivity.editText_nameSurname = Utils.castView(view, R.id.activityHurpassAccount_editText_nameSurname,
        "field 'editText_nameSurname'", EditText.class);

    view = Utils.findRequiredView(rootHolder, R.id.activityHurpassAccount_typefaceTextView_gender,
        "field 'typefaceTextView_gender'");
    hurpassAccountActivity.typefaceTextView_gender = Utils.castView(view,
        R.id.activityHurpassAccount_typefaceTextView_gender,
        "field 'typefaceTextView_gender'", FontTextView.class);

    view = Utils.findRequiredView(rootHolder, R.id.activityHurpassAccount_typefaceTextView_birthDate,
        "field 'typefaceTextView_birthDate'");
    hurpassAccountActivity.typefaceTextView_birthDate = Utils.castView(view,
        R.id.activityHurpassAccount_typefaceTextView_birthDate,
        "field 'typefaceTextView_birthDate'", FontTextView.class);

    view = Utils.findRequiredView(rootHolder, R.id.activityHurpassAccount_typefaceTextView_updateMainPage,
        "field 'typefaceTextView_updateMainPage'");
    hurpassAccountActivity.typefaceTextView_updateMainPage = Utils.castView(view,
        R.id.activityHurpassAccount_typefaceTextView_updateMainPage,
        "field 'typefaceTextView_updateMainPage'", FontTextView.class);

    // This view is both a field and a click target, which is why the description names both the
    // field and onUpdateButtonClicked.
    view = Utils.findRequiredView(rootHolder, R.id.activityHurpassAccount_textView_update,
        "field 'textView_update' and method 'onUpdateButtonClicked'");
    hurpassAccountActivity.textView_update = Utils.castView(view,
        R.id.activityHurpassAccount_textView_update,
        "field 'textView_update'", TextView.class);
    // Stored so unbind can clear the listener set just below.
    this.updateButtonView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread
    // re-enables it, so a fast double tap does not run onUpdateButtonClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        hurpassAccountActivity.onUpdateButtonClicked();
      }
    });

    view = Utils.findRequiredView(rootHolder, R.id.activityHurpassAccount_editText_email,
        "field 'editText_email'");
    hurpassAccountActivity.editText_email = Utils.castView(view,
        R.id.activityHurpassAccount_editText_email,
        "field 'editText_email'", EditText.class);

    view = Utils.findRequiredView(rootHolder, R.id.activityHurpassAccount_editText_password,
        "field 'editText_password'");
    hurpassAccountActivity.editText_password = Utils.castView(view,
        R.id.activityHurpassAccount_editText_password,
        "field 'editText_password'", EditText.class);

    view = Utils.findRequiredView(rootHolder, R.id.activityHurpassAccount_frameLayout_licenseEmptyMessage,
        "field 'frameLayout_licenseEmptyMessage'");
    hurpassAccountActivity.frameLayout_licenseEmptyMessage = Utils.castView(view,
        R.id.activityHurpassAccount_frameLayout_licenseEmptyMessage,
        "field 'frameLayout_licenseEmptyMessage'", FrameLayout.class);

    view = Utils.findRequiredView(rootHolder, R.id.activityHurpassAccount_linearLayout_licenseContainer,
        "field 'linearLayout_licenseContainer'");
    hurpassAccountActivity.linearLayout_licenseContainer = Utils.castView(view,
        R.id.activityHurpassAccount_linearLayout_licenseContainer,
        "field 'linearLayout_licenseContainer'", LinearLayout.class);

    view = Utils.findRequiredView(rootHolder, R.id.activityHurpassAccount_textView_licenseName,
        "field 'textView_licenseName'");
    hurpassAccountActivity.textView_licenseName = Utils.castView(view,
        R.id.activityHurpassAccount_textView_licenseName,
        "field 'textView_licenseName'", TextView.class);

    view = Utils.findRequiredView(rootHolder, R.id.activityHurpassAccount_textView_licenseStartDate,
        "field 'textView_licenseStartDate'");
    hurpassAccountActivity.textView_licenseStartDate = Utils.castView(view,
        R.id.activityHurpassAccount_textView_licenseStartDate,
        "field 'textView_licenseStartDate'", TextView.class);

    view = Utils.findRequiredView(rootHolder, R.id.activityHurpassAccount_textView_licenseEndDate,
        "field 'textView_licenseEndDate'");
    hurpassAccountActivity.textView_licenseEndDate = Utils.castView(view,
        R.id.activityHurpassAccount_textView_licenseEndDate,
        "field 'textView_licenseEndDate'", TextView.class);

    view = Utils.findRequiredView(rootHolder, R.id.activityHurpassAccount_textView_information,
        "field 'textView_information'");
    hurpassAccountActivity.textView_information = Utils.castView(view,
        R.id.activityHurpassAccount_textView_information,
        "field 'textView_information'", TextView.class);

    // Uses the same field-plus-click pattern as the update button. The layout id names a button,
    // but the view is cast to TextView and stored in textView_buttonLicense.
    view=Utils.findRequiredView(rootHolder, R.id.activityHurpassAccount_button_license,
        "field 'textView_buttonLicense' and method 'onLicenseButtonClick'");
    hurpassAccountActivity.textView_buttonLicense=Utils.castView(view,
        R.id.activityHurpassAccount_button_license,
        "field 'textView_buttonLicense'", TextView.class);
    this.licenseButtonView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        hurpassAccountActivity.onLicenseButtonClick();
      }
    });
    // The birth date, gender, logout and update-main-page views are bound for clicks only. The
    // activity gets no field for them, so the fields in this binding are the only references to
    // them.
    view=Utils.findRequiredView(rootHolder,R.id.activityHurpassAccount_linearLayout_birthDate,
        "method 'onBirthDateClicked'");
    this.birthDateView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        hurpassAccountActivity.onBirthDateClicked();
      }
    });
    view=Utils.findRequiredView(rootHolder,R.id.activityHurpassAccount_linearLayout_gender,
        "method 'onGenderClicked'");
    this.genderView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        hurpassAccountActivity.onGenderClicked();
      }
    });
    view=Utils.findRequiredView(rootHolder,R.id.activityHurpassAccount_button_logout,
        "method 'onLogoutClicked'");
    this.logoutView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        hurpassAccountActivity.onLogoutClicked();
      }
    });
    // The clickable element for updating the main page is a container layout, separate from the
    // typefaceTextView_updateMainPage field bound earlier.
    view=Utils.findRequiredView(rootHolder,R.id.activityHurpassAccount_relativeLayout_updateMainPage, "method 'onUpdateMainPageClicked'");
    this.updateMainPageView=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        hurpassAccountActivity.onUpdateMainPageClicked();
      }
    });


  }

  @Override
  public void unbind() {
    // target is copied and cleared before anything else. A second call then hits the
    // IllegalStateException instead of working on fields that are already null.
    HurpassAccountActivity hurpassAccountActivity = target;
    if (hurpassAccountActivity==null){
      throw new IllegalStateException("Bindings already cleared.");
    }
    target=null;

    // Nulling the activity's view fields drops its references to the layout. Any activity code
    // that reads these fields after unbind will see null.
    hurpassAccountActivity.editText_nameSurname = null;
    hurpassAccountActivity.typefaceTextView_gender = null;
    hurpassAccountActivity.typefaceTextView_birthDate = null;
    hurpassAccountActivity.typefaceTextView_updateMainPage = null;
    hurpassAccountActivity.textView_update = null;
    hurpassAccountActivity.editText_email = null;
    hurpassAccountActivity.editText_password = null;
    hurpassAccountActivity.frameLayout_licenseEmptyMessage=null;
    hurpassAccountActivity.linearLayout_licenseContainer=null;
    hurpassAccountActivity.textView_licenseEndDate=null;
    hurpassAccountActivity.textView_licenseStartDate=null;
    hurpassAccountActivity.textView_licenseName=null;
    hurpassAccountActivity.textView_information=null;
    hurpassAccountActivity.textView_buttonLicense=null;

    // Each anonymous listener captures the activity. Removing the listeners before dropping the
    // view references stops the views from keeping the activity reachable.
    updateButtonView.setOnClickListener(null);
    updateButtonView=null;
    licenseButtonView.setOnClickListener(null);
    licenseButtonView=null;
    birthDateView.setOnClickListener(null);
    birthDateView=null;
    genderView.setOnClickListener(null);
    genderView=null;
    logoutView.setOnClickListener(null);
    logoutView=null;
    updateMainPageView.setOnClickListener(null);
    updateMainPageView=null;

  }
}
