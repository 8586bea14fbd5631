/*
 * Looks up the text view, check box and radio button of one string selection row and stores them
 * in an adapter ViewHolder. unbind clears all three fields and releases the holder.
 * StringSelectionAdapter.getView reads these fields to show each item's text and checked state.
 */
package com.mirovel.android.bigpara.view.stringselection;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

import cv.FontTextView;

public class StringSelectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StringSelectionAdapter.ViewHolder target;

  public StringSelectionAdapter$ViewHolder_ViewBinding(StringSelectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a row layout missing any of the three ids fails here with an
    // exception naming the field rather than leaving a null.
    target.typefaceTextView_text = Utils.findRequiredViewAsType(source, R.id.rowStringSelection_typefaceTextView_text, "field 'typefaceTextView_text'", FontTextView.class);
    target.checkBox_check = Utils.findRequiredViewAsType(source, R.id.rowStringSelection_checkBox_check, "field 'checkBox_check'", CheckBox.class);
    target.radioButton_check = Utils.findRequiredViewAsType(source, R.id.rowStringSelection_radioButton_check, "field 'radioButton_check'", RadioButton.class);
  }

  @Override
  public void unbind() {
    StringSelectionAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typefaceTextView_text = null;
    target.checkBox_check = null;
    target.radioButton_check = null;
  }
}
