/*
 * Spaces grid items using a spacing given in dp and turned into pixels for each item. Items in the
 * first row get a full top gap, and every item gets half a gap at the bottom. The first column
 * gets a full left gap and other columns get half. Only the last column gets a right gap. Any
 * layout manager other than a GridLayoutManager or StaggeredGridLayoutManager gets no extra
 * offsets.
 */
package com.mirovel.android.bigpara.utils.views.recyclerview;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    protected int getSpanCount(View view, RecyclerView parent){

        // -1 means the layout manager has no spans, and getItemOffsets then returns early.
        int result = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();

        if (layoutManager instanceof GridLayoutManager) {
            result = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        else if (layoutManager instanceof StaggeredGridLayoutManager){
            result = ((StaggeredGridLayoutManager)layoutManager).getSpanCount();
        }

        return result;
    }

    protected boolean isFirstColumn(int pos, int spanCount){

        return pos == 0; // 0 based column position
    }

    protected boolean isLastColumn(int pos, int spanCount){

        return pos == spanCount - 1;
    }

    protected boolean isFirstRow(int pos, int spanCount){

        return pos < spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // The dp value is converted again on every call. Example: 8 dp at density 2 gives 16 px,
        // so halfSpacing is 8.
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                this.spacing, view.getResources().getDisplayMetrics());
        int halfSpacing = spacing / 2;

        int childCount = parent.getChildCount();
        int itemPosition = parent.getChildLayoutPosition(view);
        int spanCount = getSpanCount(view, parent);
        // The column comes from the raw layout position, so it assumes each item fills exactly one
        // span.
        int itemColumnPos = itemPosition % spanCount;

        // When the layout manager has no spans, the method returns without changing the offsets
        // set by the base call.
        if (spanCount < 1) return;

        outRect.top = 0;
        outRect.bottom = halfSpacing;
        outRect.left = halfSpacing;
        outRect.right = 0;

        if (isFirstRow(itemPosition, spanCount))
            outRect.top = spacing;

        // With 3 columns and 16 px spacing, the left offsets are 16, 8 and 8, and the right
        // offsets are 0, 0 and 16.
        if (isFirstColumn(itemColumnPos, spanCount))
            outRect.left = spacing;

        if (isLastColumn(itemColumnPos, spanCount))
            outRect.right = spacing;
    }
}
