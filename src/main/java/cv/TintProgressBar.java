/*
 * Tints the progress bar's progress and indeterminate drawables with one color when the view
 * attaches to a window. That color is the app accent by default, or the tpbTint attribute when it
 * is set.
 */
package cv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.mirovel.android.core.view.R;

public class TintProgressBar extends ProgressBar {

    private int tintColor = -1;

    public TintProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        tintColor = getResources().getColor(R.color.colorAccent);

        if (attrs != null) {
            TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TintProgressBar, 0, 0);

            tintColor = array.getColor(R.styleable.TintProgressBar_tpbTint, tintColor);

            array.recycle();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Skipped in the layout editor preview; a color of -1 counts as no tint.
        if (!isInEditMode()) {
            if (getProgressDrawable() != null && tintColor != -1) {
                Drawable drawable = getProgressDrawable();
                // SRC_IN keeps the drawable's shape and replaces its colors with the tint.
                drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
                setProgressDrawable(drawable);
            }

            if (getIndeterminateDrawable() != null && tintColor != -1) {
                Drawable drawable = getIndeterminateDrawable();
                drawable.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
                setIndeterminateDrawable(drawable);
            }
        }
    }

    public void setTintColor(int tintColor) {
        // Only stored; it takes effect on the next attach to a window.
        this.tintColor = tintColor;
    }
}
