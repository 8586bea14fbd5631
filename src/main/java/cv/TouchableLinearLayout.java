/*
 * A linear layout whose state-change call into ViewUtilities can be switched off by the
 * isTouchable attribute or by setIsTouchable. Through TouchableGroup it can also enable or disable
 * itself and its content in one call.
 */
package cv;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.mirovel.android.core.view.R;
import com.mirovel.android.core.view.TouchableGroup;
import com.mirovel.android.core.view.ViewUtilities;

public class TouchableLinearLayout extends LinearLayout implements TouchableGroup {

    private boolean touchable = true;

    public TouchableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    protected void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.Touchable, 0, 0);
            // A missing attribute leaves the layout touchable.
            touchable = array.getBoolean(R.styleable.Touchable_isTouchable, true);
            array.recycle();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        // When touchable is false the normal state update still runs, but ViewUtilities is
        // skipped.
        if (touchable) {
            ViewUtilities.changeViewState(this, getDrawableState());
        }
    }

    @Override
    public void setContentEnabled(boolean enabled) {
        // Enables or disables the layout first, then passes the same flag to
        // ViewUtilities.changeContentEnabled.
        this.setEnabled(enabled);
        ViewUtilities.changeContentEnabled(this, enabled);
    }

    @Override
    public void setIsTouchable(boolean touchable) {
        // Only affects later state changes; nothing is redrawn here.
        this.touchable = touchable;
    }
}
