/*
 * Shows a dialog whose body is a vertical list of tappable rows, with an optional label above
 * them. Each row is inflated from the layout config and wired to its own callback. addItem and
 * setLabel do nothing until initContentView has looked up their views. Tapping a row runs its
 * callback and then dismisses the dialog.
 */
package com.mirovel.android.core.view.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirovel.android.core.view.dialog.listener.OnDialogButtonClick;

public class MirovelNavigateDialog extends MirovelDialog {

    private TextView labelTextView;
    private LinearLayout linearLayout;
    /**
     * Set by the first addItem that actually adds a row, and returned by shouldShow, so a dialog
     * with no rows reports false.
     */
    private boolean hasItem = false;

    public MirovelNavigateDialog(Activity activity, MirovelDialogLayoutConfig.Navigate mirovelDialogLayoutConfig) {
        super(activity, mirovelDialogLayoutConfig);
    }


    /**
     * A null callback only closes the dialog; otherwise the callback runs before dismiss, while
     * the dialog is still open.
     */
    private void handleRowClick(final OnDialogButtonClick onButtonClick,  View clickedView) {
        if (onButtonClick != null) {
            onButtonClick.onButtonClick(MirovelNavigateDialog.this);
        }
        dismiss();
    }

    public void addItem(String title, final OnDialogButtonClick onDialogButtonClick) {

        if (linearLayout != null) {

            ViewGroup rowContent = (ViewGroup) LayoutInflater
                    .from(getContext())
                    .inflate(getMirovelDialogLayoutConfig().getLayoutVerticalButtonRow(), linearLayout, false);


            linearLayout.addView(rowContent);

            ((TextView) rowContent.findViewById(getMirovelDialogLayoutConfig().getIdRowTextView())).setText(title);

            rowContent.setOnClickListener(view -> handleRowClick(onDialogButtonClick, view));
            // Uses the child count after adding, so the first row in an empty container gets "1".
            rowContent.setContentDescription(Integer.toString(linearLayout.getChildCount()));
            hasItem = true;
        }
    }

    @Override
    public void initContentView() {


        // An id of -1 means the config has none, so labelTextView stays null and setLabel does
        // nothing; otherwise the label starts hidden until setLabel sets it.
        if (getMirovelDialogLayoutConfig().getIdTextViewLabel() != -1) {
            labelTextView = (TextView) getRootView().findViewById(getMirovelDialogLayoutConfig().getIdTextViewLabel());
            labelTextView.setVisibility(View.GONE);
        }

        // With an id of -1 the container stays null and addItem adds nothing, so shouldShow stays
        // false.
        if (getMirovelDialogLayoutConfig().getIdLinearLayoutRowContainer() != -1) {
            linearLayout = (LinearLayout) getRootView().findViewById(getMirovelDialogLayoutConfig().getIdLinearLayoutRowContainer());
            linearLayout.setVisibility(View.VISIBLE);
        }

    }

    public void setLabel(String label) {
        if (labelTextView != null) {
            labelTextView.setText(label);
            labelTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected boolean shouldShow() {
        return hasItem;
    }

    @Override
    protected MirovelDialogLayoutConfig.Navigate getMirovelDialogLayoutConfig() {
        return (MirovelDialogLayoutConfig.Navigate) super.getMirovelDialogLayoutConfig();
    }
}
