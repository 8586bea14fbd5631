/*
 * Binds a RalriRaHeaderViewHolder to its row view: the constructor looks up the title and time
 * TextViews by id and assigns them to the holder, and unbind clears them again.
 */
package com.mirovel.android.bigpara.view.main.ralrira;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class RalriRaDataAdapter$RalriRaHeaderViewHolder_ViewBinding implements Unbinder {
  private RalriRaDataAdapter.RalriRaHeaderViewHolder target;

  public RalriRaDataAdapter$RalriRaHeaderViewHolder_ViewBinding(RalriRaDataAdapter.RalriRaHeaderViewHolder target,
      View source) {
    this.target = target;

    target.textView_title = Utils.findRequiredViewAsType(source, R.id.rowRalriRaDataHeader_textView_title, "field 'textView_title'", TextView.class);
    target.textView_time = Utils.findRequiredViewAsType(source, R.id.rowRalriRaDataHeader_textView_time, "field 'textView_time'", TextView.class);
  }

  @Override
  public void unbind() {
    RalriRaDataAdapter.RalriRaHeaderViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_title = null;
    target.textView_time = null;
  }
}
