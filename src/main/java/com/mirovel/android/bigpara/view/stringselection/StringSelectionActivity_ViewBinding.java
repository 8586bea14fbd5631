/*
 * Fills StringSelectionActivity's listView_list field from a source view and clears it on unbind.
 */
package com.mirovel.android.bigpara.view.stringselection;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class StringSelectionActivity_ViewBinding implements Unbinder {
  private StringSelectionActivity target;

  public StringSelectionActivity_ViewBinding(StringSelectionActivity target, View source) {
    this.target = target;

    // The lookup is required, so a layout without this id fails here with an exception naming the
    // field.
    target.listView_list = Utils.findRequiredViewAsType(source, R.id.activityStringSelection_listView_list, "field 'listView_list'", ListView.class);
  }

  @Override
  public void unbind() {
    StringSelectionActivity target = this.target;
    // Calling unbind a second time throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView_list = null;
  }
}
