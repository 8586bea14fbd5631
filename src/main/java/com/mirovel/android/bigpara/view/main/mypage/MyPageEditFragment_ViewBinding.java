/*
 * Looks up the fragment's drag-sort list by id in the inflated view, assigns it, and sets it to
 * null on unbind.
 */
package com.mirovel.android.bigpara.view.main.mypage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.mobeta.android.dslv.DragSortListView;

public class MyPageEditFragment_ViewBinding implements Unbinder {
  private MyPageEditFragment target;

  public MyPageEditFragment_ViewBinding(MyPageEditFragment target, View source) {
    this.target = target;

    // Fails at once if the layout lacks this id.
    target.dragSortListView_list = Utils.findRequiredViewAsType(source, R.id.fragmentMyPageEdit_dragSortListView_list, "field 'dragSortListView_list'", DragSortListView.class);
  }

  @Override
  public void unbind() {
    MyPageEditFragment target = this.target;
    // unbind works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dragSortListView_list = null;
  }
}
