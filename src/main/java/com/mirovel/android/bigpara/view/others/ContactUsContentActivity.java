/*
 * Edits the free-text description of a ContactUsForm passed in by the caller and returns the form
 * as the activity result. onCreate reads the form from the launching intent's "BUNDLE_PROPERTY"
 * extra, or starts a new one, and shows its description. The back key and the toolbar's continue
 * action both copy the text back through saveContent before finishing, so the caller receives the
 * edited form either way. A ContactUsView listener given to ContactUsPresenter drives a loading
 * dialog and the success or failure messages.
 */
package com.mirovel.android.bigpara.view.others;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.base.NavigationDrawerBaseActivity;
import com.mirovel.android.bigpara.contactus.ContactUsForm;
import com.mirovel.android.bigpara.contactus.ContactUsPresenter;
import com.mirovel.android.bigpara.contactus.ContactUsView;
import com.mirovel.android.bigpara.view.navigation.NavigationItemType;
import com.mirovel.android.core.utilities.request.RequestResult;

public class ContactUsContentActivity extends NavigationDrawerBaseActivity {

    @BindView(R.id.activityContactUsContent_editText_content)
    EditText editText_content;
    /**
     * Form being edited; assigned in onCreate and returned by saveContent, so saveContent must not
     * run before onCreate has set it.
     */
    private ContactUsForm content;

    /**
     * On success the message dialog's button saves the form and closes the screen; failures pick a
     * dialog by result kind.
     */
    private ContactUsView requestListener = new ContactUsView() {
        @Override
        public void onRequestStarted() {
            ContactUsContentActivity.this.showLoadingDialog();
        }

        @Override
        public void onSuccess(String str) {
            ContactUsContentActivity.this.hideLoadingDialog();
            ContactUsContentActivity.this.showMessageWithListener(str, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    ContactUsContentActivity.this.saveContent();
                    ContactUsContentActivity.this.finish();
                }
            });
        }

        @Override
        public void onFailure(RequestResult requestResult, String str) {
            ContactUsContentActivity.this.hideLoadingDialog();
            // Server and parameter failures come with a message string, shown with a retry option;
            // any other result goes to the generic showRequestError without that text.
            if (!(RequestResult.FAIL_SERVER.equals(requestResult) || RequestResult.FAIL_PARAMETERS.equals(requestResult))) {
                ContactUsContentActivity.this.showRequestError(requestResult, null);
            } else {
                ContactUsContentActivity.this.showErrorWithRetry(str, null);
            }
        }
    };

    /**
     * Copies the current text into the form and returns it under the same key onCreate reads, so
     * the caller reads the result with "BUNDLE_PROPERTY".
     */
    private void saveContent() {
        Intent intent = new Intent();
        this.content.setDescription(this.editText_content.getText().toString());
        intent.putExtra("BUNDLE_PROPERTY", this.content);
        // -1 is Activity.RESULT_OK.
        setResult(-1, intent);
    }

    @Override
    protected NavigationItemType getNavigationItemType() {
        return NavigationItemType.HABERLER;
    }

    @Override
    public void onBackPressed() {
        // The result has to be set before super.onBackPressed finishes the activity, or the caller
        // would get no form back.
        saveContent();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_contact_us_content);
        ButterKnife.bind(this);
        setTitle(getString(R.string.BIZE_YAZIN));
        inflateToolbarMenu(R.menu.menu_contact_us_content);
        // The returned presenter is not kept; the activity only supplies its listener.
        ContactUsPresenter.create(this.requestListener);
        getToolbar().setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.action_continue) {
                    ContactUsContentActivity.this.content.setDescription(ContactUsContentActivity.this.editText_content.getText().toString());
                    ContactUsContentActivity.this.saveContent();
                    ContactUsContentActivity.this.finish();
                }
                // Returning false reports the item as unhandled to the toolbar, even after the
                // continue action finished the screen.
                return false;
            }
        });
        initToolbar();
        // The extra decides between editing an existing form and creating an empty one; getExtras
        // must not be null, so the launching intent has to carry some extras.
        if (getIntent().getExtras().containsKey("BUNDLE_PROPERTY")) {
            this.content = (ContactUsForm) getIntent().getExtras().getParcelable("BUNDLE_PROPERTY");
        } else {
            this.content = new ContactUsForm();
        }
        // Shows any description the form already holds, so reopening the screen keeps earlier
        // text.
        this.editText_content.setText(this.content.getDescription());
    }

    @Override
    protected String getScreenName() {
        return null;
    }

    @Override
    protected String getAdCategory() {
        return null;
    }
}
