/*
 * Wires a row holder's three widgets to views found by id in the given row, and clears them on
 * unbind. All lookups happen in the constructor, so the holder's fields are set once it returns.
 */
package com.mirovel.android.bigpara.view.main.mypage;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class MyPageAddAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyPageAddAdapter$ViewHolder target;

  public MyPageAddAdapter$ViewHolder_ViewBinding(MyPageAddAdapter$ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.textView_symbolCode = Utils.findRequiredViewAsType(source, R.id.rowMyPageAdd_typefaceTextView_code, "field 'textView_symbolCode'", TextView.class);
    target.textView_symbolDescription = Utils.findRequiredViewAsType(source, R.id.rowMyPageAdd_typefaceTextView_description, "field 'textView_symbolDescription'", TextView.class);
    target.checkBox_check = Utils.findRequiredViewAsType(source, R.id.rowMyPageAdd_checkBox_check, "field 'checkBox_check'", CheckBox.class);
  }

  @Override
  public void unbind() {
    MyPageAddAdapter$ViewHolder target = this.target;
    // unbind works only once; the first call drops target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_symbolCode = null;
    target.textView_symbolDescription = null;
    target.checkBox_check = null;
  }
}
