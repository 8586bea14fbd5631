/*
 * Converts a size in dp, sp or raw pixels to pixels using the display metrics of the given
 * context; PX returns the value as given.
 */
package com.mirovel.android.core.base;

import android.content.Context;
import android.util.TypedValue;

public enum SizeUnit {

    DP,
    SP,
    PX;

    public float toPixelsFloat(Context ctx, Number val) {
        // DP and SP drop the input's fraction before converting: at density 2, 1.5dp is treated as
        // 1dp and gives 2.0.
        if (this == DP) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, val.intValue(),
                    ctx.getResources().getDisplayMetrics());
        } else if (this == SP) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, val.intValue(),
                    ctx.getResources().getDisplayMetrics());
        } else {
            return val.floatValue();
        }
    }

    public int toPixelsInt(Context ctx, Number val) {
        // Here the fraction is kept and the pixel result is truncated instead: at density 2, 1.5dp
        // gives 3.0, returned as 3, and 0.7dp gives 1.4, returned as 1.
        if (this == DP) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, val.floatValue(),
                    ctx.getResources().getDisplayMetrics());
        } else if (this == SP) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, val.floatValue(),
                    ctx.getResources().getDisplayMetrics());
        } else {
            return val.intValue();
        }
    }
}
