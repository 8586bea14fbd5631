/*
 * RecyclerView that picks its own layout when it is built. On a tablet it uses a two-column grid
 * with 20 dp grid spacing, where header and footer rows span both columns. Otherwise it uses a
 * vertical list with a 1 px bottom gap under each item. Both the span lookup and
 * GridSpacingDecoration cast the adapter to HeaderFooterAdapter, so setAdapter accepts only that
 * type.
 */
package com.mirovel.android.bigpara.utils.views.recyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.core.base.SizeUnit;
import com.mirovel.android.core.utilities.screen.ScreenHelper;

public class BigparaRecyclerView extends RecyclerView {

    /**
     * Set only on tablets. It stays null on phones, and getGridLayoutManager returns it as it is.
     */
    private GridLayoutManager gridLayoutManager;
    private GridSpacingDecoration gridSpacingDecoration;

    public BigparaRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initLayoutManager();
    }

    private void initLayoutManager() {

        if (ScreenHelper.isTablet(getContext())) {

            gridLayoutManager = new GridLayoutManager(getContext(), 2);

            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {

                    int spanCount = 0;

                    // Span sizes are asked for only after an adapter is set, and setAdapter
                    // accepts only HeaderFooterAdapter, so this cast relies on that check.
                    HeaderFooterAdapter adapter = (HeaderFooterAdapter) getAdapter();

                    if ((adapter.hasHeader() && adapter.isHeaderPosition(position)) ||
                            (adapter.hasFooter() && adapter.isFooterPosition(position))) {
                        // Header and footer take the full span count of 2, so they sit on their
                        // own full-width row. Data items take one column.
                        spanCount = gridLayoutManager.getSpanCount();
                    } else {
                        spanCount = 1;
                    }

                    return spanCount;
                }
            });

            gridSpacingDecoration =
                    new GridSpacingDecoration(2, (int) SizeUnit.DP.toPixelsFloat(getContext(), 20), true);

            addItemDecoration(gridSpacingDecoration);
            setLayoutManager(gridLayoutManager);
        } else {
            addItemDecoration(new BottomSpacingDecoration(1));
            setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    public void removeGridDecoration() {
        // The grid decoration exists only on tablets. On phones the field is null and the call is
        // skipped.
        if (ScreenHelper.isTablet(getContext())) {
            removeItemDecoration(gridSpacingDecoration);
        }
    }

    public GridLayoutManager getGridLayoutManager() {
        return gridLayoutManager;
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {

        super.setAdapter(adapter);

        // super.setAdapter runs first, so a rejected adapter has already been attached when the
        // exception is thrown. Null passes, which lets callers detach the adapter.
        if (adapter != null && !(adapter instanceof HeaderFooterAdapter)) {
            throw new IllegalStateException("adapter must be RecyclerViewAdapter");
        }
    }

}
