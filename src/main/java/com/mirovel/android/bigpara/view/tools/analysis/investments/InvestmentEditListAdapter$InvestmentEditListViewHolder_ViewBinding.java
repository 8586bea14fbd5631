/*
 * Binds one row of the reorderable investment list to its view holder. It fills the symbol code
 * field and routes two kinds of input to the holder's methods: taps on the row and on the remove
 * icon, and touches on the drag handle. The saved view references let unbind detach those
 * listeners.
 */
package com.mirovel.android.bigpara.view.tools.analysis.investments;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mirovel.android.bigpara.R;

public class InvestmentEditListAdapter$InvestmentEditListViewHolder_ViewBinding implements Unbinder {

  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private InvestmentEditListAdapter.InvestmentEditListViewHolder target;

  /**
   * The container, remove and drag-handle views are stored only here, not on the holder. The
   * holder needs only their callbacks.
   */
  private View containerView;

  private View removeView;

  private View dragHandlerView;

  /**
   * The lint warning is suppressed because the touch listener does not also call performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  public InvestmentEditListAdapter$InvestmentEditListViewHolder_ViewBinding(
      final InvestmentEditListAdapter.InvestmentEditListViewHolder target, View source) {
    this.target = target;

    View view;
    target.textView_symbolCode = Utils
        .findRequiredViewAsType(source, R.id.rowInvestmentEditList_textView_symbolCode,
            "field 'textView_symbolCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rowInvestmentEditList_relativeLayout_container,
        "method 'onClickItem'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickItem();
      }
    });
    view = Utils.findRequiredView(source, R.id.rowInvestmentEditList_imageView_remove,
        "method 'onClickRemove'");
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRemove();
      }
    });
    view = Utils.findRequiredView(source, R.id.rowInvestmentEditList_imageView_dragHandler,
        "method 'onTouchContainer'");
    dragHandlerView = view;
    // Not debounced: every touch event goes through, and the holder's return value decides whether
    // the event is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onTouchContainer(event);
      }
    });
  }

  @Override
  public void unbind() {
    // Clears the holder's field and then detaches the two click listeners and the touch listener
    // through the saved views.
    InvestmentEditListAdapter.InvestmentEditListViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.textView_symbolCode = null;

    containerView.setOnClickListener(null);
    containerView = null;
    removeView.setOnClickListener(null);
    removeView = null;
    dragHandlerView.setOnTouchListener(null);
    dragHandlerView = null;
  }
}
