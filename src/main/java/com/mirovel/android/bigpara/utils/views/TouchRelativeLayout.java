/*
 * A RelativeLayout that guesses on each measure pass whether the soft keyboard is showing and
 * reports this to an optional listener. It works only when its context is an Activity.
 */
package com.mirovel.android.bigpara.utils.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.mirovel.android.core.base.SizeUnit;

public class TouchRelativeLayout extends RelativeLayout {

    private KeyboardListener keyboardListener;
    private Rect visibleFrame;

    public TouchRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        /**
         * To detect if keyboard shown or hidden
         */
        int proposedheight = android.view.View.MeasureSpec.getSize(heightMeasureSpec);
        int diff = 0;

        if (getContext() instanceof Activity) {

            Activity activity = (Activity) getContext();
            // Allocates a new Rect on every measure and stores it in the field, replacing the
            // previous frame.
            visibleFrame = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);

            int frameTop = visibleFrame.top;
            int screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
            // Height left below the visible frame's top, minus the height proposed to this view;
            // for a 1920 px screen, a 72 px top and 1000 px proposed, diff is 848.
            diff = (screenHeight - frameTop) - proposedheight;

            // Compares diff with 128 passed through SizeUnit.DP.toPixelsFloat; if that gives 384,
            // a diff of 848 reports shown. A callback fires on every measure pass, so the same
            // state can be reported many times.
            if (keyboardListener != null && diff > SizeUnit.DP.toPixelsFloat(getContext(), 128)) {

                keyboardListener.onKeyboardShown();

            } else if (keyboardListener != null) {
                keyboardListener.onKeyboardHidden();
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface KeyboardListener {

        void onKeyboardShown();

        void onKeyboardHidden();
    }

    public void setKeyboardShowListener(KeyboardListener keyboardListener) {
        this.keyboardListener = keyboardListener;
    }
}
