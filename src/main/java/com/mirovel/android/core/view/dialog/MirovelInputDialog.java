/*
 * Dialog with an optional label and a text field, whose ids come from DInput. initContentView
 * finds both views in the root view and hides the label. The setLabelText overloads show the label
 * again with new text, and getInputValue reads what the user typed. Each method that touches a
 * view does nothing when that view's id was -1.
 */
package com.mirovel.android.core.view.dialog;

import android.app.Activity;
import android.text.Spannable;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class MirovelInputDialog extends MirovelDialog {

  private TextView labelTextView;

  private EditText inputEditText;

  public MirovelInputDialog(Activity context, MirovelDialogLayoutConfig.DInput layoutConfig) {
    super(context, layoutConfig);
  }

  /**
   * Trims surrounding whitespace, so "  abc " returns "abc". Returns "" when no input view was
   * found or its text is null.
   */
  public String getInputValue() {
    if (inputEditText != null && inputEditText.getText() != null) {
      return inputEditText.getText().toString().trim();
    }
    return "";
  }

  @Override
  public void initContentView() {

    if (getMirovelDialogLayoutConfig().getIdLabelTextView() != -1) {
      labelTextView = (TextView) getRootView().findViewById(getMirovelDialogLayoutConfig().getIdLabelTextView());
      // The label stays hidden until one of the setLabelText overloads gives it text.
      labelTextView.setVisibility(View.GONE);
    }

    if (getMirovelDialogLayoutConfig().getIdInputEditText() != -1) {
      inputEditText = (EditText) getRootView().findViewById(getMirovelDialogLayoutConfig().getIdInputEditText());
    }

  }

  public void setLabelText(String text) {
    if (labelTextView != null) {
      labelTextView.setText(text);
      labelTextView.setVisibility(View.VISIBLE);
    }
  }

  public void setLabelText(Spanned sp) {
    if (labelTextView != null) {
      labelTextView.setText(sp);
      labelTextView.setVisibility(View.VISIBLE);
    }
  }

  public void setLabelText(Spannable spannable) {
    if (labelTextView != null) {
      labelTextView.setText(spannable);
      labelTextView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The cast holds because the constructor passes a DInput to the superclass.
   */
  @Override
  protected MirovelDialogLayoutConfig.DInput getMirovelDialogLayoutConfig() {
    return (MirovelDialogLayoutConfig.DInput) super.getMirovelDialogLayoutConfig();
  }
}
