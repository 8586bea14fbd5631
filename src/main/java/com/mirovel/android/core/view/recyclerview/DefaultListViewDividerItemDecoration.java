/*
 * Draws a theme list divider under each visible child of a RecyclerView, over the rows already
 * drawn; one drawable is read at construction and reused with new bounds for each child.
 */
package com.mirovel.android.core.view.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The type Default list view divider item decoration.
 */
public class DefaultListViewDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;

	/**
	 * Instantiates a new Default list view divider item decoration.
	 *
	 * @param context the context
	 */
	public DefaultListViewDividerItemDecoration(Context context) {
		// The divider sits at index 0 because it is the only attribute requested, and the
		// TypedArray is recycled right after it is read.
		final TypedArray styledAttributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
		mDivider = styledAttributes.getDrawable(0);
		styledAttributes.recycle();
	}


    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);

            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The strip starts below the child's bottom margin and spans the parent's width inside
            // its padding. For example, a child bottom of 200, a margin of 4 and a 2px drawable
            // give top 204 and bottom 206.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();

            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }
}
