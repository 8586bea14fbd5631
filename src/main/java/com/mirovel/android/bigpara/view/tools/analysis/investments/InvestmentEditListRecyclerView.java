/*
 * A RecyclerView that sets itself up as a vertical, drag-reorderable list of investments. On
 * construction it creates an ItemTouchHelper with its own callback and attaches it. It hands the
 * same helper to a new edit adapter, so rows can start drags from their handles. Moves reported by
 * the helper are applied through adapter.moveItem. Data comes in through setInvestments, and the
 * tap listener through setCallback.
 */
package com.mirovel.android.bigpara.view.tools.analysis.investments;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.bigpara.model.tools.investments.Investment;
import com.mirovel.android.core.configuration.model.Symbol;

import java.util.ArrayList;
import java.util.List;

public class InvestmentEditListRecyclerView extends RecyclerView {

  private InvestmentEditListAdapter adapter;
  private ItemTouchHelper itemTouchHelper;

  public InvestmentEditListRecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  private void initView() {
    // The helper must exist before the adapter, because the adapter needs it to start drags.
    itemTouchHelper = new ItemTouchHelper(new DragCallback());
    itemTouchHelper.attachToRecyclerView(this);
    adapter = new InvestmentEditListAdapter(getContext(), itemTouchHelper);
    setAdapter(adapter);
    setLayoutManager(new LinearLayoutManager(getContext()));
    // In a layout editor preview, three sample rows are shown so the list is not empty.
    if (isInEditMode()) {
      List<Investment> investments = new ArrayList<>();
      investments.add(Investment
          .create(Symbol.create("1", "", "", 0, "", "", "", "1"), 1.0, 1.0));
      investments.add(Investment
          .create(Symbol.create("2", "", "", 0, "", "", "", "2"), 2.0, 2.0));
      investments.add(Investment
          .create(Symbol.create("3", "", "", 0, "", "", "", "3"), 3.0, 3.0));
      setInvestments(investments);
    }
  }

  /**
   * Notifies the whole data set because the adapter's setter does not.
   */
  public void setInvestments(List<Investment> investments) {
    adapter.setInvestments(investments);
    adapter.notifyDataSetChanged();
  }

  public void setCallback(ItemListener listener) {
    adapter.setListener(listener);
  }

  private class DragCallback extends ItemTouchHelper.Callback {

    /**
     * Long-press drag is off, so drags begin only from a touch on the row's drag handle.
     */
    @Override
    public boolean isLongPressDragEnabled() {
      return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
      // The first argument allows dragging in all four directions.
      final int dragFlags = ItemTouchHelper.Callback.makeMovementFlags(
          ItemTouchHelper.LEFT | ItemTouchHelper.DOWN | ItemTouchHelper.RIGHT | ItemTouchHelper.UP,
          ItemTouchHelper.LEFT | ItemTouchHelper.DOWN | ItemTouchHelper.RIGHT | ItemTouchHelper.UP);
      return dragFlags;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
        RecyclerView.ViewHolder target) {
      // Both positions come from the helper's current holders. The adapter reorders its list and
      // always returns true, so the helper accepts every move.
      boolean canMove = adapter.moveItem(viewHolder.getAdapterPosition(), target.getAdapterPosition());
      return canMove;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int i) {
      super.onSelectedChanged(viewHolder, i);
    }


    @Override
    public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos,
        RecyclerView.ViewHolder target, int toPos, int x, int y) {
      super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);
    }

  }

  /**
   * Callbacks for row taps. onItemRemove also passes the position, so the receiver can remove that
   * row and notify it.
   */
  public interface ItemListener {

    void onItemClick(Investment investment);

    void onItemRemove(Investment investment, int position);
  }
}
