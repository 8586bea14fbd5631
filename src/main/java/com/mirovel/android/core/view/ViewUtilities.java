/*
 * Static helpers that change how views look based on drawable state arrays. findState turns a
 * state array into enabled, pressed, selected and checked flags, which the two changeViewState
 * methods turn into alpha and layer changes. getHoverPaint builds a darkening paint once and
 * reuses it.
 */
package com.mirovel.android.core.view;

import android.content.res.TypedArray;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ViewUtilities {

    /**
     * Created lazily by getHoverPaint and shared by every view that is shown as pressed.
     */
    private static Paint pressedPaint;

    /**
     * Only leaf views get setEnabled. Nested ViewGroups are passed through recursively and their
     * own enabled flag is left unchanged.
     */
    public static void changeContentEnabled(ViewGroup viewGroup, boolean isEnable) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i) instanceof ViewGroup)
                changeContentEnabled((ViewGroup) viewGroup.getChildAt(i), isEnable);
            else
                viewGroup.getChildAt(i).setEnabled(isEnable);
        }

    }

    public static void changeViewState(View v, int[] viewState) {

        // Below this API level the method does nothing.
        if (Build.VERSION.SDK_INT > 10) {

            boolean[] state = findState(viewState);

            // A state array without state_enabled makes the view look disabled at half alpha,
            // whatever its other states.
            if (!state[0]) {
                v.setAlpha(0.5f);
                if (v.getLayerType() != View.LAYER_TYPE_NONE)
                    v.setLayerType(View.LAYER_TYPE_NONE, null);
            } else if (state[1]) {
                // A pressed view that is not clickable keeps its current alpha and layer.
                if (v.isClickable()) {
                    v.setLayerType(View.LAYER_TYPE_HARDWARE, getHoverPaint());
                    if (v.getAlpha() != 1)
                        v.setAlpha(1);
                }

            } else {
                if (v.getAlpha() != 1)
                    v.setAlpha(1);
                if (v.getLayerType() != View.LAYER_TYPE_NONE)
                    v.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        }

    }

    /**
     * Same as changeViewState except that pressed is ignored, so an enabled view is always reset
     * to full alpha with no layer.
     */
    public static void changeViewStateOnlyDisabled(View v, int[] viewState) {

        if (Build.VERSION.SDK_INT > 10) {

            boolean[] state = findState(viewState);

            if (!state[0]) {
                v.setAlpha(0.5f);
                if (v.getLayerType() != View.LAYER_TYPE_NONE)
                    v.setLayerType(View.LAYER_TYPE_NONE, null);
            } else {
                if (v.getAlpha() != 1)
                    v.setAlpha(1);
                if (v.getLayerType() != View.LAYER_TYPE_NONE)
                    v.setLayerType(View.LAYER_TYPE_NONE, null);
            }
        }

    }

    // Returns {enabled, pressed, selected, checked}.
    public static boolean[] findState(int[] viewState) {
        boolean[] state = {false, false, false, false};


        // A single pass sets each flag when its attribute appears, so order and duplicates do not
        // matter. For example, {state_pressed} gives {false, true, false, false}, which the
        // callers treat as disabled.
        for (int i = 0; i < viewState.length; i++) {
            if (viewState[i] == android.R.attr.state_enabled)
                state[0] = true;
            if (viewState[i] == android.R.attr.state_pressed)
                state[1] = true;
            if (viewState[i] == android.R.attr.state_selected)
                state[2] = true;
            if (viewState[i] == android.R.attr.state_checked)
                state[3] = true;
        }


        return state;
    }

    public static boolean getAutoStateBackgroundAttr(View view, AttributeSet attrs) {
        // Stays true when the attribute is not set.
        boolean isAutoState = true;
        TypedArray ta = view.getContext().obtainStyledAttributes(attrs, R.styleable.StateBackground);
        int count = ta.getIndexCount();
        for (int j = 0; j < count; j++) {
            ta.getIndex(j);
            if (ta.getIndex(j) == R.styleable.StateBackground_autoStateBackground) {
                isAutoState = ta.getBoolean(0, true);
            }
        }
        // The TypedArray is recycled only after the loop, because getIndex and getBoolean read
        // from it.
        ta.recycle();

        return isAutoState;
    }

    public static Paint getHoverPaint() {

        if (pressedPaint == null) {
            pressedPaint = new Paint();
            ColorMatrix matrix = new ColorMatrix();
            // Each RGB channel is scaled by m and then t is added on the 0–255 scale, so red 200
            // becomes 200*0.8+0.8 = 160.8. The alpha row leaves alpha unchanged.
            float m = 0.8f;
            float t = 0.8f;
            matrix.set(new float[]
                    {
                            m, 0, 0, 0, t,
                            0, m, 0, 0, t,
                            0, 0, m, 0, t,
                            0, 0, 0, 1, 0,
                    });

            pressedPaint.setColorFilter(new ColorMatrixColorFilter(matrix));
        }


        return pressedPaint;
    }
}
