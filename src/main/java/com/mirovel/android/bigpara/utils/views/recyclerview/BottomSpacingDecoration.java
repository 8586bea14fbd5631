/*
 * Gives every item the same fixed bottom offset in pixels and leaves the other sides unchanged.
 */
package com.mirovel.android.bigpara.utils.views.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BottomSpacingDecoration extends RecyclerView.ItemDecoration {

    private int bottomSpacing;

    public BottomSpacingDecoration(int bottomSpacing) {

        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.bottom = bottomSpacing;
    }
}
