/*
 * Spaces a GridLayoutManager grid owned by a BigparaRecyclerView. Full-span rows such as a header
 * or footer get only a bottom gap. Column items share the horizontal spacing so the outer edges
 * and the gaps between columns are equal, and the first span group also gets a top gap.
 */
package com.mirovel.android.bigpara.utils.views.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int spacing;
    private int spanCount;

    public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {

        GridLayoutManager layoutManager = ((BigparaRecyclerView) parent).getGridLayoutManager();

        HeaderFooterAdapter adapter = (HeaderFooterAdapter) parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);

        int spanSize = layoutManager.getSpanSizeLookup().getSpanSize(position);
        int spanGroupIndex = layoutManager.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
        // With a header, position 0 is not a data item, so the column is counted from position 1.
        int column = adapter.hasHeader() ? (position - 1) % spanCount : position % spanCount;

        if (spanSize == spanCount) {

            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = spacing;
        } else {
            // Example with spacing 20 and 2 columns: column 0 gets left 20 and right 10, and
            // column 1 gets left 10 and right 20. Each outer edge is 20 and the gap between the
            // columns is 10 + 10 = 20.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;

            if (spanGroupIndex == 0) {
                outRect.top = spacing;
            }

            outRect.bottom = spacing;
        }
    }
}
