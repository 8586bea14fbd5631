/*
 * Binds a RalriRaItemViewHolder to its row view: the constructor looks up the name and value
 * TextViews by id and assigns them to the holder, and unbind clears them again.
 */
package com.mirovel.android.bigpara.view.main.ralrira;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class RalriRaDataAdapter$RalriRaItemViewHolder_ViewBinding implements Unbinder {
  private RalriRaDataAdapter.RalriRaItemViewHolder target;

  public RalriRaDataAdapter$RalriRaItemViewHolder_ViewBinding(RalriRaDataAdapter.RalriRaItemViewHolder target,
      View source) {
    this.target = target;

    target.textView_name = Utils.findRequiredViewAsType(source, R.id.rowRalriRaData_textView_name, "field 'textView_name'", TextView.class);
    target.textView_value = Utils.findRequiredViewAsType(source, R.id.rowRalriRaData_textView_value, "field 'textView_value'", TextView.class);
  }

  @Override
  public void unbind() {
    RalriRaDataAdapter.RalriRaItemViewHolder target = this.target;
    // Clearing the target first means any later unbind call hits this null check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView_name = null;
    target.textView_value = null;
  }
}
