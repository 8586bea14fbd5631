/*
 * Assigns the three view fields of an alarm row's holder from that row by id and sets them back to
 * null on unbind. Each lookup fails at once if the row layout lacks the id or the view has the
 * wrong type. The target reference is cleared first, so a second unbind throws.
 */
package com.mirovel.android.bigpara.view.alarm;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class AlarmListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AlarmListAdapter.ViewHolder target;

  public AlarmListAdapter$ViewHolder_ViewBinding(AlarmListAdapter.ViewHolder target, View source) {
    this.target = target;

    // These fields have to be package-visible in AlarmListAdapter.ViewHolder for these assignments
    // to compile.
    target.textView_symbolCode = Utils.findRequiredViewAsType(source, R.id.rowAlarmList_textView_symbolCode, "field 'textView_symbolCode'", TextView.class);
    target.textView_description = Utils.findRequiredViewAsType(source, R.id.rowAlarmList_textView_description, "field 'textView_description'", TextView.class);
    target.imageButton_remove = Utils.findRequiredViewAsType(source, R.id.rowAlarmList_imageButton_remove, "field 'imageButton_remove'", ImageButton.class);
  }

  @Override
  public void unbind() {
    AlarmListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_symbolCode = null;
    target.textView_description = null;
    target.imageButton_remove = null;
  }
}
