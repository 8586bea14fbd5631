/*
 * RelativeLayout that, while touchable, forwards each drawable state change to
 * ViewUtilities.changeViewState, and can enable itself and its content together. Touchability
 * comes from the isTouchable XML attribute, defaults to true, and can be switched at runtime.
 */
package cv;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.mirovel.android.core.view.R;
import com.mirovel.android.core.view.TouchableGroup;
import com.mirovel.android.core.view.ViewUtilities;

public class TouchableRelativeLayout extends RelativeLayout implements TouchableGroup {

    private boolean touchable = true;

    public TouchableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    protected void applyAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.Touchable, 0, 0);
            // A missing attribute keeps the default of true; the TypedArray is recycled right
            // after reading.
            touchable = a.getBoolean(R.styleable.Touchable_isTouchable, true);
            a.recycle();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (touchable) {
            ViewUtilities.changeViewState(this, getDrawableState());
        }
    }

    @Override
    public void setContentEnabled(boolean contentEnabled) {
        setEnabled(contentEnabled);
        ViewUtilities.changeContentEnabled(this, contentEnabled);
    }

    @Override
    public void setIsTouchable(boolean touchable) {
        // Only stored; it takes effect on the next drawable state change.
        this.touchable = touchable;
    }

}
