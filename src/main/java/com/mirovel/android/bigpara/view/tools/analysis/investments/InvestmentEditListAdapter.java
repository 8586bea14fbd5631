/*
 * Adapter for an investment edit list that the user can reorder and remove from. Each row shows
 * the symbol's display code, and taps are passed to an ItemListener. A touch on a row's drag
 * handle starts a drag through the shared ItemTouchHelper, whose moves come back through moveItem.
 * The list shown is the object handed to setInvestments, so reordering changes that same list.
 */
package com.mirovel.android.bigpara.view.tools.analysis.investments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.mirovel.android.bigpara.R;
import com.mirovel.android.bigpara.model.tools.investments.Investment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InvestmentEditListAdapter extends RecyclerView.Adapter<InvestmentEditListAdapter.InvestmentEditListViewHolder> {

  private List<Investment> investments;
  private Context context;
  /**
   * Must be set before any row is tapped, because the holders call it without a null check.
   */
  private InvestmentEditListRecyclerView.ItemListener listener;
  /**
   * Supplied by the owning RecyclerView so that a row can start a drag by hand.
   */
  private ItemTouchHelper itemTouchHelper;

  public InvestmentEditListAdapter(Context context, ItemTouchHelper itemTouchHelper) {
    this.context = context;
    this.itemTouchHelper = itemTouchHelper;
    investments = new ArrayList<>();
  }

  @Override
  public void onBindViewHolder(InvestmentEditListViewHolder holder, int position) {
    holder.textView_symbolCode.setText(investments.get(position).getSymbol().getDisplayCode());
  }

  @Override
  public InvestmentEditListViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(context);
    return new InvestmentEditListViewHolder(
        layoutInflater.inflate(R.layout.row_investment_edit_list, viewGroup, false));
  }

  @Override
  public int getItemCount() {
    return investments.size();
  }

  /**
   * Moves the item at oldPos to newPos by adjacent swaps. Moving from 1 to 3 in [A,B,C,D] swaps
   * (1,2) and then (2,3), giving [A,C,D,B]. The items in between shift by one instead of trading
   * places with the moved item. Always returns true.
   */
  public boolean moveItem(int oldPos, int newPos) {
    // swap step by step so the other items keep their order
    if (oldPos < newPos) {
      for (int i = oldPos; i < newPos; i++) {
        Collections.swap(investments, i, i + 1);
      }
    } else {
      for (int i = oldPos; i > newPos; i--) {
        Collections.swap(investments, i, i - 1);
      }
    }
    notifyItemMoved(oldPos, newPos);
    return true;
  }

  public void setListener(InvestmentEditListRecyclerView.ItemListener listener) {
    this.listener = listener;
  }

  /**
   * Keeps the given list itself, not a copy, and does not notify. Callers must call
   * notifyDataSetChanged.
   */
  public void setInvestments(List<Investment> investments) {
    this.investments = investments;
  }

  /**
   * Inner (non-static) so it can read the adapter's list, listener and touch helper.
   */
  protected class InvestmentEditListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.rowInvestmentEditList_textView_symbolCode)
    TextView textView_symbolCode;

    public InvestmentEditListViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.rowInvestmentEditList_relativeLayout_container)
    public void onClickItem() {
      // The position is NO_POSITION while the row is being removed or before layout catches up
      // with a data change. Taps in that state are ignored rather than used as a list index.
      if (getAdapterPosition() != RecyclerView.NO_POSITION) {
        listener.onItemClick(investments.get(getAdapterPosition()));
      }
    }

    @OnClick(R.id.rowInvestmentEditList_imageView_remove)
    public void onClickRemove() {
      if (getAdapterPosition() != RecyclerView.NO_POSITION) {
        // The adapter does not remove the item itself. The listener gets the item and its position
        // and must update the list and notify.
        listener.onItemRemove(investments.get(getAdapterPosition()), getAdapterPosition());
      }
    }

    @OnTouch(R.id.rowInvestmentEditList_imageView_dragHandler)
    public boolean onTouchContainer(MotionEvent motionEvent) {
      if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
        itemTouchHelper.startDrag(this);
      }
      // Returning false leaves the event unconsumed, so the handle's other touch handling still
      // sees it.
      return false;
    }
  }
}
