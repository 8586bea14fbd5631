/*
 * A button that passes its drawable state to ViewUtilities.changeViewState after every state
 * change, on top of the normal handling.
 */
package cv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.mirovel.android.core.view.ViewUtilities;

public class TouchableButton extends Button {

    public TouchableButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        ViewUtilities.changeViewState(this, getDrawableState());
    }
}
