/*
 * A touch-aware text view that gets its typeface from CustomFontHelper at construction or from a
 * font name later. All three constructors apply the font, so subclasses built through any of them
 * inherit it.
 */
package cv;

import android.content.Context;
import android.util.AttributeSet;

import com.mirovel.android.core.view.customfont.CustomFontHelper;

public class FontTextView extends TouchableTextView {

    public FontTextView(Context context) {
        super(context);
        // Construction from code has no attributes, so null is passed to the helper.
        applyFont(null);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(attrs);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyFont(attrs);
    }

    public void applyFont(AttributeSet attrs) {
        if (CustomFontHelper.getInstance() != null) {
            CustomFontHelper.getInstance().setTypeface(this, attrs);
        }
    }

    public void setFont(String font) {
        if (CustomFontHelper.getInstance() != null) {
            CustomFontHelper.getInstance().setTypeface(this, font);
        }
    }
}
