/*
 * A radio button that takes its typeface from the shared CustomFontHelper, either from its XML
 * attributes at construction or from a font name passed later.
 */
package cv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.mirovel.android.core.view.customfont.CustomFontHelper;

public class FontRadioButton extends AppCompatRadioButton {

    public FontRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFont(attrs);
    }

    public void applyFont(AttributeSet attrs) {
        // With no helper instance the call does nothing and the default typeface stays.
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
