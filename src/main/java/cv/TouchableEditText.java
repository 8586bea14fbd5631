/*
 * An AppCompat edit text that passes its state to ViewUtilities.changeViewStateOnlyDisabled after
 * every drawable state change, instead of the changeViewState call that other touchable views
 * make.
 */
package cv;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.mirovel.android.core.view.ViewUtilities;

public class TouchableEditText extends AppCompatEditText {

    public TouchableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        ViewUtilities.changeViewStateOnlyDisabled(this, getDrawableState());
    }
}
