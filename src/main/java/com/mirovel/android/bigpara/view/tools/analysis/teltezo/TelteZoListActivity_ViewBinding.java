/*
 * Assigns TelteZoListActivity's state layout and list fields from views found under a root view,
 * and clears both on unbind; unbinding twice throws IllegalStateException.
 */
package com.mirovel.android.bigpara.view.tools.analysis.teltezo;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.StateLayout;

public class TelteZoListActivity_ViewBinding implements Unbinder {
  private TelteZoListActivity target;

  public TelteZoListActivity_ViewBinding(TelteZoListActivity target, View source) {
    this.target = target;

    // The view with this id must be a StateLayout, or the required lookup throws, naming the
    // field.
    target.stateLayout_state = Utils.findRequiredViewAsType(source, R.id.activityTelteZoList_stateLayout_state, "field 'stateLayout_state'", StateLayout.class);
    target.listView_list = Utils.findRequiredViewAsType(source, R.id.activityTelteZoList_listView_list, "field 'listView_list'", ListView.class);
  }

  @Override
  public void unbind() {
    TelteZoListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayout_state = null;
    target.listView_list = null;
  }
}
