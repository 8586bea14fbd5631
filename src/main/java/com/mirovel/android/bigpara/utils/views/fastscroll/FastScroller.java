/*
 * Draggable scrollbar for a RecyclerView. A touch on or right of the handle moves the handle and
 * bubble to the finger's y. That y is then mapped to an adapter position, the list scrolls there,
 * and the bubble shows that item's text. In the other direction, RecyclerScrollListener maps the
 * first visible position back to a y, so the handle follows normal scrolling. Both mappings use
 * viewHeight, which onSizeChanged caches. Dragging needs setRecyclerView first, an adapter that
 * implements BubbleTextProvider, and a LinearLayoutManager.
 */
package com.mirovel.android.bigpara.utils.views.fastscroll;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirovel.android.bigpara.R;

public class FastScroller extends LinearLayout {

    private TextView bubbleView;
    private View handleView;
    private RecyclerView recyclerView;
    /**
     * One listener instance, handed to the RecyclerView in setRecyclerView.
     */
    private final RecyclerScrollListener scrollListener = new RecyclerScrollListener();
    /**
     * The current bubble fade. It is null when no fade is running, and each show or hide cancels
     * the previous fade before starting its own.
     */
    private ObjectAnimator bubbleAnimator = null;
    /**
     * Height in pixels from onSizeChanged. It is zero until the first layout, and both position
     * mappings scale by it.
     */
    private int viewHeight;

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews(context);
    }

    /**
     * The bounds come first. If max is below min the result is max, so a view shorter than the
     * handle pins it at that negative value.
     */
    private int clamp(int min, int max, int value) {
        return Math.min(Math.max(min, value), max);
    }

    private void hideBubble() {

        if (bubbleAnimator != null)
            bubbleAnimator.cancel();

        bubbleAnimator = ObjectAnimator.ofFloat(bubbleView, "alpha", 1f, 0f).setDuration(100);
        bubbleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The end and cancel paths both hide the bubble and clear the field. Because of
                // this, cancelling a fade-out on ACTION_DOWN leaves the bubble INVISIBLE, which
                // makes onTouchEvent call showBubble again.
                bubbleView.setVisibility(View.INVISIBLE);
                bubbleAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                bubbleView.setVisibility(View.INVISIBLE);
                bubbleAnimator = null;
            }
        });

        bubbleAnimator.start();
    }

    private void initViews(Context context) {

        setOrientation(HORIZONTAL);
        setClipChildren(false);

        LayoutInflater.from(context).inflate(R.layout.layout_recycler_view_fast_scroller, this, true);
        bubbleView = findViewById(R.id.fastscroller_bubble);
        handleView = findViewById(R.id.fastscroller_handle);
        bubbleView.setVisibility(View.INVISIBLE);
    }

    private void showBubble() {

        AnimatorSet set = new AnimatorSet();
        // The bubble is made visible before the alpha runs from 0 to 1, because hideBubble left it
        // INVISIBLE and the fade-in would not show otherwise.
        bubbleView.setVisibility(View.VISIBLE);

        if (bubbleAnimator != null)
            bubbleAnimator.cancel();

        bubbleAnimator = ObjectAnimator.ofFloat(bubbleView, "alpha", 0f, 1f).setDuration(100);
        bubbleAnimator.start();
    }

    private void setBubbleAndHandlePosition(float y) {

        int bubbleHeight = bubbleView.getHeight();
        int handleHeight = handleView.getHeight();

        // The handle is centred on the finger. With viewHeight 1000 and a handle of 100: y 30
        // gives -20, clamped to 0; y 980 gives 930, clamped to 900.
        handleView.setY(clamp(0, viewHeight - handleHeight, (int) (y - handleHeight / 2)));
        // The bubble's bottom edge sits at the finger, and the bubble is kept at least half a
        // handle above the bottom.
        bubbleView.setY(clamp(0, viewHeight - bubbleHeight - handleHeight / 2, (int) (y - bubbleHeight)));
    }

    private void setRecyclerViewPosition(float y) {

        if (recyclerView != null) {
            int itemCount = recyclerView.getAdapter().getItemCount();
            float proportion;

            // These checks read the handle's already clamped y, so setBubbleAndHandlePosition must
            // run first. Touching the top snaps to the first item, and a handle bottom within 5 px
            // of the bottom snaps to the last.
            if (handleView.getY() == 0)
                proportion = 0f;
            else if (handleView.getY() + handleView.getHeight() >= viewHeight - 5)
                proportion = 1f;
            else {
                proportion = y / (float) viewHeight;
            }

            // Example: y 500, viewHeight 1000 and 40 items give proportion 0.5 and position 20. A
            // proportion of 1 gives 40, which is clamped to 39.
            int targetPos = clamp(0, itemCount - 1, (int) (proportion * (float) itemCount));
            Log.d("AppLog", "targetPos:" + targetPos);
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(targetPos, 0);

            String text = ((BubbleTextProvider) recyclerView.getAdapter()).getBubbleText(targetPos);
            bubbleView.setText(text);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Touches left of the handle's column return false, so they are not consumed by
                // the scroller.
                if (event.getX() < handleView.getX())
                    return false;

                // Cancelling a running fade-out triggers its cancel callback, which sets the
                // bubble INVISIBLE, so the check below shows it again.
                if (bubbleAnimator != null)
                    bubbleAnimator.cancel();

                if (bubbleView.getVisibility() == View.INVISIBLE) {
                    showBubble();
                }

                handleView.setSelected(true);
            // ACTION_DOWN falls through, so the first touch also jumps the handle and the list.
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                setBubbleAndHandlePosition(y);
                setRecyclerViewPosition(y);
                return true;
            case MotionEvent.ACTION_UP:
                handleView.setSelected(false);
                hideBubble();
                return true;
            case MotionEvent.ACTION_CANCEL: {
                handleView.setSelected(false);
                hideBubble();
                return true;
            }

        }

        return super.onTouchEvent(event);
    }

    public void setRecyclerView(RecyclerView recyclerView) {

        this.recyclerView = recyclerView;
        // This replaces any scroll listener already set on the RecyclerView.
        this.recyclerView.setOnScrollListener(scrollListener);
    }

    private class RecyclerScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {

            View topView = recyclerView.getChildAt(0);
            // The top child's layout position is the first visible item, because children are
            // ordered top to bottom.
            int firstViewPosition = recyclerView.getChildLayoutPosition(topView);
            int childCount = recyclerView.getChildCount();
            int itemsShown = firstViewPosition
                    + childCount;
            int itemCount = recyclerView.getAdapter().getItemCount();

            // maps the first visible position onto the whole item range
            int targetPos;
            if (firstViewPosition == 0) {
                targetPos = 0;
            } else if (itemsShown == itemCount) {
                // When the last item is laid out, the value becomes itemCount, so the proportion
                // below is 1 and the handle goes to the bottom.
                targetPos = itemCount;
            } else {
                // The first position is scaled over the range it can take. Example: first 10, 10
                // children and 50 items give 10/40 = 0.25 and position 12. That gives a proportion
                // of 0.24, or y 240 when viewHeight is 1000.
                float proportion = (float) firstViewPosition /
                        ((float) itemCount - childCount);
                targetPos = (int) (proportion * (float) itemCount);
            }
            float proportion = (float) targetPos / (float) itemCount;
            setBubbleAndHandlePosition(viewHeight * proportion);
        }
    }
}
