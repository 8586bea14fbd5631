/*
 * Assigns AlarmListActivity's four view fields from the source view by id and sends footer clicks
 * to onAddAlarmClicked. The footer is kept in a field so that unbind can detach its listener after
 * nulling the view fields. Every lookup is required, so binding fails at once if the layout lacks
 * any of these ids.
 */
package com.mirovel.android.bigpara.view.alarm;

import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.utils.views.StateLayout;

import cv.FontTextView;

public class AlarmListActivity_ViewBinding implements Unbinder {
  private AlarmListActivity target;

  private View footerView;

  public AlarmListActivity_ViewBinding(final AlarmListActivity target, View source) {
    this.target = target;

    View view;
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.activityAlarmList_stateLayout, "field 'stateLayout'", StateLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.activityAlarmList_listView, "field 'listView'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.activityAlarmList_swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.typefaceTextView_noAlarmFound = Utils.findRequiredViewAsType(source, R.id.noAlarmFound, "field 'typefaceTextView_noAlarmFound'", FontTextView.class);
    // The footer only needs a click handler, so it is looked up as a plain View, and the message
    // names the method it triggers.
    view = Utils.findRequiredView(source, R.id.activityAlarmList_linearLayout_viewPager_footer, "method 'onAddAlarmClicked'");
    footerView = view;
    // DebouncingOnClickListener ignores taps that follow each other too quickly, so a double tap
    // does not open two add screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAlarmClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AlarmListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateLayout = null;
    target.listView = null;
    target.swipeRefreshLayout = null;
    target.typefaceTextView_noAlarmFound = null;

    // Removing the listener drops the footer's reference to the activity through the anonymous
    // class.
    footerView.setOnClickListener(null);
    footerView = null;
  }
}
