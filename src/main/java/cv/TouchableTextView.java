/*
 * TextView that forwards drawable state changes to ViewUtilities.changeViewState while touchable,
 * can draw struck-through text from the StrikeThru XML attribute, and mirrors its text into the
 * content description. Touchability starts false, may be set by the isTouchable attribute, and is
 * turned on by setting a click listener or by calling setTouchable.
 */
package cv;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.mirovel.android.core.view.R;
import com.mirovel.android.core.view.ViewUtilities;

public class TouchableTextView extends TextView {

    private boolean touchable;
    private boolean strikeThru = false;

    public TouchableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(context, attrs);
    }

    public TouchableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyAttributes(context, attrs);
    }

    public TouchableTextView(Context context) {
        super(context);
        applyAttributes(context, null);
    }

    protected void applyAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.Touchable, 0, 0);
            // The current field value is the default, so an absent attribute leaves touchable
            // false.
            touchable = a.getBoolean(R.styleable.Touchable_isTouchable, touchable);
            a.recycle();

            a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.StrikeThru, 0, 0);
            strikeThru = a.getBoolean(R.styleable.StrikeThru_isStrikeThru, strikeThru);
            a.recycle();

            if (strikeThru) {
                // ORs the strike-through bit into the existing paint flags, keeping the others;
                // with strikeThru false nothing is changed and no flag is removed.
                setPaintFlags(getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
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
    public void setOnClickListener(OnClickListener l) {
        super.setOnClickListener(l);
        // Any click listener, even null, makes the view touchable, overriding an isTouchable of
        // false from XML.
        touchable = true;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);

        // content description follows the text, for accessibility
        setContentDescription(text);
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }
}
