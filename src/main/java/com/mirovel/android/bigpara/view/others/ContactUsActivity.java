/*
 * Collects a contact message from name, email and phone fields and a message text view, then
 * submits it through a presenter. Name and email are prefilled from the session user when one
 * exists. Tapping the message opens a separate editor with the current form, and its returned
 * description is written back into the message view. Sending builds a fresh form from the fields.
 * The presenter reports to the view callback, which shows a loading dialog and then the result or
 * an error.
 */
package com.mirovel.android.bigpara.view.others;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.contactus.ContactUsForm;
import com.mirovel.android.bigpara.contactus.ContactUsPresenter;
import com.mirovel.android.bigpara.contactus.ContactUsView;
import com.mirovel.android.bigpara.model.hurpass.model.HurpassUser;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.core.utilities.request.RequestResult;

public class ContactUsActivity extends NavigationDrawerBaseActivity {

  @BindView(R.id.activityContactUs_editText_email) EditText editText_email;
  @BindView(R.id.activityContactUs_editText_nameSurname) EditText editText_nameSurname;
  @BindView(R.id.activityContactUs_editText_phone) EditText editText_phone;
  @BindView(R.id.activityContactUs_textView_message) TextView textView_message;

  private ContactUsPresenter contactService;

  /**
   * onRequestStarted shows the loading dialog, and each of the other two callbacks hides it before
   * reporting.
   */
  private ContactUsView contactCallback = new ContactUsView() {
    @Override public void onRequestStarted() {
      showLoadingDialog();
    }

    @Override public void onSuccess(String res) {
      hideLoadingDialog();
      showMessage(res);
    }

    @Override public void onFailure(RequestResult requestResult, String errorMessage) {
      hideLoadingDialog();

      // Server and parameter failures show the returned message with a retry option; every other
      // result goes to the generic request error. Both are given a null second argument.
      if (RequestResult.FAIL_SERVER.equals(requestResult) || RequestResult.FAIL_PARAMETERS.equals(requestResult)) {
        showErrorWithRetry(errorMessage, null);
      } else {
        showRequestError(requestResult, null);
      }
    }
  };

  @Override protected NavigationItemType getNavigationItemType() {
    return NavigationItemType.HABERLER;
  }

  /**
   * Neither requestCode nor resultCode is checked, so any returned data carrying a form under this
   * key updates the message.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Null data, as when the editor returns without a result, leaves the message unchanged.
    ContactUsForm form = data != null ? (ContactUsForm) data.getParcelableExtra("BUNDLE_PROPERTY") : null;
    if (form != null) {
      textView_message.setText(form.getDescription());
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_contact_us);
    ButterKnife.bind(this);

    setTitle(getString(R.string.BIZE_YAZIN));
    showBackButton();

    // Only name and email are prefilled; the phone field starts empty even for a signed-in user.
    if (getSession().getUser() != null) {
      HurpassUser user = getSession().getUser();
      editText_nameSurname.setText(user.getFullName());
      editText_email.setText(user.getEmail());
    }

    // Created after binding; the callback it reports to uses the activity's dialog helpers.
    contactService = ContactUsPresenter.create(contactCallback);
  }

  @OnClick(R.id.activityContactUs_textView_message)
  public void onMessageClicked() {
    Intent intent = new Intent(this, ContactUsContentActivity.class);
    // The editor receives the form under the same key that onActivityResult reads back.
    intent.putExtra("BUNDLE_PROPERTY", buildContactMessage());
    startActivityForResult(intent, 1);
  }

  @OnClick(R.id.activityContactUs_button_send)
  public void onSendClicked() {
    contactService.send(buildContactMessage());
  }

  private ContactUsForm buildContactMessage() {
    // Copies the current text of each field at call time, so empty fields give empty strings and
    // nothing is checked here.
    ContactUsForm msg = new ContactUsForm();
    msg.setDescription(textView_message.getText().toString());
    msg.setEmail(editText_email.getText().toString());
    msg.setName(editText_nameSurname.getText().toString());
    msg.setPhone(editText_phone.getText().toString());
    return msg;
  }

  @Override protected String getScreenName() {
    return null;
  }

  @Override protected String getAdCategory() {
    return null;
  }
}
