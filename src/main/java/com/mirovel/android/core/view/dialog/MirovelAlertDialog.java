/*
 * Alert dialog whose only extra view is a content text view found through the Alert layout config;
 * that view starts hidden and becomes visible once any setContentText overload gives it text.
 */
package com.mirovel.android.core.view.dialog;

import android.app.Activity;
import android.text.Spannable;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

public class MirovelAlertDialog extends MirovelDialog {
    private TextView contentTextView;

    public MirovelAlertDialog(Activity activity, MirovelDialogLayoutConfig.Alert mirovelDialogLayoutConfig) {
        super(activity, mirovelDialogLayoutConfig);
    }

    @Override
    public void initContentView() {
        // An id of -1 means the layout has no content view, so contentTextView stays null and
        // every setter below does nothing.
        if (getMirovelDialogLayoutConfig().getIdContentTextView() != -1) {
            contentTextView = (TextView) getRootView().findViewById(getMirovelDialogLayoutConfig().getIdContentTextView());
            contentTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Showing the view here reverses the GONE set in initContentView.
     */
    public void setContentText(String contentText) {
        if (contentTextView != null) {
            contentTextView.setText(contentText);
            contentTextView.setVisibility(View.VISIBLE);
        }
    }

    public void setContentText(Spanned spanned) {
        if (contentTextView != null) {
            contentTextView.setText(spanned);
            contentTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Gravity goes to the content text only, not the title or buttons.
     */
    @Override
    public void setGravity(int gravity) {
        if (contentTextView != null) {
            contentTextView.setGravity(gravity);
        }
    }

    /**
     * Narrows the return type; the constructor only accepts an Alert config, which this cast
     * relies on.
     */
    @Override
    protected MirovelDialogLayoutConfig.Alert getMirovelDialogLayoutConfig() {
        return (MirovelDialogLayoutConfig.Alert) super.getMirovelDialogLayoutConfig();
    }

    /**
     * Spannable extends Spanned, so a Spannable argument picks this overload, which behaves the
     * same as the Spanned one.
     */
    public void setContentText(Spannable spannable) {
        if (contentTextView != null) {
            contentTextView.setText(spannable);
            contentTextView.setVisibility(View.VISIBLE);
        }
    }
}
